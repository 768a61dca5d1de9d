/*
 * Builds and holds the app's object graph from an AppModule and a DataComponent, then fills the
 * injected fields of activities, fragments, services, receivers, parsers and helpers. The Builder
 * checks that both inputs are set before the private constructor runs initialize. initialize links
 * each Provider field to its inputs; most are wrapped in DoubleCheck, so each such object is built
 * on its first get() and reused for the life of this component. Objects owned by DataComponent are
 * fetched from it again on every request and null-checked. Each inject overload then calls
 * per-class member injectors, base-class members first. TimeMonitor, its data sources,
 * AccessibilityManager and ValidationHelper are built new on each call.
 */
package pl.fenvitix.safemob;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;

import com.google.gson.Gson;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.AppDurationDataSource;
import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.DomainsDataSource;
import pl.fenvitix.data.managers.DomainsDatabase;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.activities.BaseActivity;
import pl.fenvitix.safemob.activities.BaseActivity_MembersInjector;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.activities.ChatActivity_MembersInjector;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.activities.HomeActivity_MembersInjector;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity_MembersInjector;
import pl.fenvitix.safemob.activities.TutorialActivity;
import pl.fenvitix.safemob.activities.TutorialActivity_MembersInjector;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.fragments.BaseDialogFragment;
import pl.fenvitix.safemob.fragments.BaseDialogFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.fragments.BaseFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.ChatFragment;
import pl.fenvitix.safemob.fragments.ChatFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.PanicFragment;
import pl.fenvitix.safemob.fragments.PanicFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.DebugFragment;
import pl.fenvitix.safemob.fragments.config.DebugFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.ListFragment;
import pl.fenvitix.safemob.fragments.config.ListFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.signin.PinFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentChat;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentChat_MembersInjector;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentImmidietly;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentImmidietly_MembersInjector;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.config.signin.PinWebFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinWebFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment_MembersInjector;
import pl.fenvitix.safemob.fragments.welcome.WelcomeFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeProfileFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeProfileFragment_MembersInjector;
import pl.fenvitix.safemob.jobservices.SyncJob;
import pl.fenvitix.safemob.jobservices.SyncJobDaily;
import pl.fenvitix.safemob.jobservices.SyncJobDailyAppUpdate;
import pl.fenvitix.safemob.jobservices.SyncJobDailyAppUpdate_MembersInjector;
import pl.fenvitix.safemob.jobservices.SyncJobDaily_MembersInjector;
import pl.fenvitix.safemob.jobservices.SyncJob_MembersInjector;
import pl.fenvitix.safemob.managers.AccessibilityManager;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.DayManager_Factory;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.GeofenceManager_Factory;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LicenseManager_Factory;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.LocationManager_Factory;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.NotificationManager_Factory;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.RestManager_Factory;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager_Factory;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SendingIntentManager_Factory;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.managers.SmsManager_Factory;
import pl.fenvitix.safemob.models.RetrofitLog;
import pl.fenvitix.safemob.models.RetrofitLog_MembersInjector;
import pl.fenvitix.safemob.network.CcTokenAuthenticator;
import pl.fenvitix.safemob.network.CcTokenAuthenticator_Factory;
import pl.fenvitix.safemob.network.ClientCredentialInterceptor;
import pl.fenvitix.safemob.network.ClientCredentialInterceptor_Factory;
import pl.fenvitix.safemob.network.ClientCredentialService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor_Factory;
import pl.fenvitix.safemob.network.EndpointChatService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptorChat;
import pl.fenvitix.safemob.network.EndpointRequestInterceptorChat_Factory;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.network.TokenAuthenticator;
import pl.fenvitix.safemob.network.TokenAuthenticator_Factory;
import pl.fenvitix.safemob.parsers.BraveBrowserParser;
import pl.fenvitix.safemob.parsers.BrowserAbstractParser;
import pl.fenvitix.safemob.parsers.BrowserAbstractParser_MembersInjector;
import pl.fenvitix.safemob.parsers.ChromeParser;
import pl.fenvitix.safemob.parsers.DefaultBrowserParser;
import pl.fenvitix.safemob.parsers.HuaweiUninstallParser;
import pl.fenvitix.safemob.parsers.HuaweiUninstallParser_MembersInjector;
import pl.fenvitix.safemob.parsers.SettingsParser;
import pl.fenvitix.safemob.parsers.SettingsParser_MembersInjector;
import pl.fenvitix.safemob.parsers.UninstallParser;
import pl.fenvitix.safemob.parsers.UninstallParser_MembersInjector;
import pl.fenvitix.safemob.parsers.ViewParser;
import pl.fenvitix.safemob.parsers.YouTubeGoParser;
import pl.fenvitix.safemob.parsers.YouTubeGoParser_MembersInjector;
import pl.fenvitix.safemob.parsers.YouTubeKidsParser;
import pl.fenvitix.safemob.parsers.YouTubeKidsParser_MembersInjector;
import pl.fenvitix.safemob.parsers.YouTubeParser;
import pl.fenvitix.safemob.parsers.YouTubeParser_MembersInjector;
import pl.fenvitix.safemob.receivers.AlarmReceiver;
import pl.fenvitix.safemob.receivers.AlarmReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.ApplicationReceiver;
import pl.fenvitix.safemob.receivers.ApplicationReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.BatteryReceiver;
import pl.fenvitix.safemob.receivers.BatteryReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.InstallReferrerReceiver;
import pl.fenvitix.safemob.receivers.InstallReferrerReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.LocationServicesChangeReceiver;
import pl.fenvitix.safemob.receivers.LocationServicesChangeReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.OnBootReceiver;
import pl.fenvitix.safemob.receivers.OnBootReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.receivers.PanicReceiver_MembersInjector;
import pl.fenvitix.safemob.receivers.ScreenReceiver;
import pl.fenvitix.safemob.receivers.UserSwitchReceiver;
import pl.fenvitix.safemob.receivers.UserSwitchReceiver_MembersInjector;
import pl.fenvitix.safemob.services.ActivityRecognizedService;
import pl.fenvitix.safemob.services.ActivityRecognizedService_MembersInjector;
import pl.fenvitix.safemob.services.BaseIntentService;
import pl.fenvitix.safemob.services.BaseIntentService_MembersInjector;
import pl.fenvitix.safemob.services.BaseService;
import pl.fenvitix.safemob.services.BaseService_MembersInjector;
import pl.fenvitix.safemob.services.FirebaseMessagingService;
import pl.fenvitix.safemob.services.FirebaseMessagingService_MembersInjector;
import pl.fenvitix.safemob.services.GeofenceIntentService;
import pl.fenvitix.safemob.services.MonitorService;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.services.SafemobService_MembersInjector;
import pl.fenvitix.safemob.services.SendingIntentService;
import pl.fenvitix.safemob.services.SendingIntentService_MembersInjector;
import pl.fenvitix.safemob.services.SendingService;
import pl.fenvitix.safemob.services.SendingService_MembersInjector;
import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;
import pl.fenvitix.safemob.utils.ClientCredentialIdProvider_Factory;
import pl.fenvitix.safemob.utils.ClientCredentialIdProvider_MembersInjector;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceInfo_Factory;
import pl.fenvitix.safemob.utils.GoogleSessionIdProvider;
import pl.fenvitix.safemob.utils.GoogleSessionIdProvider_MembersInjector;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager_Factory;
import pl.fenvitix.safemob.utils.SessionIdProvider;
import pl.fenvitix.safemob.utils.SessionIdProvider_Factory;
import pl.fenvitix.safemob.utils.SessionIdProvider_MembersInjector;
import pl.fenvitix.safemob.utils.ValidationHelper;
import pl.fenvitix.safemob.utils.logger.TimberRemoteTree;
import pl.fenvitix.safemob.utils.logger.TimberRemoteTree_MembersInjector;

import retrofit.client.OkClient;

/**
 * Holds one set of memoized managers, services and databases per instance. Building a second
 * component through the Builder gives a second, independent set, so two components never share a
 * GeofenceManager or OkHttpClient.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Adapter over DataComponent. It is not memoized here, so each get() asks DataComponent again.
   * It is passed to LicenseManager, GeofenceManager, TokenAuthenticator, both id providers and
   * CcTokenAuthenticator at build time.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Adapter over DataComponent, fetched on every get(). Most factories in initialize take it, so
   * it must be assigned before any of them is created.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized client-credential service built from the shared OkHttpClient provider,
   * CcTokenAuthenticator, ClientCredentialInterceptor and Gson. Its only consumer in this graph is
   * RestManager.
   */
  private Provider<ClientCredentialService> provideClientCredentialServiceProvider;

  /**
   * Memoized. It wraps the memoized ClientCredentialIdProvider and is passed only to the
   * client-credential service.
   */
  private Provider<ClientCredentialInterceptor> clientCredentialInterceptorProvider;

  /**
   * Memoized. It reads SharedPreferences and is used only by the client-credential service, not by
   * the endpoint service's client.
   */
  private Provider<CcTokenAuthenticator> ccTokenAuthenticatorProvider;

  /**
   * Memoized instance built through the factory from context and preferences. This is separate
   * from inject(ClientCredentialIdProvider), which only sets the preferences field on an object
   * handed in.
   */
  private Provider<ClientCredentialIdProvider> clientCredentialIdProvider;

  /**
   * Memoized. Every BaseActivity and BaseFragment injection and SendingService receive this same
   * RestManager instance.
   */
  private Provider<RestManager> restManagerProvider;

  /**
   * Memoized and built only from the context, so every activity, fragment and SendingService
   * receive one shared DeviceInfo.
   */
  private Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Memoized. Its only consumer is the GeofenceManager factory.
   */
  private Provider<GeofencingClient> provideGeofencingClientProvider;

  /**
   * DataComponent adapter with no caching in this class. Each .get() in the inject methods below
   * is a fresh call into DataComponent; whether it returns the same object is up to DataComponent.
   */
  private Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Passed only to factories in initialize. The inject methods call eventbus() directly instead,
   * and both paths reach DataComponent.eventbus().
   */
  private Provider<EventBus> eventbusProvider;

  /**
   * DataComponent adapter. It is passed to SafemobAlarmManager and GeofenceManager and read
   * directly by BaseFragment and SafemobService injection.
   */
  private Provider<LocationProviderManager> locationProviderManagerProvider;

  /**
   * Memoized. It is built from context, event bus, configuration and location-provider manager,
   * and GeofenceManager depends on it.
   */
  private Provider<SafemobAlarmManager> safemobAlarmManagerProvider;

  /**
   * Memoized and built with no inputs. One DayManager is shared by list, PIN, alarm, sync and
   * service targets.
   */
  private Provider<DayManager> dayManagerProvider;

  /**
   * Memoized. It takes context, event bus and configuration and is one of GeofenceManager's
   * inputs.
   */
  private Provider<SmsManager> smsManagerProvider;

  /**
   * Memoized. It feeds only LocationManager.
   */
  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  /**
   * Memoized. The same LocationManager reaches App, PanicFragment, receivers, services, sync jobs,
   * DebugFragment, TimberRemoteTree and GeofenceManager.
   */
  private Provider<LocationManager> locationManagerProvider;

  /**
   * DataComponent adapter. GeofenceManager captures it at build time, and fragment and service
   * injections read it per call.
   */
  private Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  /**
   * Used only as a GeofenceManager input. Every inject method uses dateTimeFormatter() instead,
   * which calls DataComponent directly.
   */
  private Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * DataComponent adapter. It feeds LicenseManager and all three REST service factories, while
   * FirebaseMessagingService gets Gson through gson().
   */
  private Provider<Gson> gsonProvider;

  /**
   * Memoized. It is built from preferences, Gson and event bus, and RestManager,
   * SendingIntentManager and GeofenceManager depend on it.
   */
  private Provider<LicenseManager> licenseManagerProvider;

  /**
   * Memoized and built from the context alone.
   */
  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * Memoized and the widest node in the graph, taking fifteen providers. Its first get() can
   * trigger the construction of every memoized input not yet built.
   */
  private Provider<GeofenceManager> geofenceManagerProvider;

  /**
   * Memoized and read only by getAppDurationDataSource. Every TimeMonitor therefore wraps the same
   * database object even though the data source around it is new.
   */
  private Provider<AppDurationDatabase> provideAppDurationDatabaseProvider;

  /**
   * Memoized and read only by getDomainsDataSource, with the same sharing as the app-duration
   * database.
   */
  private Provider<DomainsDatabase> provideDomainsDatabaseProvider;

  /**
   * Memoized. Its only consumer is the OkHttpClient provider.
   */
  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Memoized. The endpoint service, the OkClient used by chat and the client-credential service
   * are all built from this one provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Factory-built SessionIdProvider in its own memoized slot. The two endpoint interceptors read
   * this one, not providesSessionIdProvider.
   */
  private Provider<SessionIdProvider> sessionIdProvider;

  /**
   * Memoized. EndpointService and RestManager receive the same interceptor instance.
   */
  private Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider;

  /**
   * Memoized. Activities, fragments, services and receivers all share the one endpoint service.
   */
  private Provider<EndpointService> provideEndpointServiceProvider;

  /**
   * Memoized wrapper built from the OkHttpClient provider. Its only consumer is the chat service.
   */
  private Provider<OkClient> provideOkClientProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() on it builds a new interceptor.
   */
  private Provider<EndpointRequestInterceptorChat> endpointRequestInterceptorChatProvider;

  /**
   * Memoized chat service, read only by injectChatFragment.
   */
  private Provider<EndpointChatService> provideEndpointChatDetailsServiceProvider;

  /**
   * Module-built SessionIdProvider, memoized separately from sessionIdProvider. App and
   * DebugFragment receive this one.
   */
  private Provider<SessionIdProvider> providesSessionIdProvider;

  /**
   * Memoized. It is built from the ConnectivityManager provider and passed to GeofenceManager and
   * to many injection targets.
   */
  private Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Memoized. It takes context and LicenseManager.
   */
  private Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * Memoized. Its only consumer is NetworkStateManager.
   */
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Memoized map keyed by String. One map object is shared by every AccessibilityManager built in
   * getAccessibilityManager.
   */
  private Provider<Map<String, ViewParser>> provideParsersProvider;

  /**
   * Read by the private accessor methods near the end of the class. The adapter classes keep their
   * own reference to the same DataComponent.
   */
  private final DataComponent dataComponent;

  /**
   * Reached only through Builder.build, which has already rejected missing arguments. The field is
   * set before initialize runs, though initialize itself reads the parameter.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataComponent dataComponentParam) {
    this.dataComponent = dataComponentParam;
    initialize(appModuleParam, dataComponentParam);
  }

  /**
   * Entry point for creating a component: call appModule and dataComponent, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the Provider objects it is given at that
   * moment. Reading a field before its assignment would hand null to a factory. Nothing is
   * constructed in this method beyond adapter and DoubleCheck wrappers; the managers are built on
   * their first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DataComponent dataComponentParam) {
    // Assigned first because NetworkStateManager at the next step captures it.
    this.provideConnectivityManagerProvider =
        DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory.create(appModuleParam));
    this.networkStateManagerProvider =
        DoubleCheck.provider(NetworkStateManager_Factory.create(provideConnectivityManagerProvider));
    // The context adapter must exist before the session-id, geofencing, alarm, SMS and location
    // factories below capture it.
    this.provideContextProvider = new DataComponentContext(dataComponentParam);
    // This session-id slot is built through AppModule from the context. It is distinct from
    // sessionIdProvider, which is assigned later through SessionIdProvider_Factory.
    this.providesSessionIdProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSessionIdFactory.create(appModuleParam, provideContextProvider));
    this.provideGeofencingClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideGeofencingClientFactory.create(appModuleParam, provideContextProvider));
    // These three DataComponent adapters are assigned before SafemobAlarmManager, because its
    // factory captures all three.
    this.configurationManagerProvider = new DataComponentConfigurationManager(dataComponentParam);
    this.eventbusProvider = new DataComponentEventBus(dataComponentParam);
    this.locationProviderManagerProvider =
        new DataComponentLocationProviderManager(dataComponentParam);
    // Four inputs, all assigned above. GeofenceManager later takes this memoized provider, so both
    // share one alarm manager.
    this.safemobAlarmManagerProvider =
        DoubleCheck.provider(
            SafemobAlarmManager_Factory.create(
                provideContextProvider,
                eventbusProvider,
                configurationManagerProvider,
                locationProviderManagerProvider));
    // DayManager takes no inputs, so its position only has to precede GeofenceManager.
    this.dayManagerProvider = DoubleCheck.provider(DayManager_Factory.create());
    // The SMS manager needs the context, event bus and configuration adapters, all assigned
    // earlier.
    this.smsManagerProvider =
        DoubleCheck.provider(
            SmsManager_Factory.create(
                provideContextProvider, eventbusProvider, configurationManagerProvider));
    // The fused-location client comes before LocationManager, which wraps it.
    this.provideFusedLocationProviderClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideFusedLocationProviderClientFactory.create(appModuleParam, provideContextProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(
            LocationManager_Factory.create(
                provideFusedLocationProviderClientProvider, eventbusProvider, provideContextProvider));
    // The preferences adapter is assigned here, after the providers above that do not use it. It
    // must come before LicenseManager, GeofenceManager, TokenAuthenticator and both id providers.
    this.provideSharedPreferencesProvider =
        new DataComponentSharedPreferences(dataComponentParam);
    // This adapter, with the formatter and Gson adapters, is assigned before GeofenceManager and
    // LicenseManager capture them.
    this.alertLocalizationProviderManagerProvider =
        new DataComponentAlertLocalizationProviderManager(dataComponentParam);
    this.dateTimeFormatterProvider = new DataComponentDateTimeFormatter(dataComponentParam);
    this.gsonProvider = new DataComponentGson(dataComponentParam);
    // LicenseManager reads preferences, Gson and the event bus. RestManager, SendingIntentManager
    // and GeofenceManager all take this memoized instance.
    this.licenseManagerProvider =
        DoubleCheck.provider(
            LicenseManager_Factory.create(
                provideSharedPreferencesProvider, gsonProvider, eventbusProvider));
    this.notificationManagerProvider =
        DoubleCheck.provider(NotificationManager_Factory.create(provideContextProvider));
    // Every one of the fifteen providers passed here is assigned above; moving this block earlier
    // would pass null for some of them.
    this.geofenceManagerProvider =
        DoubleCheck.provider(
            GeofenceManager_Factory.create(
                provideGeofencingClientProvider,
                provideContextProvider,
                configurationManagerProvider,
                safemobAlarmManagerProvider,
                dayManagerProvider,
                networkStateManagerProvider,
                smsManagerProvider,
                locationManagerProvider,
                provideSharedPreferencesProvider,
                locationProviderManagerProvider,
                alertLocalizationProviderManagerProvider,
                dateTimeFormatterProvider,
                licenseManagerProvider,
                eventbusProvider,
                notificationManagerProvider));
    // Both databases are made by AppModule with no other provider, so their placement only has to
    // precede first use by TimeMonitor.
    this.provideAppDurationDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideAppDurationDatabaseFactory.create(appModuleParam));
    this.provideDomainsDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideDomainsDatabaseFactory.create(appModuleParam));
    // The token authenticator must exist before the OkHttpClient that captures it.
    this.tokenAuthenticatorProvider =
        DoubleCheck.provider(
            TokenAuthenticator_Factory.create(
                provideSharedPreferencesProvider,
                configurationManagerProvider,
                provideContextProvider));
    // This single memoized client is the base for the endpoint, chat and client-credential
    // services.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                appModuleParam, tokenAuthenticatorProvider));
    // Second SessionIdProvider slot, built through the factory from context and preferences. Its
    // object is held apart from the AppModule-built one above.
    this.sessionIdProvider =
        DoubleCheck.provider(
            SessionIdProvider_Factory.create(provideContextProvider, provideSharedPreferencesProvider));
    // The interceptor takes the factory-built session-id provider. It is memoized, so the endpoint
    // service and RestManager share it.
    this.endpointRequestInterceptorProvider =
        DoubleCheck.provider(
            EndpointRequestInterceptor_Factory.create(provideContextProvider, sessionIdProvider));
    // The endpoint service is assembled from the shared client, the memoized interceptor and Gson.
    this.provideEndpointServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideEndpointServiceFactory.create(
                appModuleParam, provideOkHttpClientProvider, endpointRequestInterceptorProvider, gsonProvider));
    // The chat service takes this OkClient rather than the OkHttpClient directly.
    this.provideOkClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkClientFactory.create(appModuleParam, provideOkHttpClientProvider));
    // Left unscoped: every get() yields a new chat interceptor over the same memoized session-id
    // provider.
    this.endpointRequestInterceptorChatProvider =
        EndpointRequestInterceptorChat_Factory.create(sessionIdProvider);
    // Only ChatFragment takes the chat service. It shares the OkHttpClient and the factory-built
    // session id provider with the endpoint service.
    this.provideEndpointChatDetailsServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideEndpointChatDetailsServiceFactory.create(
                appModuleParam, provideOkClientProvider, endpointRequestInterceptorChatProvider, gsonProvider));
    // The client-credential chain is built in dependency order: authenticator, id provider,
    // interceptor, then the service.
    this.ccTokenAuthenticatorProvider =
        DoubleCheck.provider(CcTokenAuthenticator_Factory.create(provideSharedPreferencesProvider));
    this.clientCredentialIdProvider =
        DoubleCheck.provider(
            ClientCredentialIdProvider_Factory.create(
                provideContextProvider, provideSharedPreferencesProvider));
    // Captures the memoized ClientCredentialIdProvider assigned just above.
    this.clientCredentialInterceptorProvider =
        DoubleCheck.provider(ClientCredentialInterceptor_Factory.create(clientCredentialIdProvider));
    // Uses the same OkHttpClient provider as the endpoint service but adds its own authenticator
    // and interceptor inputs.
    this.provideClientCredentialServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideClientCredentialServiceFactory.create(
                appModuleParam,
                provideOkHttpClientProvider,
                ccTokenAuthenticatorProvider,
                clientCredentialInterceptorProvider,
                gsonProvider));
    // Needs the endpoint service, its interceptor, LicenseManager and the client-credential
    // service, so it is placed after all four.
    this.restManagerProvider =
        DoubleCheck.provider(
            RestManager_Factory.create(
                provideEndpointServiceProvider,
                endpointRequestInterceptorProvider,
                licenseManagerProvider,
                provideClientCredentialServiceProvider));
    // DeviceInfo depends only on the context adapter.
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfo_Factory.create(provideContextProvider));
    // Takes context and LicenseManager, both assigned above.
    this.sendingIntentManagerProvider =
        DoubleCheck.provider(
            SendingIntentManager_Factory.create(provideContextProvider, licenseManagerProvider));
    // The parser map is built by AppModule alone and read only through getAccessibilityManager.
    this.provideParsersProvider =
        DoubleCheck.provider(AppModule_ProvideParsersFactory.create(appModuleParam));
  }

  /**
   * Fills App's fields: bus, formatter, network, session id, geofence, location, configuration,
   * preferences and a new TimeMonitor.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Fills only BaseActivity's members. Java chooses the overload by the argument's declared type,
   * so a subclass passed as BaseActivity gets none of its own fields set.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Fills BaseActivity's fields plus the activity's own configuration field.
   */
  @Override
  public void inject(TurnOffProtectionActivity turnOffProtectionActivity) {
    injectTurnOffProtectionActivity(turnOffProtectionActivity);
  }

  /**
   * Fills BaseActivity's members plus the activity's own configuration field and endpoint service.
   */
  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  /**
   * Fills BaseActivity's members plus a GeofenceManager and the endpoint service.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * Fills BaseActivity's fields plus the activity's own event bus and preferences.
   */
  @Override
  public void inject(TutorialActivity tutorialActivity) {
    injectTutorialActivity(tutorialActivity);
  }

  /**
   * Fills only BaseFragment's sixteen members. A subclass passed through a BaseFragment-typed
   * reference misses its own fields, for the same overload reason as BaseActivity.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Fills BaseFragment's members plus day, time-monitor, alerts and application-provider fields.
   */
  @Override
  public void inject(ListFragment listFragment) {
    injectListFragment(listFragment);
  }

  /**
   * Fills BaseFragment's members, then PinAppFragment's, then the fragment's own preferences
   * field.
   */
  @Override
  public void inject(PinWebFragment pinWebFragment) {
    injectPinWebFragment(pinWebFragment);
  }

  /**
   * Fills BaseFragment's members plus application-provider, network, location and formatter
   * fields.
   */
  @Override
  public void inject(PanicFragment panicFragment) {
    injectPanicFragment(panicFragment);
  }

  /**
   * Fills BaseFragment's members plus six dashboard-specific fields.
   */
  @Override
  public void inject(DashboardFragment dashboardFragment) {
    injectDashboardFragment(dashboardFragment);
  }

  /**
   * Fills BaseFragment's members plus five PIN-screen fields.
   */
  @Override
  public void inject(PinAppFragment pinAppFragment) {
    injectPinAppFragment(pinAppFragment);
  }

  @Override
  public void inject(PinParentBlockFragment pinParentBlockFragment) {
    injectPinParentBlockFragment(pinParentBlockFragment);
  }

  @Override
  public void inject(PinParentBlockFragmentChat pinParentBlockFragmentChat) {
    injectPinParentBlockFragmentChat(pinParentBlockFragmentChat);
  }

  @Override
  public void inject(PinParentBlockFragmentImmidietly pinParentBlockFragmentImmidietly) {
    injectPinParentBlockFragmentImmidietly(pinParentBlockFragmentImmidietly);
  }

  /**
   * Adds the chat service on top of BaseFragment's members.
   */
  @Override
  public void inject(ChatFragment chatFragment) {
    injectChatFragment(chatFragment);
  }

  /**
   * Fills only BaseService's three members. SendingService and SafemobService have their own
   * overloads.
   */
  @Override
  public void inject(BaseService baseService) {
    injectBaseService(baseService);
  }

  /**
   * Fills BaseIntentService's three members. GeofenceIntentService gets the same three through its
   * own overload.
   */
  @Override
  public void inject(BaseIntentService baseIntentService) {
    injectBaseIntentService(baseIntentService);
  }

  @Override
  public void inject(SendingService sendingService) {
    injectSendingService(sendingService);
  }

  /**
   * Sets the preferences field on a SessionIdProvider that already exists. It does not create one
   * and does not touch either memoized slot.
   */
  @Override
  public void inject(SessionIdProvider sessionIdProvider) {
    injectSessionIdProvider(sessionIdProvider);
  }

  /**
   * Sets only the preferences field on the object passed in, separate from the memoized instance
   * built in initialize.
   */
  @Override
  public void inject(ClientCredentialIdProvider clientCredentialIdProvider) {
    injectClientCredentialIdProvider(clientCredentialIdProvider);
  }

  /**
   * Sets only the preferences field on the object passed in.
   */
  @Override
  public void inject(GoogleSessionIdProvider googleSessionIdProvider) {
    injectGoogleSessionIdProvider(googleSessionIdProvider);
  }

  /**
   * Fills ten members, the same set and order used for SyncJob.
   */
  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void inject(LocationServicesChangeReceiver locationServicesChangeReceiver) {
    injectLocationServicesChangeReceiver(locationServicesChangeReceiver);
  }

  /**
   * WelcomeActivity gets exactly BaseActivity's five members.
   */
  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(WelcomeProfileFragment welcomeProfileFragment) {
    injectWelcomeProfileFragment(welcomeProfileFragment);
  }

  /**
   * WelcomeFragment gets only BaseFragment's members.
   */
  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    injectWelcomeFragment(welcomeFragment);
  }

  @Override
  public void inject(PermissionFragment permissionFragment) {
    injectPermissionFragment(permissionFragment);
  }

  /**
   * BaseDialogFragment is filled with two members and none of BaseFragment's.
   */
  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  /**
   * PinFragment gets only BaseFragment's members.
   */
  @Override
  public void inject(PinFragment pinFragment) {
    injectPinFragment(pinFragment);
  }

  @Override
  public void inject(BatteryReceiver batteryReceiver) {
    injectBatteryReceiver(batteryReceiver);
  }

  /**
   * The one target that receives an AccessibilityManager.
   */
  @Override
  public void inject(SafemobService safemobService) {
    injectSafemobService(safemobService);
  }

  @Override
  public void inject(PanicReceiver panicReceiver) {
    injectPanicReceiver(panicReceiver);
  }

  @Override
  public void inject(ApplicationReceiver applicationReceiver) {
    injectApplicationReceiver(applicationReceiver);
  }

  @Override
  public void inject(OnBootReceiver onBootReceiver) {
    injectOnBootReceiver(onBootReceiver);
  }

  /**
   * Fills ten members directly, with no base-class injector.
   */
  @Override
  public void inject(SendingIntentService sendingIntentService) {
    injectSendingIntentService(sendingIntentService);
  }

  @Override
  public void inject(InstallReferrerReceiver installReferrerReceiver) {
    injectInstallReferrerReceiver(installReferrerReceiver);
  }

  /**
   * Only BaseIntentService's three members are set.
   */
  @Override
  public void inject(GeofenceIntentService geofenceIntentService) {
    injectGeofenceIntentService(geofenceIntentService);
  }

  @Override
  public void inject(ActivityRecognizedService activityRecognizedService) {
    injectActivityRecognizedService(activityRecognizedService);
  }

  @Override
  public void inject(DebugFragment debugFragment) {
    injectDebugFragment(debugFragment);
  }

  /**
   * The Chrome, default and Brave browser parsers all receive BrowserAbstractParser's three
   * members and nothing else.
   */
  @Override
  public void inject(ChromeParser chromeParser) {
    injectChromeParser(chromeParser);
  }

  @Override
  public void inject(DefaultBrowserParser defaultBrowserParser) {
    injectDefaultBrowserParser(defaultBrowserParser);
  }

  @Override
  public void inject(BrowserAbstractParser browserAbstractParser) {
    injectBrowserAbstractParser(browserAbstractParser);
  }

  @Override
  public void inject(BraveBrowserParser braveBrowserParser) {
    injectBraveBrowserParser(braveBrowserParser);
  }

  /**
   * YouTubeParser has its own injector, with the same three members as the browser parsers.
   */
  @Override
  public void inject(YouTubeParser youTubeParser) {
    injectYouTubeParser(youTubeParser);
  }

  /**
   * The uninstall, Huawei uninstall and settings parsers each receive only an event bus.
   */
  @Override
  public void inject(UninstallParser uninstallParser) {
    injectUninstallParser(uninstallParser);
  }

  @Override
  public void inject(HuaweiUninstallParser huaweiUninstallParser) {
    injectHuaweiUninstallParser(huaweiUninstallParser);
  }

  @Override
  public void inject(SettingsParser settingsParser) {
    injectSettingsParser(settingsParser);
  }

  @Override
  public void inject(UserSwitchReceiver userSwitchReceiver) {
    injectUserSwitchReceiver(userSwitchReceiver);
  }

  /**
   * Fills the same ten members as AlarmReceiver.
   */
  @Override
  public void inject(SyncJob syncJob) {
    injectSyncJob(syncJob);
  }

  @Override
  public void inject(SyncJobDaily syncJobDaily) {
    injectSyncJobDaily(syncJobDaily);
  }

  @Override
  public void inject(SyncJobDailyAppUpdate syncJobDailyAppUpdate) {
    injectSyncJobDailyAppUpdate(syncJobDailyAppUpdate);
  }

  /**
   * The YouTube Kids and YouTube Go parsers receive only an event bus.
   */
  @Override
  public void inject(YouTubeKidsParser youTubeKidsParser) {
    injectYouTubeKidsParser(youTubeKidsParser);
  }

  @Override
  public void inject(YouTubeGoParser youTubeGoParser) {
    injectYouTubeGoParser(youTubeGoParser);
  }

  @Override
  public void inject(FirebaseMessagingService firebaseMessagingService) {
    injectFirebaseMessagingService(firebaseMessagingService);
  }

  /**
   * Fills five members: bus, network, location, preferences and license.
   */
  @Override
  public void inject(TimberRemoteTree timberRemoteTree) {
    injectTimberRemoteTree(timberRemoteTree);
  }

  /**
   * Receives only SharedPreferences.
   */
  @Override
  public void inject(RetrofitLog retrofitLog) {
    injectRetrofitLog(retrofitLog);
  }

  // Has no injected members.
  @Override
  public void inject(ScreenReceiver screenReceiver) {}

  // Has no injected members.
  @Override
  public void inject(MonitorService monitorService) {}

  /**
   * Each call fetches DataComponent-owned objects anew and reuses the memoized managers.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectEventBus(instance, eventbus());
    App_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    App_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Uses the AppModule-built session-id slot, so App and the network interceptors may hold
    // different SessionIdProvider objects.
    App_MembersInjector.injectSessionIdProvider(instance, providesSessionIdProvider.get());
    // The first get() here can build the whole GeofenceManager subtree, including the alarm, SMS,
    // location, license and notification managers.
    App_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    App_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    App_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    App_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    // A new TimeMonitor is created for App; other targets each get their own.
    App_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    return instance;
  }

  /**
   * BaseActivity's five members in a fixed order; every activity injector below opens with these
   * same five calls.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  private TurnOffProtectionActivity injectTurnOffProtectionActivity(TurnOffProtectionActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    // Second configuration assignment, into the subclass's own field. It makes a separate
    // DataComponent call from the one two lines above.
    TurnOffProtectionActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  /**
   * After the base five, the chat activity receives the main endpoint service, not the chat
   * service.
   */
  private ChatActivity injectChatActivity(ChatActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    ChatActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    // Same memoized endpoint service that HomeActivity and the fragments receive.
    ChatActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * BaseActivity's members first, then the geofence manager through injectManager and the endpoint
   * service.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    HomeActivity_MembersInjector.injectManager(instance, geofenceManagerProvider.get());
    HomeActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * The base injector has already set eventbus and preferences. The activity's own fields are then
   * set by separate accessor calls.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    TutorialActivity_MembersInjector.injectEventBus(instance, eventbus());
    TutorialActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * These sixteen calls, in this order, open every fragment injector that follows. Changing
   * BaseFragment's members means changing each of those copies.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    // The device id is a String from DataComponent. A null there throws NullPointerException
    // before the fragment is touched further.
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    // The fragment's app context comes from DataComponent.provideContext through context().
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    // Last base member. Subclass fields are set after this, so a subclass field of the same type
    // gets its own separate assignment.
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * BaseFragment's sixteen members, then four list-specific ones.
   */
  private ListFragment injectListFragment(ListFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // The DayManager is memoized, so this is the same object AlarmReceiver and SyncJob receive.
    ListFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // A new TimeMonitor for this fragment, with new data sources over the shared databases.
    ListFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    // AlertsManager comes straight from DataComponent and is null-checked.
    ListFragment_MembersInjector.injectAlertsManager(instance, alertManager());
    ListFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    return instance;
  }

  /**
   * Three layers: BaseFragment's sixteen calls, PinAppFragment's five, then one for this class.
   */
  private PinWebFragment injectPinWebFragment(PinWebFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // These five PinAppFragment calls match injectPinAppFragment, so a PinWebFragment ends with
    // the same PIN-screen state.
    PinAppFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinAppFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PinAppFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinAppFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PinAppFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // The preferences field owned by this class, set after the base class's preferences field.
    PinWebFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * BaseFragment's members, then four panic-screen fields.
   */
  private PanicFragment injectPanicFragment(PanicFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    PanicFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PanicFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Shares the one memoized LocationManager with App and the receivers.
    PanicFragment_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    // The field named parser receives the DataComponent DateTimeFormatter.
    PanicFragment_MembersInjector.injectParser(instance, dateTimeFormatter());
    return instance;
  }

  /**
   * BaseFragment's members, then six dashboard fields.
   */
  private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // A new TimeMonitor for the dashboard, distinct from any other fragment's.
    DashboardFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    DashboardFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    DashboardFragment_MembersInjector.injectAlertsManager(instance, alertManager());
    DashboardFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    DashboardFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // The parser field again receives the DataComponent DateTimeFormatter.
    DashboardFragment_MembersInjector.injectParser(instance, dateTimeFormatter());
    return instance;
  }

  /**
   * BaseFragment's members, then PinAppFragment's five.
   */
  private PinAppFragment injectPinAppFragment(PinAppFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    PinAppFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinAppFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Built fresh here as well, over the memoized databases.
    PinAppFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinAppFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PinAppFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment's members first, then this class's. Its TimeMonitor is a new one of its own.
   */
  private PinParentBlockFragment injectPinParentBlockFragment(PinParentBlockFragment instance) {
    // Same opening sixteen calls as every other fragment injector.
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // PinParentBlockFragment's own five members follow the base ones.
    PinParentBlockFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinParentBlockFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinParentBlockFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    // Memoized DayManager, shared with the other PIN fragments.
    PinParentBlockFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment's members, then PinParentBlockFragment's, then this class's own copies of them.
   */
  private PinParentBlockFragmentChat injectPinParentBlockFragmentChat(
      PinParentBlockFragmentChat instance) {
    // Base fields first; the subclass overload duplicates the parent's five fields in its own
    // members.
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    PinParentBlockFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinParentBlockFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // First of two TimeMonitors made for one PinParentBlockFragmentChat. For example, one
    // injection builds 2 TimeMonitors and 4 data sources, yet still only 1 object per database.
    PinParentBlockFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinParentBlockFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // The chat subclass's own five fields, filled with the same kinds of objects as its parent's.
    PinParentBlockFragmentChat_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinParentBlockFragmentChat_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Second, separate TimeMonitor, not the one assigned at the parent level above.
    PinParentBlockFragmentChat_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinParentBlockFragmentChat_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    // Same memoized DayManager as the parent-level field, so the parent and subclass fields refer
    // to one object.
    PinParentBlockFragmentChat_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment's members, then PinParentBlockFragment's, then this class's own copies of them.
   */
  private PinParentBlockFragmentImmidietly injectPinParentBlockFragmentImmidietly(
      PinParentBlockFragmentImmidietly instance) {
    // Same sixteen base calls, then the parent's five, then the subclass's five.
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    PinParentBlockFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinParentBlockFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Parent-level TimeMonitor, new for this call.
    PinParentBlockFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinParentBlockFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // The subclass's own copies of the parent's five fields.
    PinParentBlockFragmentImmidietly_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    PinParentBlockFragmentImmidietly_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // Subclass-level TimeMonitor, separate from the one at the parent level.
    PinParentBlockFragmentImmidietly_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    PinParentBlockFragmentImmidietly_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PinParentBlockFragmentImmidietly_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment's members first, then the chat service. ConfigurationHelper has no binding in
   * this graph, so configurationHelper is left as it is.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    // BaseFragment's sixteen calls, identical to the other fragments.
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // The first call builds the chat service; later ChatFragments receive the same memoized
    // instance.
    ChatFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    return instance;
  }

  /**
   * BaseService's three members; SendingService and SafemobService start with the same three.
   */
  private BaseService injectBaseService(BaseService instance) {
    BaseService_MembersInjector.injectEventBus(instance, eventbus());
    BaseService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseService_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    return instance;
  }

  /**
   * BaseIntentService's three members; GeofenceIntentService repeats them.
   */
  private BaseIntentService injectBaseIntentService(BaseIntentService instance) {
    BaseIntentService_MembersInjector.injectEventBus(instance, eventbus());
    BaseIntentService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseIntentService_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    return instance;
  }

  /**
   * BaseService's three, then sixteen SendingService fields.
   */
  private SendingService injectSendingService(SendingService instance) {
    BaseService_MembersInjector.injectEventBus(instance, eventbus());
    BaseService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseService_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    SendingService_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    SendingService_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    // A new TimeMonitor for this service.
    SendingService_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    SendingService_MembersInjector.injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    SendingService_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    SendingService_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    SendingService_MembersInjector.injectAlertsManager(instance, alertManager());
    SendingService_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    // Only SendingService, SafemobService and SendingIntentService receive this
    // DataComponent-owned manager.
    SendingService_MembersInjector.injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManager());
    // The parser field and the dateTimeFormatter field further down each come from a separate
    // DataComponent call.
    SendingService_MembersInjector.injectParser(instance, dateTimeFormatter());
    // A null device id from DataComponent aborts this injection with NullPointerException.
    SendingService_MembersInjector.injectDeviceId(instance, deviceId());
    SendingService_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    SendingService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    SendingService_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    SendingService_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    // Second DateTimeFormatter field, set independently of the parser field above.
    SendingService_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    SendingService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * One field only, the preferences object read fresh from DataComponent.
   */
  private SessionIdProvider injectSessionIdProvider(SessionIdProvider instance) {
    SessionIdProvider_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  private ClientCredentialIdProvider injectClientCredentialIdProvider(
      ClientCredentialIdProvider instance) {
    // Sets preferences on the instance passed in; the constructor-built memoized instance is not
    // involved.
    ClientCredentialIdProvider_MembersInjector.injectSharedPreferences(
        instance, sharedPreferences());
    return instance;
  }

  private GoogleSessionIdProvider injectGoogleSessionIdProvider(
      GoogleSessionIdProvider instance) {
    // Same single preferences field as the other two id providers.
    GoogleSessionIdProvider_MembersInjector.injectSharedPreferences(
        instance, sharedPreferences());
    return instance;
  }

  /**
   * Ten members in the same order SyncJob uses, including a new TimeMonitor.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    AlarmReceiver_MembersInjector.injectEventBus(instance, eventbus());
    AlarmReceiver_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    AlarmReceiver_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AlarmReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    AlarmReceiver_MembersInjector.injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    AlarmReceiver_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    AlarmReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    AlarmReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    // Each alarm-receiver injection creates its own TimeMonitor.
    AlarmReceiver_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    return instance;
  }

  /**
   * Ten members, including the raw context and the SMS and sending-intent managers.
   */
  private LocationServicesChangeReceiver injectLocationServicesChangeReceiver(
      LocationServicesChangeReceiver instance) {
    LocationServicesChangeReceiver_MembersInjector.injectEventBus(instance, eventbus());
    LocationServicesChangeReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    LocationServicesChangeReceiver_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    LocationServicesChangeReceiver_MembersInjector.injectAlertsManager(instance, alertManager());
    LocationServicesChangeReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    LocationServicesChangeReceiver_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    LocationServicesChangeReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    // The receiver's context field gets DataComponent's context, not a context supplied by the
    // caller.
    LocationServicesChangeReceiver_MembersInjector.injectContext(instance, context());
    LocationServicesChangeReceiver_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    LocationServicesChangeReceiver_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    return instance;
  }

  /**
   * Only the five BaseActivity members.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventbus());
    BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  /**
   * BaseFragment's sixteen members, then a validator and a second endpoint-service field.
   */
  private WelcomeProfileFragment injectWelcomeProfileFragment(WelcomeProfileFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // A new ValidationHelper over the DataComponent context; this fragment is its only consumer.
    WelcomeProfileFragment_MembersInjector.injectValidationHelper(instance, getValidationHelper());
    // Same memoized endpoint service that the base injector assigned, stored in the subclass's own
    // field.
    WelcomeProfileFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * Base sixteen calls only; the fragment adds no members of its own.
   */
  private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * Base sixteen, then the alerts manager and NetworkStateManager.
   */
  private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    // AlertsManager fetched straight from DataComponent.
    PermissionFragment_MembersInjector.injectAlertsManager(instance, alertManager());
    PermissionFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  /**
   * Two members: the event bus and preferences.
   */
  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * Base sixteen only.
   */
  private PinFragment injectPinFragment(PinFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  /**
   * Four members: bus, notifications, configuration and preferences.
   */
  private BatteryReceiver injectBatteryReceiver(BatteryReceiver instance) {
    BatteryReceiver_MembersInjector.injectEventBus(instance, eventbus());
    BatteryReceiver_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BatteryReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BatteryReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * BaseService's three, then seventeen service fields, the largest set in the class.
   */
  private SafemobService injectSafemobService(SafemobService instance) {
    BaseService_MembersInjector.injectEventBus(instance, eventbus());
    BaseService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseService_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManager());
    SafemobService_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    SafemobService_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    SafemobService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    SafemobService_MembersInjector.injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    SafemobService_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    SafemobService_MembersInjector.injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManager());
    SafemobService_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    SafemobService_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    SafemobService_MembersInjector.injectAlertsManager(instance, alertManager());
    SafemobService_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    SafemobService_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    // A new TimeMonitor per service injection.
    SafemobService_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    SafemobService_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    SafemobService_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    // A new AccessibilityManager over the memoized parser map. Repeated injection creates another
    // manager but reuses the same map.
    SafemobService_MembersInjector.injectAccessibilityManager(instance, getAccessibilityManager());
    SafemobService_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    SafemobService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    // The device id has the same null rule as in the fragments.
    SafemobService_MembersInjector.injectDeviceId(instance, deviceId());
    return instance;
  }

  /**
   * Three members: bus, configuration and location.
   */
  private PanicReceiver injectPanicReceiver(PanicReceiver instance) {
    PanicReceiver_MembersInjector.injectEventBus(instance, eventbus());
    PanicReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    PanicReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * Five members; the parser field receives the DataComponent formatter.
   */
  private ApplicationReceiver injectApplicationReceiver(ApplicationReceiver instance) {
    ApplicationReceiver_MembersInjector.injectEventBus(instance, eventbus());
    ApplicationReceiver_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    ApplicationReceiver_MembersInjector.injectParser(instance, dateTimeFormatter());
    ApplicationReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    ApplicationReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * Five members, ending with a new TimeMonitor.
   */
  private OnBootReceiver injectOnBootReceiver(OnBootReceiver instance) {
    OnBootReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    OnBootReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    OnBootReceiver_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    OnBootReceiver_MembersInjector.injectEventBus(instance, eventbus());
    OnBootReceiver_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    return instance;
  }

  /**
   * Ten members set directly; unlike SendingService it has no BaseService step.
   */
  private SendingIntentService injectSendingIntentService(SendingIntentService instance) {
    SendingIntentService_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    SendingIntentService_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    SendingIntentService_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    SendingIntentService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    SendingIntentService_MembersInjector.injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    SendingIntentService_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    SendingIntentService_MembersInjector.injectAlertsManager(instance, alertManager());
    SendingIntentService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    SendingIntentService_MembersInjector.injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManager());
    SendingIntentService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * One member, the preferences object.
   */
  private InstallReferrerReceiver injectInstallReferrerReceiver(
      InstallReferrerReceiver instance) {
    InstallReferrerReceiver_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * The same three calls as injectBaseIntentService.
   */
  private GeofenceIntentService injectGeofenceIntentService(GeofenceIntentService instance) {
    BaseIntentService_MembersInjector.injectEventBus(instance, eventbus());
    BaseIntentService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseIntentService_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    return instance;
  }

  /**
   * Only the memoized LocationManager.
   */
  private ActivityRecognizedService injectActivityRecognizedService(
      ActivityRecognizedService instance) {
    ActivityRecognizedService_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  /**
   * Base sixteen, then eight debug fields.
   */
  private DebugFragment injectDebugFragment(DebugFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventbus());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceId());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BaseFragment_MembersInjector.injectAppContext(instance, context());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    DebugFragment_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    DebugFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    DebugFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    DebugFragment_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    DebugFragment_MembersInjector.injectAlertsManager(instance, alertManager());
    DebugFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    // The AppModule-built session-id slot, the same one App receives.
    DebugFragment_MembersInjector.injectSessionIdProvider(instance, providesSessionIdProvider.get());
    DebugFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    return instance;
  }

  /**
   * Three BrowserAbstractParser members; the default and Brave parsers below repeat exactly these.
   */
  private ChromeParser injectChromeParser(ChromeParser instance) {
    BrowserAbstractParser_MembersInjector.injectEventBus(instance, eventbus());
    BrowserAbstractParser_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BrowserAbstractParser_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  private DefaultBrowserParser injectDefaultBrowserParser(DefaultBrowserParser instance) {
    BrowserAbstractParser_MembersInjector.injectEventBus(instance, eventbus());
    BrowserAbstractParser_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BrowserAbstractParser_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  /**
   * Used when the argument's declared type is BrowserAbstractParser.
   */
  private BrowserAbstractParser injectBrowserAbstractParser(BrowserAbstractParser instance) {
    BrowserAbstractParser_MembersInjector.injectEventBus(instance, eventbus());
    BrowserAbstractParser_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BrowserAbstractParser_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  private BraveBrowserParser injectBraveBrowserParser(BraveBrowserParser instance) {
    BrowserAbstractParser_MembersInjector.injectEventBus(instance, eventbus());
    BrowserAbstractParser_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    BrowserAbstractParser_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  /**
   * Same three kinds of member as the browser parsers, set through YouTubeParser's own injector.
   */
  private YouTubeParser injectYouTubeParser(YouTubeParser instance) {
    YouTubeParser_MembersInjector.injectEventBus(instance, eventbus());
    YouTubeParser_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    YouTubeParser_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  /**
   * Event bus only.
   */
  private UninstallParser injectUninstallParser(UninstallParser instance) {
    UninstallParser_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  /**
   * Event bus only.
   */
  private HuaweiUninstallParser injectHuaweiUninstallParser(HuaweiUninstallParser instance) {
    HuaweiUninstallParser_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  /**
   * Event bus only.
   */
  private SettingsParser injectSettingsParser(SettingsParser instance) {
    SettingsParser_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  /**
   * The configuration manager is its only member.
   */
  private UserSwitchReceiver injectUserSwitchReceiver(UserSwitchReceiver instance) {
    UserSwitchReceiver_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors AlarmReceiver's ten members in the same order.
   */
  private SyncJob injectSyncJob(SyncJob instance) {
    SyncJob_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    SyncJob_MembersInjector.injectEventBus(instance, eventbus());
    SyncJob_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    SyncJob_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    SyncJob_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    SyncJob_MembersInjector.injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    SyncJob_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatter());
    SyncJob_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    SyncJob_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    SyncJob_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    return instance;
  }

  /**
   * Three members: bus, the memoized DayManager and notifications.
   */
  private SyncJobDaily injectSyncJobDaily(SyncJobDaily instance) {
    SyncJobDaily_MembersInjector.injectEventBus(instance, eventbus());
    SyncJobDaily_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    SyncJobDaily_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    return instance;
  }

  /**
   * Event bus only.
   */
  private SyncJobDailyAppUpdate injectSyncJobDailyAppUpdate(SyncJobDailyAppUpdate instance) {
    SyncJobDailyAppUpdate_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  private YouTubeKidsParser injectYouTubeKidsParser(YouTubeKidsParser instance) {
    YouTubeKidsParser_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  private YouTubeGoParser injectYouTubeGoParser(YouTubeGoParser instance) {
    YouTubeGoParser_MembersInjector.injectEventBus(instance, eventbus());
    return instance;
  }

  /**
   * Six members, including Gson fetched through gson().
   */
  private FirebaseMessagingService injectFirebaseMessagingService(
      FirebaseMessagingService instance) {
    FirebaseMessagingService_MembersInjector.injectEventBus(instance, eventbus());
    FirebaseMessagingService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    FirebaseMessagingService_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FirebaseMessagingService_MembersInjector.injectGson(instance, gson());
    FirebaseMessagingService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    // A new TimeMonitor for the messaging service.
    FirebaseMessagingService_MembersInjector.injectTimeMonitor(instance, getTimeMonitor());
    return instance;
  }

  /**
   * Five members; LicenseManager is the memoized instance RestManager also uses.
   */
  private TimberRemoteTree injectTimberRemoteTree(TimberRemoteTree instance) {
    TimberRemoteTree_MembersInjector.injectEventBus(instance, eventbus());
    TimberRemoteTree_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    TimberRemoteTree_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    TimberRemoteTree_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    TimberRemoteTree_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    return instance;
  }

  /**
   * Preferences only.
   */
  private RetrofitLog injectRetrofitLog(RetrofitLog instance) {
    RetrofitLog_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
    return instance;
  }

  /**
   * Calls DataComponent on every use without caching. A null result raises NullPointerException
   * with the message below instead of returning null.
   */
  private Context context() {
    Context proxyContext = dataComponent.provideContext();
    return checkNotNull(proxyContext, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Fetched again on each call, so one injection of BaseFragment makes one
   * provideSharedPreferences call per preferences field it sets.
   */
  private SharedPreferences sharedPreferences() {
    SharedPreferences proxySharedPreferences = dataComponent.provideSharedPreferences();
    return checkNotNull(
        proxySharedPreferences, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same per-call fetch and null rule as context(); used by every inject method that sets an event
   * bus.
   */
  private EventBus eventbus() {
    EventBus proxyEventBus = dataComponent.eventbus();
    return checkNotNull(proxyEventBus, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Only FirebaseMessagingService injection calls this.
   */
  private Gson gson() {
    Gson proxyGson = dataComponent.gson();
    return checkNotNull(proxyGson, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Non-null String required; an absent id fails the whole injection rather than setting null.
   */
  private String deviceId() {
    String proxyDeviceId = dataComponent.deviceId();
    return checkNotNull(proxyDeviceId, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Per-call fetch from DataComponent, never memoized here.
   */
  private ApplicationProviderManager applicationProviderManager() {
    ApplicationProviderManager proxyApplicationProviderManager =
        dataComponent.applicationProviderManager();
    return checkNotNull(
        proxyApplicationProviderManager,
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same null rule; used by list, dashboard, permission, debug, receiver and service targets.
   */
  private AlertsManager alertManager() {
    AlertsManager proxyAlertManager = dataComponent.alertManager();
    return checkNotNull(
        proxyAlertManager, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Per-call fetch; three services use it.
   */
  private UpdateLocalizationProviderManager updateLocalizationProviderManager() {
    UpdateLocalizationProviderManager proxyUpdateLocalizationProviderManager =
        dataComponent.updateLocalizationProviderManager();
    return checkNotNull(
        proxyUpdateLocalizationProviderManager,
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Every formatter and parser field in the inject methods comes from this method.
   */
  private DateTimeFormatter dateTimeFormatter() {
    DateTimeFormatter proxyDateTimeFormatter = dataComponent.dateTimeFormatter();
    return checkNotNull(
        proxyDateTimeFormatter, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not memoized: each call builds a TimeMonitor and two data sources. Only the two databases
   * underneath are shared, since they come from memoized providers.
   */
  private TimeMonitor getTimeMonitor() {
    return new TimeMonitor(
        sharedPreferences(), getAppDurationDataSource(), getDomainsDataSource());
  }

  /**
   * A new wrapper per call around the one memoized app-duration database.
   */
  private AppDurationDataSource getAppDurationDataSource() {
    return new AppDurationDataSource(provideAppDurationDatabaseProvider.get());
  }

  /**
   * A new wrapper per call around the one memoized domains database.
   */
  private DomainsDataSource getDomainsDataSource() {
    return new DomainsDataSource(provideDomainsDatabaseProvider.get());
  }

  /**
   * A new manager per call, built from the memoized parser map and the DataComponent context.
   */
  private AccessibilityManager getAccessibilityManager() {
    return new AccessibilityManager(
        provideParsersProvider.get(), context());
  }

  /**
   * A new helper per call over the DataComponent context.
   */
  private ValidationHelper getValidationHelper() {
    return new ValidationHelper(context());
  }

  /**
   * Both setters must be called before build. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until appModule is called, and build rejects it if still null.
     */
    private AppModule appModule;

    /**
     * Stays null until dataComponent is called, and build rejects it if still null.
     */
    private DataComponent dataComponent;

    private Builder() {}

    /**
     * Rejects null right away with NullPointerException, so a null never reaches build.
     */
    public Builder appModule(AppModule appModuleParam) {
      this.appModule = checkNotNull(appModuleParam);
      return this;
    }

    /**
     * Same immediate null rejection as appModule.
     */
    public Builder dataComponent(DataComponent dataComponentParam) {
      this.dataComponent = checkNotNull(dataComponentParam);
      return this;
    }

    /**
     * Each call creates a new component with its own memoized objects, so calling build twice
     * yields two separate graphs.
     */
    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set; the next line does the same for
      // dataComponent.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new DaggerAppComponent(appModule, dataComponent);
    }
  }

  /**
   * Provider view of DataComponent's preferences. It holds no cache, so each get() calls
   * DataComponent.
   */
  public static class DataComponentSharedPreferences
      implements Provider<SharedPreferences> {
    /**
     * The same DataComponent the component stores; it is never reassigned.
     */
    private final DataComponent dataComponent;

    public DataComponentSharedPreferences(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from DataComponent fails with NullPointerException at get() time, which may be long
      // after build.
      return checkNotNull(
          dataComponent.provideSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of DataComponent's context. Factories that capture it call get() whenever they
   * build, not when they are created.
   */
  public static class DataComponentContext implements Provider<Context> {
    private final DataComponent dataComponent;

    public DataComponentContext(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public Context get() {
      // The same null rule as context(), applied lazily when a factory asks.
      return checkNotNull(
          dataComponent.provideContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the configuration manager. Memoized consumers capture whatever this returns
   * at their build time.
   */
  public static class DataComponentConfigurationManager
      implements Provider<ConfigurationManager> {
    private final DataComponent dataComponent;

    public DataComponentConfigurationManager(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public ConfigurationManager get() {
      // Called on each .get() in the inject methods, so the DataComponent call repeats for every
      // injection.
      return checkNotNull(
          dataComponent.configurationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by factories; inject methods go through eventbus() instead.
   */
  public static class DataComponentEventBus implements Provider<EventBus> {
    private final DataComponent dataComponent;

    public DataComponentEventBus(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public EventBus get() {
      // A null bus fails here when a factory such as SafemobAlarmManager's first builds.
      return checkNotNull(
          dataComponent.eventbus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the location-provider manager, consumed by SafemobAlarmManager,
   * GeofenceManager and direct injections.
   */
  public static class DataComponentLocationProviderManager
      implements Provider<LocationProviderManager> {
    private final DataComponent dataComponent;

    public DataComponentLocationProviderManager(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public LocationProviderManager get() {
      // Null results are rejected at get() time with NullPointerException.
      return checkNotNull(
          dataComponent.locationProviderManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the alert-localization manager, used by GeofenceManager and read directly in
   * several inject methods.
   */
  public static class DataComponentAlertLocalizationProviderManager
      implements Provider<AlertLocalizationProviderManager> {
    private final DataComponent dataComponent;

    public DataComponentAlertLocalizationProviderManager(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public AlertLocalizationProviderManager get() {
      // Re-fetched on each call, with the same null rule.
      return checkNotNull(
          dataComponent.alertLocalizationProviderManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the GeofenceManager factory.
   */
  public static class DataComponentDateTimeFormatter
      implements Provider<DateTimeFormatter> {
    private final DataComponent dataComponent;

    public DataComponentDateTimeFormatter(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public DateTimeFormatter get() {
      // A null formatter surfaces when GeofenceManager is first built.
      return checkNotNull(
          dataComponent.dateTimeFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds LicenseManager and the three REST service factories.
   */
  public static class DataComponentGson implements Provider<Gson> {
    private final DataComponent dataComponent;

    public DataComponentGson(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public Gson get() {
      // A null Gson fails at the first build of any of those four consumers.
      return checkNotNull(
          dataComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
