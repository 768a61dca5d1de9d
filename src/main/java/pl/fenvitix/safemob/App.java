/*
 * Application subclass that builds the dependency graph at process start and then listens on the
 * event bus for the whole process. It turns bus events into service starts, configuration updates,
 * remote config refreshes, push token registration, PIN storage and timed remote logging. onCreate
 * has a fixed order: static instance, component, injection, cached-field setup, job creator, bus
 * registration, then logging trees. Handlers without a thread mode run on the thread that posted
 * the event. Persistent values go to SharedPreferences under "pin" and "allow_remote_logs".
 */
package pl.fenvitix.safemob;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.evernote.android.job.JobManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.events.NotifyAccessTimeChanged;
import pl.fenvitix.data.events.RegisterToGcmEvent;
import pl.fenvitix.data.events.StartApplicationServiceEvent;
import pl.fenvitix.data.events.StartRemoteLoggingEvent;
import pl.fenvitix.data.events.StartSendingServiceEvent;
import pl.fenvitix.data.events.StopRemoteLoggingEvent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.events.EnableProtectionEvent;
import pl.fenvitix.safemob.events.SetGcmRegistrationIdEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetConfigSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.jobservices.SyncJob;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.models.ChangeTempTime;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.models.network.GetConfigurationResponse;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.services.SendingService;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import pl.fenvitix.safemob.utils.SessionIdProvider;
import pl.fenvitix.safemob.utils.cachefield.EventBusCachedField;
import pl.fenvitix.safemob.utils.logger.TimberRemoteTree;
import pl.fenvitix.safemob.utils.logger.TimberTree;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Builds the object graph when the process starts. The managers injected here are made at once,
 * so they listen on the bus before any screen or service asks for them.
 */
public class App extends android.app.Application {

    /**
     * Set in onCreate, so getInstance returns null if called before Application.onCreate has run.
     */
    private static App instance;

    /**
     * Built in onCreate from AppModule and the data component. Other classes reach it through
     * getInstance().
     */
    private AppComponent appComponent;

    /**
     * Public so field injection can fill it. All injected fields are null until
     * appComponent.inject(this) returns.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public SessionIdProvider sessionIdProvider;
    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public LocationManager locationManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public TimeMonitor timeMonitor;

    public static App getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The instance and the component are set before inject(this): SessionIdProvider and
     * TimberRemoteTree call App.getInstance().getAppComponent().inject(this) in their constructors.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built first because the app component depends on it, and the remote logging tree later
        // needs its device id.
        DataComponent dataComponent = DataComponent.Initializer.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dataComponent(dataComponent)
                .build();
        appComponent.inject(this);

        // Needs the injected session id provider and bus, so it must come after inject(this).
        EventBusCachedField.init(sessionIdProvider, eventBus);
        // Registers the creator so JobManager can build SyncJob instances in this process when
        // scheduled runs come due.
        JobManager.create(this).addJobCreator(SyncJob.CREATOR);
        // Registration comes before the post below, so this object's own GetRemoteConfigEvent
        // handler receives that event.
        eventBus.register(this);
        // WelcomeFragment reads remote config before any screen asks for it
        eventBus.post(new GetRemoteConfigEvent());

        // Trees are planted last, so any Timber call made earlier in onCreate reaches no tree and
        // is dropped.
        Timber.plant(new TimberTree());
        Timber.plant(new TimberRemoteTree(dataComponent.deviceId()));

        Timber.d("App started");
    }

    /** ConfigurationManager.startProtection asks for the protection service. */
    @Subscribe
    public void onEvent(StartApplicationServiceEvent event) {
        // On newer Android versions, a service started this way must call startForeground soon
        // after it starts, or the platform stops the app.
        ContextCompat.startForegroundService(this, new Intent(this, SafemobService.class));
    }

    @Subscribe
    public void onEvent(StartSendingServiceEvent event) {
        // Same foreground start rule as above, for the sending service.
        ContextCompat.startForegroundService(this, new Intent(this, SendingService.class));
    }

    /** The parent's ENABLE_PROTECTION command (DISABLE_PROTECTION stops it in its reset). */
    @Subscribe
    public void onEvent(EnableProtectionEvent event) {
        configurationManager.startProtection();
    }

    /** Screens on resume and the REMOTE_CONFIG_UPDATE push: defaults, then the fetched values. */
    @Subscribe
    public void onEvent(GetRemoteConfigEvent event) {
        // Only exceptions thrown synchronously land in this catch. A failed asynchronous fetch
        // ends in the task instead.
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // Defaults are set before every fetch, so keys the server lacks read the values from
            // the XML resource.
            remoteConfig.setDefaults(R.xml.remote_config);
            // fetch(0) allows no cached age. activate runs on completion whether or not the fetch
            // succeeded.
            remoteConfig.fetch(0).addOnCompleteListener(task -> remoteConfig.activate());
        } catch (Exception e) {
            Timber.e(e, "Failed to get remote config");
        }
    }

    /** WelcomeFragment asks for the push id to be registered, as onNewToken does. */
    @Subscribe
    public void onEvent(RegisterToGcmEvent event) {
        // Only a success listener is attached, so when the token request fails nothing is posted
        // and nothing is logged.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> eventBus.post(new SetGcmRegistrationIdEvent(token)));
    }

    /** The PIN hash fetched again (RestManager, on the parent's PIN_CHANGE): the block screens take it. */
    @Subscribe
    public void onEvent(ResponseGetPinSuccessEvent<GetPinHashResponse> event) {
        // EventBus matches by raw class, so any ResponseGetPinSuccessEvent reaches this handler
        // whatever its type argument. The hash is stored only when the status is exactly
        // "SUCCESS"; other statuses are dropped silently.
        event.getResponse().subscribe(response -> {
            if ("SUCCESS".equals(response.getStatus())) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                sharedPreferences.edit().putString("pin", response.getPinHashed()).apply();
            }
        }, error -> Timber.e(error, "PIN hash not fetched"));
    }

    /** The parent's configuration, fetched at sign-in or on the CONFIG push, is applied. */
    @Subscribe
    public void onEvent(ResponseGetConfigSuccessEvent<GetConfigurationResponse> event) {
        // Results are moved to the main thread before updateConfiguration runs. The PIN handler
        // above instead stays on whatever thread the response arrives on.
        event.getResponse().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("SUCCESS".equals(response.getStatus())) {
                configurationManager.updateConfiguration(response.getConfiguration(), true);
            }
        }, error -> Timber.e(error, "Configuration not fetched"));
    }

    /** The parent's PARENT_GRANT_PC_TIME ("all": the whole phone) and PARENT_GRANT_APP_TIME. */
    @Subscribe
    public void onEvent(ChangeTempTime event) {
        configurationManager.setTempAvailableTime(event.getPackageName(), event.getTime());
    }

    /** SyncJobDaily: the stored configuration is applied again, and sent when asked. */
    @Subscribe
    public void onEvent(NotifyAccessTimeChanged event) {
        // The reapply always happens. Sending follows only when the event asks for it, and always
        // after the reapply.
        configurationManager.updateConfigurationElements();
        if (event.isUpdateConfiguration()) {
            configurationManager.sendConfiguration();
        }
    }

    /**
     * Shared by the timer and the stop handler, so removeCallbacks finds this exact Runnable by
     * identity.
     */
    private final Runnable endRemoteLogging = () -> sharedPreferences.edit().putString("allow_remote_logs", "0").apply();
    // One handler posts the end and removes it: a handler removes only what it posted itself.
    private final Handler remoteLoggingHandler = new Handler(Looper.getMainLooper());

    /** The parent's REMOTE_LOG_START: TimberRemoteTree sends lines for the given minutes. */
    @Subscribe
    public void onEvent(StartRemoteLoggingEvent event) {
        // Cancels any pending end from an earlier start, so a new start resets the timer. For
        // example, a 30-minute start followed by a 5-minute start ends 5 minutes after the second.
        remoteLoggingHandler.removeCallbacks(endRemoteLogging);
        sharedPreferences.edit().putString("allow_remote_logs", "1").apply();
        // toMillis turns 15 minutes into 900000 ms. With 0 minutes the end runs on the next
        // main-loop pass, so logging is on only briefly.
        remoteLoggingHandler.postDelayed(endRemoteLogging, TimeUnit.MINUTES.toMillis(event.getMinutes()));
    }

    @Subscribe
    public void onEvent(StopRemoteLoggingEvent event) {
        // The pending end is removed and run at once, so the flag reads "0" immediately and no
        // later timer fires.
        remoteLoggingHandler.removeCallbacks(endRemoteLogging);
        endRemoteLogging.run();
    }

    /**
     * WelcomeActivity calls this on resume. Nothing in App schedules a kill of the process
     * (HomeActivity keeps its own timer), so there is nothing to drop.
     */
    public void dismissKillPid() {
    }
}
