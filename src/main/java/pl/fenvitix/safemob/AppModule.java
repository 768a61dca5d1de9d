/*
 * Declares how the app-wide objects are built for the dependency graph: system services, location
 * clients, two Room databases, HTTP clients, three Retrofit services, the image loader and the
 * parser table. The REST and client-credential services share one base URL and the chat service
 * uses another, both read through restAdapterBuilder when each service is built. One OkHttpClient
 * carrying the token authenticator backs the REST and chat services. The client-credential service
 * runs on a clone of it with its own authenticator and interceptor, while Picasso gets a separate
 * client of its own. Every binding carries the Application scope.
 */
package pl.fenvitix.safemob;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.room.Room;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.DomainsDatabase;
import pl.fenvitix.safemob.models.RetrofitLog;
import pl.fenvitix.safemob.network.CcTokenAuthenticator;
import pl.fenvitix.safemob.network.ClientCredentialInterceptor;
import pl.fenvitix.safemob.network.ClientCredentialService;
import pl.fenvitix.safemob.network.EndpointChatService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointRequestInterceptorChat;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.network.ImageRequestInterceptor;
import pl.fenvitix.safemob.network.TokenAuthenticator;
import pl.fenvitix.safemob.parsers.BraveBrowserParser;
import pl.fenvitix.safemob.parsers.ChromeParser;
import pl.fenvitix.safemob.parsers.DefaultBrowserParser;
import pl.fenvitix.safemob.parsers.HuaweiUninstallParser;
import pl.fenvitix.safemob.parsers.SettingsParser;
import pl.fenvitix.safemob.parsers.UninstallParser;
import pl.fenvitix.safemob.parsers.ViewParser;
import pl.fenvitix.safemob.parsers.YouTubeGoParser;
import pl.fenvitix.safemob.parsers.YouTubeKidsParser;
import pl.fenvitix.safemob.parsers.YouTubeParser;
import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;
import pl.fenvitix.safemob.utils.GoogleSessionIdProvider;
import pl.fenvitix.safemob.utils.RetrofitErrorHandler;
import pl.fenvitix.safemob.utils.SessionIdProvider;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Holds the application context. The servers of the parent side are named by the system
 * properties safemob.api.url (REST and token endpoint) and safemob.chat.api.url (chat files);
 * both default to this machine.
 */
@Module
public class AppModule {

    /**
     * Keys of the system properties; restAdapterBuilder reads them while each service is being
     * built, so they must be set before the first injection asks for a service.
     */
    public static final String API_URL_PROPERTY = "safemob.api.url";
    public static final String CHAT_API_URL_PROPERTY = "safemob.chat.api.url";
    private static final String DEFAULT_URL = "http://localhost:8080";

    /**
     * Used by the methods that take no Context argument; the others receive a Context from the
     * graph instead.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Shared setup of the three Retrofit adapters. The base URL comes from the named property and
     * falls back to DEFAULT_URL when it is unset. FULL logging writes the headers and bodies of
     * every call under the given tag.
     */
    private RestAdapter.Builder restAdapterBuilder(String urlProperty, String logTag, Gson gson) {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(urlProperty, DEFAULT_URL))
                .setConverter(new GsonConverter(gson))
                .setLog(new RetrofitLog(logTag))
                .setLogLevel(RestAdapter.LogLevel.FULL);
    }

    @Provides
    @Application
    public ConnectivityManager provideConnectivityManager() {
        // getSystemService returns Object, hence the cast.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Application
    public GeofencingClient provideGeofencingClient(Context context) {
        return LocationServices.getGeofencingClient(context);
    }

    @Provides
    @Application
    public FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    @Application
    public GoogleApiClient provideGoogleApiClient(Context context) {
        // build() only creates the client and does not connect it, so its users must call
        // connect() themselves.
        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
    }

    @Provides
    @Application
    public AppDurationDatabase provideAppDurationDatabase() {
        // ListFragment and PinAppFragment query it on the main thread
        return Room.databaseBuilder(context, AppDurationDatabase.class, "app-duration").fallbackToDestructiveMigration()
                .allowMainThreadQueries().build();
    }

    @Provides
    @Application
    public DomainsDatabase provideDomainsDatabase() {
        // Without allowMainThreadQueries, Room throws if this database is queried on the main
        // thread, so its users must work off it. After a schema version change with no migration,
        // both databases are dropped and rebuilt empty.
        return Room.databaseBuilder(context, DomainsDatabase.class, "domains").fallbackToDestructiveMigration().build();
    }

    @Provides
    @Application
    public OkHttpClient provideOkHttpClient(TokenAuthenticator tokenAuthenticator) {
        OkHttpClient client = new OkHttpClient();
        // The authenticator is asked for new credentials when a response comes back 401. This one
        // instance is shared by the REST service and, through provideOkClient, by the chat
        // service.
        client.setAuthenticator(tokenAuthenticator);
        return client;
    }

    @Provides
    @Application
    public OkClient provideOkClient(OkHttpClient client) {
        // Wraps the shared client for Retrofit; only the chat service takes this binding, while
        // provideEndpointService wraps the same client itself.
        return new OkClient(client);
    }

    @Provides
    @Application
    public EndpointService provideEndpointService(OkHttpClient client, EndpointRequestInterceptor requestInterceptor, Gson gson) {
        // Each request gets its extras from EndpointRequestInterceptor before it reaches the
        // shared client.
        return restAdapterBuilder(API_URL_PROPERTY, "EndpointService", gson)
                .setClient(new OkClient(client))
                .setRequestInterceptor(requestInterceptor)
                .build()
                .create(EndpointService.class);
    }

    /**
     * A copy of the shared client that answers 401 with the client-credential authenticator and
     * adds the client credentials to every request.
     */
    @Provides
    @Application
    public ClientCredentialService provideClientCredentialService(OkHttpClient client, CcTokenAuthenticator ccTokenAuthenticator, ClientCredentialInterceptor clientCredentialInterceptor, Gson gson) {
        // The changes below go to the clone only, so the shared client keeps the ordinary token
        // authenticator.
        OkHttpClient ccClient = client.clone();
        ccClient.setAuthenticator(ccTokenAuthenticator);
        ccClient.interceptors().add(clientCredentialInterceptor);
        // No Retrofit RequestInterceptor is set here, so these requests carry only what
        // ClientCredentialInterceptor adds at the OkHttp level.
        return restAdapterBuilder(API_URL_PROPERTY, "ClientCredentialService", gson)
                .setClient(new OkClient(ccClient))
                .build()
                .create(ClientCredentialService.class);
    }

    @Provides
    @Application
    public EndpointChatService provideEndpointChatDetailsService(OkClient client, EndpointRequestInterceptorChat interceptorChat, Gson gson) {
        // This uses the same shared client as EndpointService, but a different base URL and
        // interceptor.
        return restAdapterBuilder(CHAT_API_URL_PROPERTY, "EndpointChatService", gson)
                .setClient(client)
                .setRequestInterceptor(interceptorChat)
                .build()
                .create(EndpointChatService.class);
    }

    @Provides
    @Application
    public Picasso providePicasso(Context context, TokenAuthenticator tokenAuthenticator, ImageRequestInterceptor imageRequestInterceptor) {
        // A fresh client rather than the shared one, so the image interceptor never touches API
        // calls.
        OkHttpClient client = new OkHttpClient();
        client.setAuthenticator(tokenAuthenticator);
        client.interceptors().add(imageRequestInterceptor);
        return new Picasso.Builder(context)
                .downloader(new InputStreamDownloaderForPicasso(client))
                .build();
    }

    @Provides
    @Application
    public RequestInterceptor provideRequestInterceptor() {
        // A no-op bound for any class that asks for a plain RequestInterceptor; the services above
        // set their own.
        return RequestInterceptor.NONE;
    }

    @Provides
    @Application
    public ErrorHandler provideRetrofitErrorHandler() {
        return new RetrofitErrorHandler();
    }

    /**
     * The parsers by the package name of the app whose windows they read.
     */
    @Provides
    @Application
    public Map<String, ViewParser> provideParsers() {
        // Lookup is by exact package name, and an app not listed gets null from get(). The two
        // package installers map to different parsers.
        Map<String, ViewParser> parsers = new HashMap<>();
        parsers.put("com.android.chrome", new ChromeParser());
        parsers.put("com.android.browser", new DefaultBrowserParser());
        parsers.put("com.brave.browser", new BraveBrowserParser());
        parsers.put("com.google.android.youtube", new YouTubeParser());
        parsers.put("com.google.android.apps.youtube.kids", new YouTubeKidsParser());
        parsers.put("com.google.android.apps.youtube.mango", new YouTubeGoParser());
        parsers.put("com.google.android.packageinstaller", new UninstallParser());
        parsers.put("com.android.packageinstaller", new HuaweiUninstallParser());
        parsers.put("com.android.settings", new SettingsParser());
        return parsers;
    }

    @Provides
    @Application
    public ClientCredentialIdProvider providesClientCredentialId(Context context) {
        return new ClientCredentialIdProvider(context);
    }

    @Provides
    @Application
    public GoogleSessionIdProvider providesGoogleSessionId(Context context) {
        return new GoogleSessionIdProvider(context);
    }

    @Provides
    @Application
    public SessionIdProvider providesSessionId(Context context) {
        return new SessionIdProvider(context);
    }
}
