package pl.fenvitix.safemob;

import android.content.SharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import pl.fenvitix.safemob.utils.SessionIdProvider;
import pl.fenvitix.safemob.utils.cachefield.EventBusCachedField;
import pl.fenvitix.safemob.utils.logger.TimberRemoteTree;
import pl.fenvitix.safemob.utils.logger.TimberTree;

import rx.Subscription;

import timber.log.Timber;

/**
 * Builds the object graph when the process starts. The managers injected here are made at once,
 * so they listen on the bus before any screen or service asks for them.
 */
public class App extends android.app.Application {

    private static App instance;

    private AppComponent appComponent;

    /**
     * A delayed kill of the process, dropped when a screen of the app is shown.
     */
    Subscription killPidSubscription;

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
        DataComponent dataComponent = DataComponent.Initializer.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dataComponent(dataComponent)
                .build();
        appComponent.inject(this);

        EventBusCachedField.init(sessionIdProvider, eventBus);

        Timber.plant(new TimberTree());
        Timber.plant(new TimberRemoteTree(dataComponent.deviceId()));

        Timber.d("App started");
    }

    public void dismissKillPid() {
        if (killPidSubscription != null) {
            Timber.d("PID killing dismissed");
            killPidSubscription.unsubscribe();
            killPidSubscription = null;
        }
    }
}
