package pl.fenvitix.safemob.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.AppDurationDAO;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.events.PanicAlertEvent;
import pl.fenvitix.safemob.events.SendStatsResponseSuccessEvent;
import pl.fenvitix.safemob.models.License;

/** Protection on and off, and the sending of app use, alerts and the SOS alert to the parent side. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionServicesTest {

    private final App app = App.getInstance();
    private final List<Long> sentIds = new CopyOnWriteArrayList<>();

    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    @Subscribe
    public void onEvent(SendStatsResponseSuccessEvent<?> event) {
        sentIds.addAll(event.getIdsEvent());
    }

    @Test
    public void protectionOnStartsBothServicesInTheForegroundAndOffStopsThem() {
        app.configurationManager.startProtection();
        List<String> started = new ArrayList<>();
        ShadowApplication shadowApp = shadowOf(app);
        for (Intent intent = shadowApp.getNextStartedService(); intent != null; intent = shadowApp.getNextStartedService()) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(SafemobService.class.getName()));
        assertTrue(started.toString(), started.contains(SendingService.class.getName()));

        Service protection = Robolectric.buildService(SafemobService.class).create().startCommand(0, 1).get();
        Service sending = Robolectric.buildService(SendingService.class).create().startCommand(0, 1).get();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (Service service : new Service[]{protection, sending}) {
            Notification foreground = shadowOf(service).getLastForegroundNotification();
            assertNotNull(notifications.getNotificationChannel(foreground.getChannelId()));
        }

        app.configurationManager.stopProtection();
        assertTrue(shadowOf(protection).isStoppedBySelf());
        assertTrue(shadowOf(sending).isStoppedBySelf());
    }

    @Test
    public void appUseAndAlertsGoToTheParentSideWithALicenceAndAreMarkedSent() throws Exception {
        SendingService sending = Robolectric.buildService(SendingService.class).create().get();
        AppDurationDAO appDurations = sending.timeMonitor.getDb().appDurationDao();
        AppDuration use = new AppDuration(0, 60, "com.example.game", false);
        use.setShouldBeSent(true);
        appDurations.insert(use);
        sending.alertsManager.add(new Alert(Alert.TYPE_PROTECTION_ON, "on", "2026-01-01T10:00:00+0100"));
        app.eventBus.register(this);

        // No licence: nothing leaves the phone.
        sending.onStartCommand(null, 0, 1);
        assertEquals(1, appDurations.loadAllBySentStatus(true).size());
        assertFalse(parentServer.sent().has("appStatistics"));

        License license = new License();
        license.setLicenseKey("licence-key");
        sending.licenseManager.saveLicense(license);
        long id = appDurations.loadAllBySentStatus(true).get(0).getId();
        sending.onStartCommand(null, 0, 2);
        Await.until("rows and alert marked sent", () -> appDurations.loadAllBySentStatus(true).isEmpty()
                && Boolean.TRUE.equals(sending.alertsManager.get().get(0).getAlertSMSstat()));

        assertEquals(List.of(id), sentIds);
        JsonObject sent = parentServer.sent();
        JsonObject stat = sent.getAsJsonArray("appStatistics").get(0).getAsJsonObject();
        assertEquals("com.example.game", stat.get("packageName").getAsString());
        assertEquals(60, stat.get("activeSeconds").getAsInt());
        assertEquals("on", sent.getAsJsonArray("alerts").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void sosAlertWithItsPositionGoesToTheParentSideWithALicenceAndIsMarkedSent() throws Exception {
        SendingService sending = Robolectric.buildService(SendingService.class).create().get();
        Location position = new Location("fused");
        position.setLatitude(52.25);
        position.setLongitude(21.0);
        sending.locationManager.lastLocation = position;
        app.eventBus.post(new PanicAlertEvent(PanicAlertEvent.Type.unlockedScreen));
        assertFalse(parentServer.sent().has("alertLocalizations"));

        License license = new License();
        license.setLicenseKey("licence-key");
        sending.licenseManager.saveLicense(license);
        // The next SOS goes at once, with the one that waited.
        app.eventBus.post(new PanicAlertEvent(PanicAlertEvent.Type.unlockedScreen));
        Await.until("both panic alerts marked sent", () -> sending.alertLocalizationProviderManager.get().stream()
                .allMatch(AlertLocalization::getAlertSMSstat));
        assertEquals(2, parentServer.sent().getAsJsonArray("alertLocalizations").size());

        JsonObject panic = parentServer.sent().getAsJsonArray("alertLocalizations").get(0).getAsJsonObject();
        assertEquals(AlertLocalization.PANIC, panic.get("type").getAsString());
        assertEquals("52.25", panic.get("latitude").getAsString());
        assertEquals("21.0", panic.get("longitude").getAsString());
    }

    @Test
    public void theLastFixGoesToTheParentSideEveryLocationIntervalWhileProtectionRuns() throws Exception {
        SendingService sending = Robolectric.buildService(SendingService.class).create().get();
        License license = new License();
        license.setLicenseKey("licence-key");
        sending.licenseManager.saveLicense(license);
        ServiceController<SafemobService> protection = Robolectric.buildService(SafemobService.class).create();
        int interval = app.configurationManager.getNotifyLocationInterval();
        ShadowLooper.idleMainLooper(interval, TimeUnit.SECONDS);
        assertTrue("no fix, no row", sending.updateLocalizationProviderManager.get().isEmpty());

        Location position = new Location("fused");
        position.setLatitude(50.06);
        position.setLongitude(19.94);
        sending.locationManager.lastLocation = position;
        ShadowLooper.idleMainLooper(interval, TimeUnit.SECONDS);
        Await.until("position sent and deleted", () -> parentServer.sent().has("localizations")
                && sending.updateLocalizationProviderManager.get().isEmpty());
        JsonObject sent = parentServer.sent().getAsJsonArray("localizations").get(0).getAsJsonObject();
        assertEquals("50.06", sent.get("latitude").getAsString());
        assertEquals("19.94", sent.get("longitude").getAsString());

        protection.destroy();
        ShadowLooper.idleMainLooper(interval, TimeUnit.SECONDS);
        assertEquals("stopped with the service", 1, parentServer.sent().getAsJsonArray("localizations").size());
    }
}
