/*
 * Tests the child's side after setup: the launcher path into HomeActivity, DashboardFragment's
 * figures and lists, the turn-off-protection PIN flow, the contact buttons, the lost-permission
 * screens, the debug screen and the find-my-phone alarm. afterSetup builds one shared phone state
 * before each test through the app's own DataComponent, LicenseManager, ConfigurationManager,
 * ApplicationReceiver and the time monitor's database, then registers the test on the default
 * EventBus so every SendDataEvent lands in posted. The ParentSide class rule records what the app
 * sends, which the protection test reads. Most tests start from openHome, which requires
 * WelcomeActivity to hand on to HomeActivity once status 2 is stored.
 */
package pl.fenvitix.safemob.fragments.config.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fenvitix.safemob.Screen.tap;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.PhoneSetup;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.activities.PanicActivity;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.fragments.config.DebugFragment;
import pl.fenvitix.safemob.fragments.config.FindMyPhoneFragment;
import pl.fenvitix.safemob.fragments.config.ListFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinTurnOffProtectionFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAccesibilityNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAdminNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionOverlayNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermsNotValidFragment;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.models.License;
import pl.fenvitix.safemob.models.MostUsedAppsStatisticAdapter;
import pl.fenvitix.safemob.receivers.AdminReceiver;
import pl.fenvitix.safemob.receivers.ApplicationReceiver;
import pl.fenvitix.safemob.services.SendingService;

/** The child's home screen after setup, as WelcomeActivity opens it, and what hangs off it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DashboardScreensTest {

    private static final String GAME = "com.example.game";
    private static final String READER = "com.example.reader";

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private ConfigurationManager configuration;
    /**
     * Every SendDataEvent posted during a test is appended here, and tests compare its size to
     * count how many sends a flow caused.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * A class rule, so the server is started once for the whole class rather than once per test.
     */
    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    /** A phone after the wizard: permissions granted, licence and PIN saved, the parent's settings in. */
    @Before
    public void afterSetup() throws Exception {
        // The shadow package manager reports telephony as present before any screen reads the
        // device's features.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        PhoneSetup.grantAll(app);
        DataComponent data = DataComponent.Initializer.init(app);
        prefs = data.provideSharedPreferences();
        License license = new License();
        license.setLicenseKey("LIC-1");
        new LicenseManager(prefs, data.gson(), data.eventbus()).saveLicense(license);
        // The PIN is stored as the hex SHA-256 of 1234, the value the turn-off screen's check
        // later matches; status 2 makes WelcomeActivity hand on straight to HomeActivity. apply()
        // writes to disk later but updates the in-memory preferences at once.
        prefs.edit().putInt("APP_STATUS", 2).putBoolean("IS_PROTECTED", true)
                .putString("pin", Hashing.sha256().hashString("1234", Charsets.UTF_8).toString()).apply();

        configuration = data.configurationManager();
        // the child's apps are installed (the system tells the app so) and set by the parent
        for (String name : new String[]{GAME, READER}) {
            InstalledApps.install(app, name);
            shadowOf(app.getPackageManager()).setApplicationIcon(name, new ColorDrawable(Color.GREEN));
            new ApplicationReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + name)));
        }
        configuration.setName("Ala");
        configuration.setPrimaryMsisdn("600100200", "PRIMARY");
        List<AccessTime> day = new ArrayList<>();
        List<AccessTime> limited = new ArrayList<>();
        List<AccessTime> free = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // 1 << i gives each of the seven entries its own single bit, 1, 2, 4 up to 64; only
            // the fourth argument differs: 3600 in the global list, which the dashboard shows as
            // 60 min, 1800 for the game and 86340 for the reader, and only the game ends up among
            // the limited apps.
            day.add(new AccessTime(1 << i, 0, 86340, 3600, false));
            limited.add(new AccessTime(1 << i, 0, 86340, 1800, false));
            free.add(new AccessTime(1 << i, 0, 86340, 86340, false));
        }
        configuration.getConfiguration().getProfile().getApplicationControl().setGlobalAccessTime(day);
        pl.fenvitix.data.models.configuration.Application game = new pl.fenvitix.data.models.configuration.Application("Game", GAME);
        game.setWeekAccessTime(limited);
        pl.fenvitix.data.models.configuration.Application reader = new pl.fenvitix.data.models.configuration.Application("Reader", READER);
        reader.setWeekAccessTime(free);
        configuration.getConfiguration().getProfile().getApplicationControl().setApplication(new ArrayList<>(Arrays.asList(game, reader)));
        // Called after the profile was edited in place, before anything reads it.
        configuration.updateConfigurationElements();

        // today's use: the game, the reader, then the game again
        for (Object[] row : new Object[][]{{GAME, 1200}, {READER, 600}, {GAME, 300}}) {
            // Three rows for today with the game twice: the dashboard sums them to 2100 s, and the
            // lists group the game into one entry of 1200 + 300 = 1500 s.
            App.getInstance().timeMonitor.getDb().appDurationDao().insert(new AppDuration(0, (Integer) row[1], (String) row[0], false));
        }
        // Registered only after setup, so posted holds nothing from the setup steps above, only
        // the sends caused by the test itself.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(SendDataEvent event) {
        posted.add(event);
    }

    private static Fragment shown(FragmentActivity activity) {
        // Idles the main looper first so pending fragment transactions are applied before the
        // container is read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Binds each row of a statistics list in turn, each to a view of its own. */
    @SuppressWarnings("unchecked")
    private View[] bindRows(RecyclerView.Adapter adapter) {
        android.widget.FrameLayout parent = new android.widget.FrameLayout(app);
        View[] rows = new View[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        return rows;
    }

    /**
     * Goes through WelcomeActivity with the launcher intent so the status-based hand-off is
     * checked every time, then builds HomeActivity from the exact intent it started.
     */
    private ActivityController<HomeActivity> openHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    @Test
    public void dashboardShowsTodaysUseLastAndMostUsedAndBothAppLists() throws InterruptedException {
        HomeActivity home = openHome().get();
        DashboardFragment dashboard = (DashboardFragment) shown(home);
        // The most-used list gets its adapter only after setup returns, so the test waits for it
        // before reading any figure.
        Await.until("most used apps", () -> dashboard.recyclerMostUsedApps.getAdapter() != null);

        // 1200 + 600 + 300 = 2100 s, shown as 35 and as 0 h 35 min; the day limit 3600 s shows as
        // 60 min, and the bar stands at 2100 * 100 / 3600, about 58.33.
        assertEquals("35", dashboard.minutesTimeUsage.getText().toString());
        assertEquals("60 min", dashboard.dailyLimitText.getText().toString());
        assertEquals("0 h 35 min", dashboard.timeOnScreen.getText().toString());
        assertEquals(2100 * 100f / 3600, dashboard.circularProgressBar.getProgress(), 0.01f);
        assertEquals(app.getString(R.string.label_protection_on), dashboard.mainText.getText().toString());
        assertTrue(dashboard.textDesc.getText().toString().endsWith("Ala"));

        RecyclerView last = dashboard.recyclerLastApps;
        RecyclerView most = dashboard.recyclerMostUsedApps;
        assertEquals(2, last.getAdapter().getItemCount());
        assertEquals(2, most.getAdapter().getItemCount());
        // Both lists hold two rows, one per app, because the game's two durations are merged;
        // most-used puts the game's 1500 s before the reader's 600 s.
        assertEquals("Game", text(most.getChildAt(0), R.id.number));
        assertEquals("Reader", text(most.getChildAt(1), R.id.number));
        assertEquals("Game", text(last.getChildAt(0), R.id.number));

        // tab 0: every app used today; tab 1: the limited ones
        assertEquals(2, dashboard.tabLayout.getTabCount());
        // The tab fragments are taken by position from the child fragment manager, so the today
        // tab must be added before the limits tab.
        List<Fragment> tabs = dashboard.getChildFragmentManager().getFragments();
        ListFragment today = (ListFragment) tabs.get(0);
        ListFragment limits = (ListFragment) tabs.get(1);
        Await.until("both app lists", () -> today.recyclerView.getAdapter() != null && limits.recyclerView.getAdapter() != null);
        assertEquals(2, today.recyclerView.getAdapter().getItemCount());
        // Today lists both apps used, while the limits tab holds only the game, the one app whose
        // week has a lower value than the reader's.
        assertEquals(1, limits.recyclerView.getAdapter().getItemCount());
        assertEquals(GAME, limits.limitedApps.get(0).getPackageName());
    }

    @Test
    public void lastUsedAppsBarsShowEachAppsShareOfTheLongestUse() throws InterruptedException {
        DashboardFragment dashboard = (DashboardFragment) shown(openHome().get());
        Await.until("last used apps", () -> dashboard.recyclerLastApps.getAdapter() != null);
        // Advances the main looper's clock by a second so work posted with a delay for the bars
        // runs before their widths are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // the game, 1500 s, fills its bar; the reader, 600 s, gets 0.4 of it
        View game = dashboard.recyclerLastApps.getChildAt(0).findViewById(R.id.bar);
        View reader = dashboard.recyclerLastApps.getChildAt(1).findViewById(R.id.bar);
        assertTrue(game.getWidth() > 0);
        assertEquals(0.4, (double) reader.getWidth() / game.getWidth(), 0.01);
    }

    /** Limited apps' rows: one blocked, one with no limit, one with no entry for today; then no applications at all. */
    @Test
    public void mostUsedRowsEachShowTheirOwnLimitAndAName() {
        // All seven entries have 0 in the fourth argument, which the first row must show as
        // blocked.
        List<AccessTime> blockedWeek = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            blockedWeek.add(new AccessTime(1 << i, 0, 86340, 0, false));
        }
        pl.fenvitix.data.models.configuration.Application game = new pl.fenvitix.data.models.configuration.Application("Game", GAME);
        game.setWeekAccessTime(blockedWeek);
        pl.fenvitix.data.models.configuration.Application reader = new pl.fenvitix.data.models.configuration.Application("Reader", READER);
        // Seven null entries give the reader no entry for today, which the third row shows as
        // 2/1440 min, 120 s of use being 2 min.
        reader.setWeekAccessTime(new ArrayList<>(Collections.nCopies(7, (AccessTime) null)));
        // The middle tuple's package is not among the given applications, so its row is the one
        // with no limit and shows the clock icon.
        View[] rows = bindRows(new MostUsedAppsStatisticAdapter(Arrays.asList(new PackageTimeTupleSum(600, GAME),
                new PackageTimeTupleSum(300, "com.example.other"), new PackageTimeTupleSum(120, READER)), app, Arrays.asList(game, reader), prefs));

        assertEquals(app.getString(R.string.dash_zablok), text(rows[0], R.id.time));
        assertEquals(R.drawable.ic_time, shadowOf(((ImageView) rows[1].findViewById(R.id.time_clock)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.dash_limit) + " 2/1440 min", text(rows[2], R.id.time));

        // With an empty application list the row must still bind and show the name Game, without
        // any configured application to take it from.
        rows = bindRows(new MostUsedAppsStatisticAdapter(Collections.singletonList(new PackageTimeTupleSum(60, GAME)), app, Collections.emptyList(), prefs));
        assertEquals("Game", text(rows[0], R.id.number));
    }

    @Test
    public void protectionGoesOffOnlyWithTheRightPinAndOnAgainWithAnAlert() throws InterruptedException {
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        DashboardFragment dashboard = (DashboardFragment) shown(home);
        // While protection is on, this button only starts TurnOffProtectionActivity and leaves the
        // flag as it is.
        tap(dashboard.turnOffButtonBackground);
        Intent off = shadowOf(home).getNextStartedActivity();
        assertEquals(TurnOffProtectionActivity.class.getName(), off.getComponent().getClassName());

        TurnOffProtectionActivity turnOff = Robolectric.buildActivity(TurnOffProtectionActivity.class, off).setup().get();
        tap(turnOff.findViewById(R.id.turn_off_button_layout));
        PinTurnOffProtectionFragment pin = (PinTurnOffProtectionFragment) shown(turnOff);
        // the PIN screen is the activity's hint
        turnOff.getHintShowable().showHint();
        // showHint on the PIN screen raises a dialog whose message is the create-PIN hint.
        assertEquals(app.getString(R.string.hint_create_pin), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());

        // The check runs as soon as four digits are set: the hash of 1111 differs from the stored
        // one, so an error is shown, the activity stays and IS_PROTECTED stays true.
        pin.otpView.setText("1111");
        assertEquals(app.getString(R.string.pin_err), pin.otpView.getError().toString());
        assertFalse(turnOff.isFinishing());
        assertTrue(prefs.getBoolean("IS_PROTECTED", false));

        // SendingService is created before the right PIN is entered, since the protection-off
        // alert that follows is awaited in what ParentSide received.
        Robolectric.buildService(SendingService.class).create();
        pin.otpView.setText("1234");
        assertTrue(turnOff.isFinishing());
        assertFalse(prefs.getBoolean("IS_PROTECTED", true));
        Await.until("protection_off alert sent", () -> parentServer.sent().toString().contains(Alert.TYPE_PROTECTION_OFF));

        // back on the dashboard: protection is off and the button turns it on again
        controller.pause().resume();
        assertEquals(app.getString(R.string.label_protection_off), dashboard.mainText.getText().toString());
        // With protection off the same button turns it on again directly, without a PIN, and
        // stores a protection_on alert in alertsManager.
        tap(dashboard.turnOffButtonBackground);
        assertTrue(prefs.getBoolean("IS_PROTECTED", false));
        assertEquals(app.getString(R.string.label_protection_on), dashboard.mainText.getText().toString());
        boolean stored = false;
        for (Alert alert : dashboard.alertsManager.get()) {
            stored |= "protection_on".equals(alert.getType());
        }
        assertTrue(stored);
        // Exactly one SendDataEvent is posted over the whole flow, both the turn-off and the
        // turn-on included.
        assertEquals(1, posted.size());
    }

    @Test
    public void withoutALicenceTheDashboardStopsProtection() {
        // With the license entry removed, opening the dashboard alone must clear IS_PROTECTED and
        // show protection off.
        prefs.edit().remove("license").apply();
        DashboardFragment dashboard = (DashboardFragment) shown(openHome().get());
        assertFalse(prefs.getBoolean("IS_PROTECTED", true));
        assertEquals(app.getString(R.string.label_protection_off), dashboard.mainText.getText().toString());
    }

    @Test
    public void callSmsSosAndChatButtonsStartWhatTheyStart() {
        // Registers a messaging activity for the smsto intent to the primary number, so the SMS
        // button's intent resolves to an activity.
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "com.android.messaging";
        messages.activityInfo.name = "com.android.messaging.ui.ConversationActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:600100200")), messages);
        HomeActivity home = openHome().get();
        View dashboard = shown(home).getView();

        // The call button starts ACTION_CALL to the primary number set in afterSetup.
        tap(dashboard.findViewById(R.id.call));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:600100200", call.getDataString());

        tap(dashboard.findViewById(R.id.sms));
        assertEquals("smsto:600100200", shadowOf(home).getNextStartedActivity().getDataString());

        tap(dashboard.findViewById(R.id.sos));
        // The SOS start is read from the application's shadow, not the activity's, so
        // PanicActivity is started through the application context.
        assertEquals(PanicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(dashboard.findViewById(R.id.chat));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The default passed is true, so this passes only when IS_ACTIVE is present and set to
        // false.
        assertFalse(chat.getBooleanExtra("IS_ACTIVE", true));
    }

    /** Each lost permission in turn: HomeActivity shows its screen, whose button opens the settings. */
    @Test
    public void homeOpensTheLostPermissionScreenOfEachMissingPermission() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, AdminReceiver.class);

        // An empty enabled-services setting removes the accessibility grant that grantAll gave in
        // afterSetup.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        // HomeActivity is started directly, not through WelcomeActivity; only this first case
        // keeps its controller, to check the return from the settings.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        Fragment screen = shown(home);
        assertTrue(screen instanceof PermissionAccesibilityNotValidFragment);
        assertEquals(app.getString(R.string.cannot_turn_on_protection_accessibility), text(screen.getView(), R.id.textScreen));
        tap(screen.getView().findViewById(R.id.welcome_start_button));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // granted in the settings: back in the app the dashboard returns
        PhoneSetup.grantAccessibility(app);
        controller.pause().resume();
        assertTrue(shown(home) instanceof DashboardFragment);

        // Each following case removes one grant, checks its screen and button in a fresh activity,
        // then restores the grant so the next case has only its own one missing.
        dpm.removeActiveAdmin(admin);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        screen = shown(home);
        assertTrue(screen instanceof PermissionAdminNotValidFragment);
        tap(screen.getView().findViewById(R.id.welcome_start_button));
        // The admin screen is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        PhoneSetup.grantAdmin(app);

        ShadowSettings.setCanDrawOverlays(false);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        screen = shown(home);
        assertTrue(screen instanceof PermissionOverlayNotValidFragment);
        tap(screen.getView().findViewById(R.id.welcome_start_button));
        // A lost overlay grant opens the app's details settings here, while the wizard's overlay
        // row opens the overlay settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        PhoneSetup.grantOverlay();

        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CONTACTS);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        screen = shown(home);
        assertTrue(screen instanceof PermsNotValidFragment);
        tap(screen.getView().findViewById(R.id.welcome_start_button));
        // A missing runtime permission is requested in the app instead of in the settings, so the
        // shadow records a permission request.
        assertNotNull(shadowOf(home).getLastRequestedPermission());

        PhoneSetup.grantRuntime(app);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        assertTrue(shown(home) instanceof DashboardFragment);
    }

    @Test
    public void debugScreenButtonsDoWhatTheirHandlersDo() throws InterruptedException {
        HomeActivity home = openHome().get();
        tap(shown(home).getView().findViewById(R.id.user_debug));
        DebugFragment debug = (DebugFragment) shown(home);
        View v = debug.getView();

        // the web filter flag is set against what the button showed
        boolean shown = configuration.isWWWProtectionActive();
        // The button label shows the current flag, and a tap writes the opposite value straight
        // into the profile.
        assertEquals("XXX: " + shown, debug.xxxButton.getText().toString());
        tap(debug.xxxButton);
        assertEquals(!shown, configuration.getConfiguration().getProfile().getIsWWWProtected());

        tap(v.findViewById(R.id.sendTestData));
        // sendTestData posts one SendDataEvent, seen through the subscriber registered in
        // afterSetup.
        assertEquals(1, posted.size());

        tap(v.findViewById(R.id.getPinHash));
        // getPinHash copies the stored PIN hash into the edit text.
        assertEquals(prefs.getString("pin", null), debug.editTextDebug.getText().toString());

        debug.editTextDebug.setText("com.example.debug");
        // addStats stores a duration row under the package typed into the edit text; the test
        // waits for it in the database instead of checking at once.
        tap(v.findViewById(R.id.addStats));
        Await.until("debug stats stored", () -> App.getInstance().timeMonitor.getDb().appDurationDao()
                .getWholeDatabase(0L).stream().anyMatch(d -> "com.example.debug".equals(d.getPackageName())));

        tap(v.findViewById(R.id.bedtme));
        Intent block = shadowOf(home).getNextStartedActivity();
        assertEquals(BlockingActivity.class.getName(), block.getComponent().getClassName());
        assertEquals(BlockingActivity.BEDTIME, block.getStringExtra(BlockingActivity.TYPE));
        // The daily-limit button opens BlockingActivity too, with type APP and LOCK_PIN_KEY set to
        // true.
        tap(v.findViewById(R.id.daily_limit));
        block = shadowOf(home).getNextStartedActivity();
        assertEquals(BlockingActivity.APP, block.getStringExtra(BlockingActivity.TYPE));
        assertTrue(block.getBooleanExtra(BlockingActivity.LOCK_PIN_KEY, false));

        tap(v.findViewById(R.id.oppoFloatWin));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
        tap(v.findViewById(R.id.ustawienia));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // back leaves the debug screen for the dashboard
        home.onBackPressed();
        // shown idles the looper, so the back press has popped the debug screen before the
        // container is read.
        assertTrue(shown(home) instanceof DashboardFragment);
    }

    /** The find-my-phone alert: silent without an alarm tone; with one, its button and its end stop the sound. */
    @Test
    public void findMyPhoneAlarmStopsWithItsButtonAndIsSilentWithoutATone() {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener records every MediaPlayer created from now on, so the silent case is proven
        // by none being created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        FragmentActivity silent = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        silent.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindMyPhoneFragment()).commitNow();
        assertTrue(players.isEmpty());

        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // Sets the alarm tone and registers media info for the same data source, which the shadow
        // player needs to accept and play it.
        Settings.System.putString(app.getContentResolver(), Settings.System.ALARM_ALERT, tone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FindMyPhoneFragment alert = new FindMyPhoneFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, alert).commitNow();
        // The silent fragment created no player, so the first one recorded belongs to this alert.
        MediaPlayer alarm = players.get(0);
        assertTrue(alarm.isPlaying());
        tap(alert.getView().findViewById(R.id.button));
        assertFalse(alarm.isPlaying());
        // Destroying the activity takes the fragment down with it, and the player must end up
        // released, which the shadow reports as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(alarm).getState());
    }
}
