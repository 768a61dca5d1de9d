package pl.fenvitix.safemob.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ProfileEdit;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.EnableParentBlockEventIMM;
import pl.fenvitix.safemob.fragments.BlockingFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentImmidietly;
import pl.fenvitix.safemob.fragments.config.signin.PinWebFragment;

/**
 * What MonitorService sees (windows coming to the front, their node trees) through SafemobService
 * and the parsers to the block screens and the app use to be sent; and the parent's block.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockingTest {

    private final App app = App.getInstance();
    private final ConfigurationManager configurationManager = app.configurationManager;
    private MonitorService monitor;

    @Before
    public void startServices() {
        Robolectric.buildService(SafemobService.class).create();
        monitor = Robolectric.buildService(MonitorService.class).create().get();
        InstalledApps.add(app, "com.example.game", "Game", 0);
        InstalledApps.add(app, "com.example.notes", "Notes", 1);
    }

    private void show(int type, String packageName, AccessibilityNodeInfo root) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(packageName);
        shadowOf(monitor).setRootInActiveWindow(root);
        monitor.onAccessibilityEvent(event);
    }

    /** A text view in the window's node tree. */
    private static AccessibilityNodeInfo addView(AccessibilityNodeInfo root, String viewId, String text) {
        AccessibilityNodeInfo view = AccessibilityNodeInfo.obtain();
        view.setViewIdResourceName(viewId);
        view.setText(text);
        shadowOf(root).addChild(view);
        return view;
    }

    /** The block screen the intent opens, and its fragment. */
    private static Fragment screenOf(Intent intent) {
        assertEquals(BlockingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BlockingActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void editProfile(Consumer<JsonObject> edit) {
        configurationManager.setConfiguration(ProfileEdit.edited(configurationManager.getConfiguration(), edit));
    }

    @Test
    public void blockedAppOpensItsPinScreenAndAnAllowedAppNone() {
        show(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.notes", null);
        assertNull(shadowOf(app).getNextStartedActivity());

        show(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.game", null);
        Intent blocked = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockingActivity.APP, blocked.getStringExtra(BlockingActivity.TYPE));
        assertEquals("com.example.game", blocked.getStringExtra(BlockingActivity.PACKAGE_KEY));
        assertTrue(screenOf(blocked) instanceof PinAppFragment);
    }

    @Test
    public void browserShowingABlockedSiteIsLeftForTheWebsiteBlockScreen() {
        configurationManager.startProtection();
        editProfile(profile -> {
            JsonArray categories = new JsonArray();
            categories.add("blocked.example");
            profile.add("protectedWWWCategories", categories);
        });
        shadowOf(app).clearNextStartedActivities();
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo urlBar = addView(root, "com.android.chrome:id/url_bar", "allowed.example/news");

        show(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, "com.android.chrome", root);
        assertNull(shadowOf(app).getNextStartedActivity());

        urlBar.setText("blocked.example/page");
        show(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, "com.android.chrome", root);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(monitor).getGlobalActionsPerformed());
        Intent blocked = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockingActivity.WEB, blocked.getStringExtra(BlockingActivity.TYPE));
        assertEquals("blocked.example/page", blocked.getStringExtra(BlockingActivity.MESSAGE_KEY));
        assertTrue(screenOf(blocked) instanceof PinWebFragment);
    }

    @Test
    public void bedTimeAndTheParentsBlockOpenTheirScreens() {
        editProfile(profile -> {
            JsonObject bedTime = new JsonObject();
            bedTime.addProperty("weekDay", 127);
            bedTime.addProperty("dayTimePeriodSecondsFrom", 0);
            bedTime.addProperty("dayTimePeriodSecondsTo", 86399);
            profile.add("bedTime", bedTime);
        });
        show(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.notes", null);
        Intent bedTime = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockingActivity.BEDTIME, bedTime.getStringExtra(BlockingActivity.TYPE));
        assertTrue(screenOf(bedTime) instanceof BlockingFragment);

        app.eventBus.post(new EnableParentBlockEventIMM("Homework first", 30));
        Intent parent = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockingActivity.PARENT_IMM, parent.getStringExtra(BlockingActivity.TYPE));
        assertEquals("Homework first", parent.getStringExtra(BlockingActivity.MESSAGE_KEY));
        assertEquals(30, parent.getIntExtra("left", 0));
        assertTrue(screenOf(parent) instanceof PinParentBlockFragmentImmidietly);
    }

    @Test
    public void videoTitleOnScreenIsStoredAsAppUseToBeSent() throws Exception {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        addView(root, "com.google.android.youtube:id/title", "Cartoons");
        show(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, "com.google.android.youtube", root);
        Await.until("the title stored", () -> !app.timeMonitor.getDb().appDurationDao().loadAllBySentStatus(true).isEmpty());
        AppDuration row = app.timeMonitor.getDb().appDurationDao().loadAllBySentStatus(true).get(0);
        assertEquals("com.google.android.youtube", row.getPackageName());
        assertEquals("title", row.getSubtype());
        assertEquals("Cartoons", row.getTitle());
    }

    @Test
    public void closedAppPinScreenStopsCheckingTheAppsUse() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            show(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.game", null);
            ActivityController<BlockingActivity> screen = Robolectric.buildActivity(BlockingActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            PinAppFragment pin = (PinAppFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
            int[] checks = {0};
            pin.timeMonitor = new TimeMonitor(null, null, null) {
                @Override
                public AppDurationDatabase getDb() {
                    checks[0]++;
                    return app.timeMonitor.getDb();
                }
            };
            // every 9 s the screen checks the app's use of today
            long end = System.currentTimeMillis() + 5000;
            while (checks[0] == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                clock.advanceTimeBy(9, TimeUnit.SECONDS);
            }
            assertEquals(1, checks[0]);

            screen.pause().stop().destroy();
            end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                clock.advanceTimeBy(9, TimeUnit.SECONDS);
            }
            assertEquals(1, checks[0]);
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** The parent's block: a wrong PIN is told, and the SMS button opens the messaging app, which stays in front. */
    @Test
    public void parentsBlockShowsAWrongPinAndLetsTheSmsButtonOpenTheMessagingApp() {
        ComponentName main = InstalledApps.install(app, "com.example.sms");
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        app.sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT", true)
                .putString("pin", Hashing.sha256().hashString("1234", Charsets.UTF_8).toString()).apply();
        ActivityController<BlockingActivity> block = Robolectric.buildActivity(BlockingActivity.class,
                new Intent(app, BlockingActivity.class).putExtra(BlockingActivity.TYPE, BlockingActivity.PARENT)).setup();
        PinParentBlockFragment screen = (PinParentBlockFragment) block.get().getSupportFragmentManager().findFragmentById(R.id.container);

        screen.pinEntryView.setText("111");
        screen.pinEntryView.append("1");
        assertEquals(app.getString(R.string.pin_err), ShadowToast.getTextOfLatestToast());

        shadowOf(app).clearNextStartedActivities();
        block.get().findViewById(R.id.sms).performClick();
        ShadowLooper.idleMainLooper();
        block.pause().stop();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertNull("the block screen is not brought back over it", shadowOf(app).getNextStartedActivity());

        // back on the block screen, leaving it brings it back
        block.start().resume().pause();
        assertEquals(BlockingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
