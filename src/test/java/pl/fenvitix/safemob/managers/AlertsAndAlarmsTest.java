/*
 * Drives the protection service, the alarm receiver, location-state changes and geofence
 * transitions, then checks the notifications, alarms and SMS messages they produce. SMS text comes
 * from rows inserted into the alert-messages provider. Recipients and the on/off switch for SMS
 * alerts come from the live configuration object held by the App singleton. Location switches
 * reach the app as PROVIDERS_CHANGED broadcasts, with the main looper idled so receivers finish
 * before anything is asserted.
 */
package pl.fenvitix.safemob.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.SmsManager;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesProvider;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.configuration.AlertMsisdn;
import pl.fenvitix.data.models.configuration.Location;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.receivers.AlarmReceiver;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.services.GeofenceIntentService;
import pl.fenvitix.safemob.services.SafemobService;

/** The protection notification, the alarms SafemobAlarmManager sets, the SMS alerts. */
@RunWith(RobolectricTestRunner.class)
public class AlertsAndAlarmsTest {

    /**
     * Every test shares the App singleton, so configuration edits made here land in the same
     * objects the code under test reads.
     */
    private final App app = App.getInstance();
    private final ConfigurationManager configuration = app.configurationManager;

    @Test
    public void protectionNotificationCarriesTheSosButtonAndEveryChannelExists() {
        // Creating the service is enough to create the channels and post the ongoing notification;
        // it is not started.
        ServiceController<SafemobService> service = Robolectric.buildService(SafemobService.class).create();
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        // The channel id is the assertion message, so a failure names the missing channel.
        for (String channel : new String[]{NotificationManager.CHANNEL_PROTECTION, NotificationManager.CHANNEL_PANIC, NotificationManager.CHANNEL_CHAT}) {
            assertNotNull(channel, manager.getNotificationChannel(channel));
        }
        Notification protection = shadowOf(manager).getNotification(SafemobService.NOTIFICATION_ID);
        // The protection notification is posted on the panic channel, not the protection channel.
        assertEquals(NotificationManager.CHANNEL_PANIC, protection.getChannelId());
        assertTrue((protection.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The first action is the SOS button, and its pending intent must target PanicReceiver.
        Intent sos = shadowOf(protection.actions[0].actionIntent).getSavedIntent();
        assertEquals(PanicReceiver.class.getName(), sos.getComponent().getClassName());

        // Destroying the service must also remove its notification.
        service.destroy();
        assertNull(shadowOf(manager).getNotification(SafemobService.NOTIFICATION_ID));
    }

    @Test
    public void anAlarmReachesAlarmReceiverAndTheSameIdReplacesIt() {
        AlarmReceiver receiver = new AlarmReceiver();
        // Injection is what gives the receiver its SafemobAlarmManager; a bare new AlarmReceiver
        // has none.
        app.getAppComponent().inject(receiver);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // A second alarm with the same id replaces the first: one alarm at 2000 is left, not two.
        receiver.safemobAlarmManager.setAlarm(7, 1000L);
        receiver.safemobAlarmManager.setAlarm(7, 2000L);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(2000L, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm id comes back as the ALARM_ID extra. The default is 0, so a missing extra
        // would fail against 7.
        assertEquals(7, fired.getIntExtra(SafemobAlarmManager.ALARM_ID, 0));

        // The receiver starts SafemobService only after protection is on, which is set just before
        // the alarm is delivered.
        configuration.setIsProtected(true);
        receiver.onReceive(app, fired);
        assertEquals(SafemobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Cancelling by id alone must clear the alarm that was set under that id.
        receiver.safemobAlarmManager.cancelAlarm(7);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** The parent side's text for an alert type, in the phone's language. */
    private void smsText(String alertType, String text) {
        // The row's lang is the default locale's language, so it matches the phone's language when
        // the alert text is looked up.
        ContentValues row = new ContentValues();
        row.put("key", alertType);
        row.put("value", text);
        row.put("lang", Locale.getDefault().getLanguage());
        row.put("update_time", "1");
        app.getContentResolver().insert(SafemobAlertMessagesProvider.CONTENT_URI, row);
    }

    /**
     * Changes the shadow's location state, broadcasts the change, and idles the main looper so the
     * receivers have run before the caller asserts.
     */
    private void locationEnabled(boolean enabled) {
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(enabled);
        app.sendBroadcast(new Intent(android.location.LocationManager.PROVIDERS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void locationTurnedOffSendsTheSmsAlertOnceWhenSmsAlertsAreOn() {
        // Two recipients are configured. The shadow keeps only the last message sent, so the later
        // assertion checks the second number.
        configuration.getConfiguration().getAccount().setAlertMsisdn(Arrays.asList(
                new AlertMsisdn("+48500100200", "Mum"), new AlertMsisdn("+48500100300", "Dad")));
        configuration.setIsProtected(true);
        smsText(Alert.TYPE_LOCATION_OFF, "Location is off");
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());

        // With SMS alerts off, turning location off must send nothing.
        configuration.getConfiguration().getProfile().setAlertMsisdnEnabled(false);
        locationEnabled(false);
        assertNull("SMS alerts off", sms.getLastSentTextMessageParams());

        // Location is turned back on first, so the next off is a real change; the alert switch is
        // enabled in between.
        locationEnabled(true);
        configuration.getConfiguration().getProfile().setAlertMsisdnEnabled(true);
        locationEnabled(false);
        assertEquals("+48500100300", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Location is off", sms.getLastSentTextMessageParams().getText());
        // Clearing the last message lets the next assertion tell whether a second alert was sent.
        sms.clearLastSentTextMessageParams();
        locationEnabled(false);
        assertNull("one alert while it stays off", sms.getLastSentTextMessageParams());
    }

    @Test
    public void enteringAnAllowedPlaceSendsTheInAlertWithItsName() {
        configuration.getConfiguration().getAccount().setAlertMsisdn(Arrays.asList(new AlertMsisdn("+48500100200", "Mum")));
        configuration.getConfiguration().getProfile().setAlertMsisdnEnabled(true);
        // The in-alert's text is the stored text, a space, then the place name: "Arrived at" plus
        // "School".
        smsText(AlertLocalization.IN, "Arrived at");
        // The place is stored with id "7", the same request id as the geofence below, so the
        // transition can be matched to its name.
        app.geofenceManager.locationProviderManager.add(new Gson().fromJson(
                "{id:'7',name:'School',latitude:52.2,longitude:21.0,radius:150,enabled:true}", Location.class));
        // The geofence is written to a Parcel and marshalled to bytes, the form in which the list
        // is put into the intent extra.
        Parcel geofence = Parcel.obtain();
        ((Parcelable) new Geofence.Builder().setRequestId("7").setCircularRegion(52.2, 21.0, 150)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()).writeToParcel(geofence, 0);
        ArrayList<byte[]> triggering = new ArrayList<>(Collections.singletonList(geofence.marshall()));
        // onHandleIntent is called directly with the transition and the marshalled geofence list
        // as extras, with no service started.
        new GeofenceIntentService().onHandleIntent(new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", triggering));

        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+48500100200", sms.getDestinationAddress());
        assertEquals("Arrived at School", sms.getText());
    }
}
