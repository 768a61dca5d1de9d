/*
 * Declares the app layer's graph. AppModule supplies app bindings, and DataComponent is a
 * component dependency, so only what DataComponent exposes is visible here. Each inject method
 * fills the @Inject fields of an instance that already exists; it never constructs it. Activities,
 * fragments, services, receivers, parsers, jobs and providers therefore have to call their
 * matching method before reading any injected field.
 */
package pl.fenvitix.safemob;

import dagger.Component;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.safemob.activities.BaseActivity;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity;
import pl.fenvitix.safemob.activities.TutorialActivity;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.fragments.BaseDialogFragment;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.fragments.ChatFragment;
import pl.fenvitix.safemob.fragments.PanicFragment;
import pl.fenvitix.safemob.fragments.config.DebugFragment;
import pl.fenvitix.safemob.fragments.config.ListFragment;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentChat;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentImmidietly;
import pl.fenvitix.safemob.fragments.config.signin.PinWebFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeProfileFragment;
import pl.fenvitix.safemob.jobservices.SyncJob;
import pl.fenvitix.safemob.jobservices.SyncJobDaily;
import pl.fenvitix.safemob.jobservices.SyncJobDailyAppUpdate;
import pl.fenvitix.safemob.models.RetrofitLog;
import pl.fenvitix.safemob.parsers.BraveBrowserParser;
import pl.fenvitix.safemob.parsers.BrowserAbstractParser;
import pl.fenvitix.safemob.parsers.ChromeParser;
import pl.fenvitix.safemob.parsers.DefaultBrowserParser;
import pl.fenvitix.safemob.parsers.HuaweiUninstallParser;
import pl.fenvitix.safemob.parsers.SettingsParser;
import pl.fenvitix.safemob.parsers.UninstallParser;
import pl.fenvitix.safemob.parsers.YouTubeGoParser;
import pl.fenvitix.safemob.parsers.YouTubeKidsParser;
import pl.fenvitix.safemob.parsers.YouTubeParser;
import pl.fenvitix.safemob.receivers.AlarmReceiver;
import pl.fenvitix.safemob.receivers.ApplicationReceiver;
import pl.fenvitix.safemob.receivers.BatteryReceiver;
import pl.fenvitix.safemob.receivers.InstallReferrerReceiver;
import pl.fenvitix.safemob.receivers.LocationServicesChangeReceiver;
import pl.fenvitix.safemob.receivers.OnBootReceiver;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.receivers.ScreenReceiver;
import pl.fenvitix.safemob.receivers.UserSwitchReceiver;
import pl.fenvitix.safemob.services.ActivityRecognizedService;
import pl.fenvitix.safemob.services.BaseIntentService;
import pl.fenvitix.safemob.services.BaseService;
import pl.fenvitix.safemob.services.FirebaseMessagingService;
import pl.fenvitix.safemob.services.GeofenceIntentService;
import pl.fenvitix.safemob.services.MonitorService;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.services.SendingIntentService;
import pl.fenvitix.safemob.services.SendingService;
import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;
import pl.fenvitix.safemob.utils.GoogleSessionIdProvider;
import pl.fenvitix.safemob.utils.SessionIdProvider;
import pl.fenvitix.safemob.utils.logger.TimberRemoteTree;

/**
 * The app's graph, built on the DataComponent. Each class that asks for injection has its own
 * method: a subclass passed to its base class's method gets only the base class's fields.
 */
@Application
@Component(modules = AppModule.class, dependencies = DataComponent.class)
public interface AppComponent {

    /**
     * Called from App.onCreate once the component is built. It fills App's public fields, so the
     * managers held there exist from process start.
     */
    void inject(App app);

    /**
     * Dagger picks the overload from the argument's static type, so a subclass passed through a
     * BaseActivity variable lands here.
     */
    void inject(BaseActivity baseActivity);

    void inject(TurnOffProtectionActivity turnOffProtectionActivity);

    void inject(ChatActivity chatActivity);

    void inject(HomeActivity homeActivity);

    void inject(TutorialActivity tutorialActivity);

    /**
     * Same static-type rule for fragments: a ListFragment held in a BaseFragment variable gets
     * only BaseFragment's fields.
     */
    void inject(BaseFragment baseFragment);

    void inject(ListFragment listFragment);

    void inject(PinWebFragment pinWebFragment);

    void inject(PanicFragment panicFragment);

    void inject(DashboardFragment dashboardFragment);

    void inject(PinAppFragment pinAppFragment);

    void inject(PinParentBlockFragment pinParentBlockFragment);

    void inject(PinParentBlockFragmentChat pinParentBlockFragmentChat);

    void inject(PinParentBlockFragmentImmidietly pinParentBlockFragmentImmidietly);

    void inject(ChatFragment chatFragment);

    /**
     * Base targets for services and intent services. SendingService has its own method here, and
     * other services have theirs further down.
     */
    void inject(BaseService baseService);

    void inject(BaseIntentService baseIntentService);

    void inject(SendingService sendingService);

    /**
     * SessionIdProvider calls this from its own constructor, so it must not be built before App
     * has set appComponent.
     */
    void inject(SessionIdProvider sessionIdProvider);

    void inject(ClientCredentialIdProvider clientCredentialIdProvider);

    void inject(GoogleSessionIdProvider googleSessionIdProvider);

    /**
     * Broadcast receivers are created by the platform, not by the graph, so their fields are
     * filled through methods like this one.
     */
    void inject(AlarmReceiver alarmReceiver);

    void inject(LocationServicesChangeReceiver locationServicesChangeReceiver);

    void inject(WelcomeActivity welcomeActivity);

    void inject(WelcomeProfileFragment welcomeProfileFragment);

    void inject(WelcomeFragment welcomeFragment);

    void inject(PermissionFragment permissionFragment);

    void inject(BaseDialogFragment baseDialogFragment);

    void inject(PinFragment pinFragment);

    void inject(BatteryReceiver batteryReceiver);

    void inject(SafemobService safemobService);

    void inject(PanicReceiver panicReceiver);

    void inject(ApplicationReceiver applicationReceiver);

    void inject(OnBootReceiver onBootReceiver);

    void inject(SendingIntentService sendingIntentService);

    void inject(InstallReferrerReceiver installReferrerReceiver);

    /**
     * Intent services are also created by the platform, so their fields depend on this call.
     */
    void inject(GeofenceIntentService geofenceIntentService);

    void inject(ActivityRecognizedService activityRecognizedService);

    void inject(DebugFragment debugFragment);

    void inject(ChromeParser chromeParser);

    void inject(DefaultBrowserParser defaultBrowserParser);

    void inject(BrowserAbstractParser browserAbstractParser);

    void inject(BraveBrowserParser braveBrowserParser);

    void inject(YouTubeParser youTubeParser);

    void inject(UninstallParser uninstallParser);

    void inject(HuaweiUninstallParser huaweiUninstallParser);

    void inject(SettingsParser settingsParser);

    void inject(UserSwitchReceiver userSwitchReceiver);

    /**
     * SyncJob is built through the creator registered in App.onCreate, not by the graph, so its
     * fields come from this method.
     */
    void inject(SyncJob syncJob);

    void inject(SyncJobDaily syncJobDaily);

    void inject(SyncJobDailyAppUpdate syncJobDailyAppUpdate);

    void inject(YouTubeKidsParser youTubeKidsParser);

    void inject(YouTubeGoParser youTubeGoParser);

    /**
     * The messaging service is created by the platform, so its fields are unset until this method
     * runs.
     */
    void inject(FirebaseMessagingService firebaseMessagingService);

    /**
     * Called from TimberRemoteTree's constructor, which App.onCreate runs after the component is
     * set.
     */
    void inject(TimberRemoteTree timberRemoteTree);

    void inject(RetrofitLog retrofitLog);

    void inject(ScreenReceiver screenReceiver);

    void inject(MonitorService monitorService);
}
