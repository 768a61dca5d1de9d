package pl.fenvitix.safemob.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.data.events.StopApplicationServiceEvent;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.UpdateLocalization;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.AccessibilityEventCopy;
import pl.fenvitix.safemob.events.DisableParentBlockEvent;
import pl.fenvitix.safemob.events.DisableParentBlockEventIMM;
import pl.fenvitix.safemob.events.EnableParentBlockEventChat;
import pl.fenvitix.safemob.events.EnableParentBlockEventIMM;
import pl.fenvitix.safemob.events.ParseViewEvent;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.events.SetSosRunning;
import pl.fenvitix.safemob.jobservices.SyncJob;
import pl.fenvitix.safemob.managers.AccessibilityManager;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.models.ApplicationDetail;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.parsers.ViewParser;
import pl.fenvitix.safemob.receivers.ScreenReceiver;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

import rx.Completable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The protection service, in the foreground from StartApplicationServiceEvent to
 * StopApplicationServiceEvent. For each app coming to the front (MonitorService's
 * AccessibilityEventCopy) it stores how long the app before it was used, and opens the block
 * screen: bed time, the parent's screen past the daily limit, or a blocked app or one past its
 * own limit with its PIN screen. Window contents (ParseViewEvent) go to the parser for the
 * package, which opens the website block screen for a blocked page; what the YouTube parsers
 * read is stored with the app use. The parent's blocks from push messages open theirs.
 */
public class SafemobService extends BaseService {

    public static final int NOTIFICATION_ID = 3456;
    /**
     * The midnight (epoch milliseconds) of the day the limit alert was last stored.
     */
    private static final String LIMIT_ALERT_DAY = "LIMIT_ALERT_DAY";

    @Inject
    public DayManager dayManager;
    @Inject
    public LicenseManager licenseManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public SafemobAlarmManager safemobAlarmManager;
    @Inject
    public LocationProviderManager locationProviderManager;
    @Inject
    public UpdateLocalizationProviderManager updateLocalizationProviderManager;
    @Inject
    public LocationManager locationManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public AlertsManager alertsManager;
    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public SendingIntentManager sendingIntentManager;
    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public AlertLocalizationProviderManager alertLocalizationProviderManager;
    @Inject
    public AccessibilityManager accessibilityManager;
    @Inject
    public EndpointService endpointService;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public String deviceId;

    private final ScreenReceiver screenReceiver = new ScreenReceiver();

    /**
     * The app in front and since when (epoch milliseconds).
     */
    private String currentPackage;
    private long currentStart;

    /**
     * While the SOS countdown runs no app is blocked.
     */
    private boolean sosRunning;

    /**
     * Every notifyLocationInterval seconds the last fix, if there is one, is stored as a location
     * update and sent.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable storeLocation = new Runnable() {
        @Override
        public void run() {
            Location location = locationManager.provideLastLocation();
            if (location != null) {
                updateLocalizationProviderManager.add(new UpdateLocalization(dateTimeFormatter.print(new DateTime()),
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(location.getAccuracy())));
                eventBus.post(new SendDataEvent());
            }
            handler.postDelayed(this, TimeUnit.SECONDS.toMillis(configurationManager.getNotifyLocationInterval()));
        }
    };

    /**
     * Starts the protection services, this one and SendingService, in the foreground.
     */
    public static void start(Context context) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, SafemobService.class));
            ContextCompat.startForegroundService(context, new Intent(context, SendingService.class));
        } catch (IllegalStateException e) {
            // From API 31 an app in the background may not start a foreground service.
            Timber.e(e, "Protection services not started");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getAppComponent().inject(this);
        eventBus.register(this);
        startForegroundServiceOreo(NOTIFICATION_ID, true);
        // The same id: the notification gets the SOS button.
        notificationManager.showProtectionNotification();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);
        SyncJob.schedule(this);
        handler.postDelayed(storeLocation, TimeUnit.SECONDS.toMillis(configurationManager.getNotifyLocationInterval()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(storeLocation);
        saveUsage();
        eventBus.unregister(this);
        unregisterReceiver(screenReceiver);
        notificationManager.cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(StopApplicationServiceEvent event) {
        stopSelf();
    }

    @Subscribe
    public void onEvent(AccessibilityEventCopy event) {
        String packageName = event.getPackageName();
        if (packageName.equals(currentPackage)) {
            return;
        }
        saveUsage();
        currentPackage = packageName;
        currentStart = System.currentTimeMillis();
        if (!packageName.equals(getPackageName()) && !sosRunning) {
            checkBlocking(packageName);
        }
    }

    @Subscribe
    public void onEvent(ParseViewEvent event) {
        ViewParser parser = accessibilityManager.getParser(event.getPackageName());
        if (parser != null) {
            parser.parse(event);
        }
    }

    /**
     * A detail the YouTube parsers read (the video's title) becomes an app use row, sent with the
     * statistics.
     */
    @Subscribe
    public void onEvent(ApplicationDetail detail) {
        AppDuration appDuration = new AppDuration(0, 0, detail.getPackageName(), configurationManager.isAppWhitelisted(detail.getPackageName()));
        appDuration.setSubtype(detail.getDetailName());
        appDuration.setTitle(detail.getTitle());
        appDuration.setUrl(detail.getUrl());
        appDuration.setDetailUrl(detail.getDetailUrl());
        store(appDuration);
    }

    @Subscribe
    public void onEvent(SetSosRunning event) {
        sosRunning = Boolean.TRUE.equals(event.getRunning());
    }

    @Subscribe
    public void onEvent(EnableParentBlockEventIMM event) {
        sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT_IMM", true).putString("strictMSG_IMM", event.getMessage()).apply();
        startActivity(blockingIntent(BlockingActivity.PARENT_IMM, event.getMessage()).putExtra("left", event.getLeft()));
    }

    @Subscribe
    public void onEvent(EnableParentBlockEventChat event) {
        sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT_CHAT", true).putString("strictMSG_CHAT", event.getMessage()).apply();
        startActivity(blockingIntent(BlockingActivity.PARENT_CHAT, event.getMessage()).putExtra("left", event.getLeft()));
    }

    @Subscribe
    public void onEvent(DisableParentBlockEvent event) {
        sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT", false).apply();
    }

    @Subscribe
    public void onEvent(DisableParentBlockEventIMM event) {
        sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT_IMM", false).apply();
    }

    /**
     * Calls, messages, settings, keyboards and launchers are never blocked. At bed time every
     * other app gets the bed time screen; past today's global access time (unless the parent
     * granted time to "all") the parent's limit screen, whose PIN adds 15 minutes; otherwise an
     * app the application provider holds with access type 0, or past its own access time without
     * a temporary grant, gets its PIN screen.
     */
    private void checkBlocking(String packageName) {
        if (configurationManager.isBasicCommunicationAppWithSettingsAndKeyboard(packageName)) {
            return;
        }
        if (configurationManager.getBedTime(dayManager)) {
            startActivity(blockingIntent(BlockingActivity.BEDTIME, null)
                    .putExtra(BlockingActivity.PACKAGE_KEY, packageName)
                    .putExtra(BlockingActivity.LOCK_PIN_SUPERIOR_KEY, true));
            return;
        }
        long midnight = new DateTime().withTimeAtStartOfDay().getMillis();
        List<AccessTime> times = configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime();
        int used = 0;
        for (PackageTimeTupleSum sum : timeMonitor.getDb().appDurationDao().getWholeDatabasePackagesSumExcludeWhitelistedApps(midnight)) {
            used += sum.getActiveSeconds();
        }
        if (!configurationManager.isTempAvailable("all")
                && !dayManager.isWithinAccessTime(times.get(times.size() >= 7 ? DeviceInfo.todayInt() : 0), used)) {
            sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT", true).apply();
            if (sharedPreferences.getLong(LIMIT_ALERT_DAY, 0) != midnight) {
                sharedPreferences.edit().putLong(LIMIT_ALERT_DAY, midnight).apply();
                alertsManager.add(new Alert(Alert.TYPE_LIMIT_EXCEEDED, "0", dateTimeFormatter.print(new DateTime())));
                sendingIntentManager.startSending();
            }
            startActivity(blockingIntent(BlockingActivity.PARENT, null).putExtra("left", 900 / 60));
            return;
        }
        Application application = SafemobApplicationAdapter.getApplication(packageName, getContentResolver());
        if (application != null && (!configurationManager.isAllowedApplication(packageName) || isPastItsLimit(packageName, midnight))) {
            Timber.d("Blocked app %s", packageName);
            startActivity(blockingIntent(BlockingActivity.APP, null)
                    .putExtra(BlockingActivity.PACKAGE_KEY, packageName)
                    .putExtra(BlockingActivity.APP_NAME_KEY, application.getDisplayName())
                    .putExtra(BlockingActivity.LOCK_PIN_KEY, true));
        }
    }

    /**
     * An app with an access time of its own, and no temporary grant, fails its rule with the use
     * stored since midnight.
     */
    private boolean isPastItsLimit(String packageName, long midnight) {
        Application limited = configurationManager.getApplication(packageName);
        if (limited == null || limited.getAccessTime() == null || configurationManager.isTempAvailable(packageName)) {
            return false;
        }
        Integer used = timeMonitor.getDb().appDurationDao().loadTotalTimeByPackageName(new String[]{packageName}, midnight).getTotalTime();
        return !dayManager.isWithinAccessTime(limited.getAccessTime(), used != null ? used : 0);
    }

    private Intent blockingIntent(String type, String message) {
        return new Intent(this, BlockingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(BlockingActivity.TYPE, type)
                .putExtra(BlockingActivity.MESSAGE_KEY, message);
    }

    /**
     * Stores the time the app in front was used while the screen was on, as a row to be sent.
     */
    private void saveUsage() {
        if (currentPackage == null) {
            return;
        }
        long end = ScreenReceiver.screenOn ? System.currentTimeMillis() : ScreenReceiver.changedAt;
        long start = ScreenReceiver.screenOn ? Math.max(currentStart, ScreenReceiver.changedAt) : currentStart;
        int seconds = (int) ((end - start) / 1000);
        if (seconds <= 0) {
            return;
        }
        store(new AppDuration(0, seconds, currentPackage, configurationManager.isAppWhitelisted(currentPackage)));
    }

    /**
     * Stores an app use row, to be sent.
     */
    private void store(AppDuration appDuration) {
        appDuration.setShouldBeSent(true);
        Completable.fromAction(() -> timeMonitor.getDb().appDurationDao().insert(appDuration))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> Timber.e(error, "App use not stored"));
    }
}
