/*
 * Checks what gets blocked at a given moment by fixing the Joda clock to a Wednesday and changing
 * the configuration between checks. Some tests post accessibility events to a running
 * SafemobService and read which BlockingActivity screen it starts. Others call the bed-time and
 * app-time checks directly, using a PinAppFragment that is injected but never attached. Every test
 * freezes the clock with at(), and the @After method gives the real clock back.
 */
package pl.fenvitix.safemob.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsAdapter;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.AppDurationDAO;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.ApplicationControl;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ProfileEdit;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.AccessibilityEventCopy;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment;
import pl.fenvitix.safemob.models.BedTime;
import pl.fenvitix.safemob.services.SafemobService;

/**
 * What is blocked now: bed time, the phone's daily limit, an app the parent blocked, an app's
 * daily window and limit.
 */
@RunWith(RobolectricTestRunner.class)
public class DayLimitsTest {

    /**
     * 127 has the low seven bits set, one bit per week day.
     */
    private static final int EVERY_DAY = 127;
    /** Wednesday is day 2 of DeviceInfo.todayInt, so its bit is 1 << 2. */
    private static final int NOT_WEDNESDAY = EVERY_DAY & ~(1 << 2);

    private final App app = App.getInstance();
    private final ConfigurationManager configuration = app.configurationManager;

    @After
    public void realClock() {
        // at() freezes Joda time for everything that runs afterward, so each test must restore the
        // system clock.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void at(int hour, int minute) {
        // Only the hour and minute change between calls; the day stays a Wednesday, so
        // NOT_WEDNESDAY always clears today's bit.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 16, hour, minute).getMillis()); // a Wednesday
    }

    /** The bed time as the parent's configuration brings it (the profile has no setter). */
    private void bedTime(int from, int to, int weekDays) {
        // from and to are seconds since midnight. With 21 * 3600 and 7 * 3600 the period crosses
        // midnight, from 75600 to 25200.
        configuration.setConfiguration(ProfileEdit.edited(configuration.getConfiguration(),
                profile -> profile.add("bedTime", new Gson().toJsonTree(new BedTime(from, to, weekDays)))));
    }

    /** The app-lock screen with its fields from the graph (it decides an app's time). */
    private PinAppFragment pinScreen() {
        // Only injected, never attached, so only its injected fields and private methods are
        // usable.
        PinAppFragment fragment = new PinAppFragment();
        app.getAppComponent().inject(fragment);
        return fragment;
    }

    /** The app the service sees in front, as the accessibility service reports it. */
    private Intent screenFor(String packageName) {
        // The accessibility event is wrapped and posted on the event bus, which is how the
        // protection service learns which app is in front.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        app.eventBus.post(new AccessibilityEventCopy(event));
        // This is null if no activity was started, which the tests use to mean the app opened.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void protectionServiceShowsBedTimeOrTheBlockedAppScreen() {
        // Setting up the service is what makes it react to the posted accessibility events.
        Robolectric.setupService(SafemobService.class);
        InstalledApps.add(app, "com.example.game", "Game", 0);
        // Activities started during setup are cleared, so screenFor sees only what its own event
        // started.
        shadowOf(app).clearNextStartedActivities();

        // At 22:00, inside a 21:00 to 07:00 bed time, even an app the parent did not block gets
        // the bed-time screen, and the screen carries that app's package.
        at(22, 0);
        bedTime(21 * 3600, 7 * 3600, EVERY_DAY);
        Intent bed = screenFor("com.example.chat");
        assertEquals(BlockingActivity.BEDTIME, bed.getStringExtra(BlockingActivity.TYPE));
        assertEquals("com.example.chat", bed.getStringExtra(BlockingActivity.PACKAGE_KEY));

        // At noon the same bed time is outside its period, so the game's own block shows, with the
        // app's label.
        at(12, 0);
        Intent blocked = screenFor("com.example.game");
        assertEquals(BlockingActivity.APP, blocked.getStringExtra(BlockingActivity.TYPE));
        assertEquals("Game", blocked.getStringExtra(BlockingActivity.APP_NAME_KEY));
        assertNull("an app the parent did not block opens", screenFor("com.example.chat"));
    }

    @Test
    public void bedTimeFollowsItsPeriodAndWeekDays() {
        DayManager days = pinScreen().dayManager;
        bedTime(21 * 3600, 7 * 3600, EVERY_DAY);
        // 06:00 falls in the part of the period after midnight.
        at(6, 0);
        assertTrue("past midnight", configuration.getBedTime(days));
        at(12, 0);
        assertFalse(configuration.getBedTime(days));
        at(22, 0);
        // The same period on a mask without Wednesday's bit is off, even at 22:00.
        bedTime(21 * 3600, 7 * 3600, NOT_WEDNESDAY);
        assertFalse("not on this week day", configuration.getBedTime(days));
        at(12, 30);
        // A period that ends on the same day: 12:00 to 13:00 contains 12:30.
        bedTime(12 * 3600, 13 * 3600, EVERY_DAY);
        assertTrue("within one day", configuration.getBedTime(days));
        bedTime(12 * 3600, 13 * 3600, 0);
        assertFalse("mask 0 is off", configuration.getBedTime(days));
    }

    @Test
    public void appIsAllowedWithinItsWindowUntilTodaysUseReachesTheLimit() throws Exception {
        PinAppFragment fragment = pinScreen();
        // checkTime is private, so it is called through reflection; it takes the application and
        // today's use in seconds.
        Method checkTime = PinAppFragment.class.getDeclaredMethod("checkTime", Application.class, int.class);
        checkTime.setAccessible(true);
        Application game = new Application("Game", "com.example.game");
        // Every day, 08:00 to 20:00, with a limit of 3600 seconds a day.
        game.setAccessTime(new AccessTime(EVERY_DAY, 8 * 3600, 20 * 3600, 3600));

        // The use counted is today's, as the screen sums it from midnight.
        AppDurationDAO use = fragment.timeMonitor.getDb().appDurationDao();
        // 3000 seconds are logged at 23:00 the day before; they lie before today's midnight and
        // must not be counted.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 23, 0).getMillis());
        use.insert(new AppDuration(0, 3000, "com.example.game", false));
        at(9, 0);
        use.insert(new AppDuration(0, 3000, "com.example.game", false));
        at(12, 0);
        long midnight = new DateTime().withTimeAtStartOfDay().getMillis();
        // Only the 09:00 row counts, so today is 3000, under 3600.
        int today = use.loadTotalTimeByPackageName(new String[]{"com.example.game"}, midnight).getTotalTime();
        assertTrue("time left", (Boolean) checkTime.invoke(fragment, game, today));
        // Another 600 seconds makes 3600. Equal to the limit is already used up.
        use.insert(new AppDuration(0, 600, "com.example.game", false));
        today = use.loadTotalTimeByPackageName(new String[]{"com.example.game"}, midnight).getTotalTime();
        assertFalse("limit used up", (Boolean) checkTime.invoke(fragment, game, today));
        at(20, 0);
        // At exactly 20:00 the app is still allowed with no use counted.
        assertTrue("the end is inclusive", (Boolean) checkTime.invoke(fragment, game, 0));
        at(21, 0);
        assertFalse("outside the allowed hours", (Boolean) checkTime.invoke(fragment, game, 0));
        at(12, 0);
        game.setAccessTime(new AccessTime(NOT_WEDNESDAY, 8 * 3600, 20 * 3600, 3600));
        assertFalse("not on this week day", (Boolean) checkTime.invoke(fragment, game, 0));
    }

    @Test
    public void protectionServiceEnforcesTheDailyLimitUnlessGrantedAndEachAppsOwnLimit() {
        Robolectric.setupService(SafemobService.class);
        InstalledApps.add(app, "com.example.game", "Game", 1);
        InstalledApps.add(app, "com.example.notes", "Notes", 1);
        Application game = new Application("Game", "com.example.game");
        // The game may run all day (0 to 86340 seconds, which is 23:59) but only 40 minutes. Notes
        // may run 08:00 to 20:00 with 86340 seconds, so its own limit never binds.
        game.setAccessTime(new AccessTime(EVERY_DAY, 0, 86340, 40 * 60));
        Application notes = new Application("Notes", "com.example.notes");
        notes.setAccessTime(new AccessTime(EVERY_DAY, 8 * 3600, 20 * 3600, 86340));
        ApplicationControl control = configuration.getConfiguration().getProfile().getApplicationControl();
        control.setApplication(List.of(game, notes));
        // The phone-wide limit is 30 minutes on every day.
        control.getGlobalAccessTime().forEach(day -> day.setDuration(30 * 60));
        at(12, 0);
        // The game has used 45 minutes and notes 28. Notes alone is under 30 minutes, yet the test
        // expects notes blocked with the parent screen.
        app.timeMonitor.getDb().appDurationDao().insert(new AppDuration(0, 45 * 60, "com.example.game", false));
        app.timeMonitor.getDb().appDurationDao().insert(new AppDuration(0, 28 * 60, "com.example.notes", false));
        shadowOf(app).clearNextStartedActivities();

        Intent limit = screenFor("com.example.notes");
        assertEquals(BlockingActivity.PARENT, limit.getStringExtra(BlockingActivity.TYPE));
        // Opening BlockingActivity with the started intent shows PinParentBlockFragment in its
        // container.
        PinParentBlockFragment screen = (PinParentBlockFragment) Robolectric.buildActivity(BlockingActivity.class, limit)
                .setup().get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("the PIN adds 15 minutes", app.getString(R.string.parent_permit) + " 15m", screen.titleView.getText().toString());
        assertTrue(app.sharedPreferences.getBoolean("BLOCKED_BY_PARENT", false));
        assertEquals(BlockingActivity.PARENT, screenFor("com.example.game").getStringExtra(BlockingActivity.TYPE));
        List<Alert> alerts = SafemobAlertsAdapter.getAlerts(app.getContentResolver(), -1);
        // Two apps were blocked, but only one limit-exceeded alert is stored.
        assertEquals("one alert a day", 1, alerts.size());
        assertEquals(Alert.TYPE_LIMIT_EXCEEDED, alerts.get(0).getType());

        // After time is granted for "all", the phone-wide block no longer applies.
        configuration.setTempAvailableTime("all", 60);
        assertNull("within its window and time", screenFor("com.example.notes"));
        // With the phone-wide block gone, the game is still over its own 40 minutes (45 used), so
        // it gets the app screen with the PIN lock.
        Intent overItsOwn = screenFor("com.example.game");
        assertEquals(BlockingActivity.APP, overItsOwn.getStringExtra(BlockingActivity.TYPE));
        assertTrue(overItsOwn.getBooleanExtra(BlockingActivity.LOCK_PIN_KEY, false));
    }
}
