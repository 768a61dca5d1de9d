package pl.fenvitix.safemob.receivers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.telecom.TelecomManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.PanicActivity;
import pl.fenvitix.safemob.events.PanicAlertEvent;
import pl.fenvitix.safemob.events.SetSosRunning;
import pl.fenvitix.safemob.services.SafemobService;

/** The SOS button, the ten-second countdown of PanicActivity, its alert and its cancel. */
@RunWith(RobolectricTestRunner.class)
public class PanicTest {

    private final App app = App.getInstance();
    private final List<Object> events = new CopyOnWriteArrayList<>();

    /** A phone's default SMS and call apps, which the alert makes usable. */
    @Before
    public void listen() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        app.eventBus.register(this);
    }

    @Subscribe
    public void onEvent(PanicAlertEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(SetSosRunning event) {
        events.add(event.getRunning());
    }

    @Test
    public void sosButtonOfTheProtectionNotificationOpensTheCountdown() throws Exception {
        Robolectric.buildService(SafemobService.class).create();
        Notification protection = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(SafemobService.NOTIFICATION_ID);
        protection.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();

        assertEquals(PanicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(true), events);
    }

    @Test
    public void countdownEndsInThePanicAlertAndTheSosDialog() {
        ActivityController<PanicActivity> panic = Robolectric.buildActivity(PanicActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(events.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(events.get(0) instanceof PanicAlertEvent);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        panic.pause().stop().destroy();
        assertFalse(PanicActivity.IS_RUNNING);
    }

    @Test
    public void cancelStopsTheCountdownAndLeaves() {
        ActivityController<PanicActivity> panic = Robolectric.buildActivity(PanicActivity.class).setup();
        panic.get().findViewById(R.id.cancel_button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertTrue(events.isEmpty());
        assertTrue(panic.get().isFinishing());
        assertFalse(PanicActivity.IS_RUNNING);
    }

    @Test
    public void afterRotationOnlyTheNewCountdownRuns() {
        ActivityController<PanicActivity> panic = Robolectric.buildActivity(PanicActivity.class).setup();
        TextView oldCounter = panic.get().findViewById(R.id.text_counter);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        panic.recreate();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        String oldShown = oldCounter.getText().toString();
        boolean alertedEarly = events.stream().anyMatch(event -> event instanceof PanicAlertEvent);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        panic.pause().stop().destroy();

        assertNotEquals("the old screen's countdown has stopped", "0", oldShown);
        assertFalse(alertedEarly);
        assertEquals(1, events.stream().filter(event -> event instanceof PanicAlertEvent).count());
    }
}
