package pl.fenvitix.safemob.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.fenvitix.data.events.SendConfigurationEvent;
import pl.fenvitix.data.events.StopSendingServiceEvent;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.UpdateLocalization;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.GetStatusForceSend;
import pl.fenvitix.safemob.events.NoProtectionEvent;
import pl.fenvitix.safemob.events.PanicAlertEvent;
import pl.fenvitix.safemob.events.SendAppStatsSECEvent;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.events.SendStatsResponseSuccessEvent;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.models.AppUsageDTO;
import pl.fenvitix.safemob.models.network.StatusResponse;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends what waits for the parent side, with a licence and a connection only: the app use rows
 * marked should_be_sent (SendAppStatsSECEvent, then SendStatsResponseSuccessEvent with their ids
 * marks them sent), the alerts and alert localizations with sms_stat 0, the location updates, and
 * the configuration when it changed. Runs in the foreground from StartSendingServiceEvent to
 * StopSendingServiceEvent; SendDataEvent sends at once.
 */
public class SendingService extends BaseService {

    public static final int NOTIFICATION_ID = 23432;

    @Inject
    public AlertLocalizationProviderManager alertLocalizationProviderManager;
    @Inject
    public AlertsManager alertsManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public String deviceId;
    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public EndpointService endpointService;
    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public LicenseManager licenseManager;
    @Inject
    public LocationManager locationManager;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public DateTimeFormatter parser;
    @Inject
    public RestManager restManager;
    @Inject
    public SafemobAlarmManager safemobAlarmManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public UpdateLocalizationProviderManager updateLocalizationProviderManager;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().getAppComponent().inject(this);
        eventBus.register(this);
        startForegroundServiceOreo(NOTIFICATION_ID, true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendData();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(StopSendingServiceEvent event) {
        stopSelf();
    }

    @Subscribe
    public void onEvent(SendDataEvent event) {
        sendData();
    }

    /** The parent asks for the device's status now (UPDATE_DEVICE_STATUS_PARAMS). */
    @Subscribe
    public void onEvent(GetStatusForceSend event) {
        sendData();
    }

    /** The child switched protection off with the PIN: the parent gets a "protection_off" alert. */
    @Subscribe
    public void onEvent(NoProtectionEvent event) {
        alertsManager.add(new Alert(Alert.TYPE_PROTECTION_OFF, "0", parser.print(new DateTime())));
        sendData();
    }

    private boolean canSend() {
        return licenseManager.isLicenseAvailable() && networkStateManager.isConnected();
    }

    public void sendData() {
        if (!canSend()) {
            Timber.d("Nothing sent: no licence or no connection");
            return;
        }
        Completable.fromAction(() -> {
            List<AppUsageDTO> appStats = new ArrayList<>();
            List<Long> ids = new ArrayList<>();
            for (AppDuration appDuration : timeMonitor.getDb().appDurationDao().loadAllBySentStatus(true)) {
                appStats.add(new AppUsageDTO(appDuration));
                ids.add(appDuration.getId());
            }
            if (!ids.isEmpty()) {
                eventBus.post(new SendAppStatsSECEvent(appStats, ids));
            }
            SendingIntentService.sendAlerts(this, endpointService, alertsManager, deviceId);
            sendLocalizations();
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, error -> Timber.e(error, "Sending failed"));
    }

    /**
     * Sends the alert localizations with sms_stat 0, then sets it to 1, and the location updates,
     * which are kept only until they are sent.
     */
    private void sendLocalizations() {
        List<AlertLocalization> alertLocalizations = new ArrayList<>();
        for (AlertLocalization alertLocalization : alertLocalizationProviderManager.get()) {
            if (!alertLocalization.getAlertSMSstat()) {
                alertLocalizations.add(alertLocalization);
            }
        }
        SendingIntentService.send("sendAlertLocalizations", alertLocalizations, endpointService.sendAlertLocalizations(deviceId, alertLocalizations),
                alertLocalization -> alertLocalizationProviderManager.updateAlarmStat(alertLocalization.getId(), true));
        List<UpdateLocalization> localizations = updateLocalizationProviderManager.get();
        SendingIntentService.send("sendLocalizations", localizations, endpointService.sendLocalizations(deviceId, localizations),
                localization -> updateLocalizationProviderManager.delete(localization.getId()));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SendAppStatsSECEvent event) {
        StatusResponse response = endpointService.sendAppStatistics(deviceId, event.getAppStats()).toBlocking().first();
        Timber.d("sendAppStatistics %s: %s", event.getIds().size(), response.getStatus());
        if ("SUCCESS".equals(response.getStatus())) {
            SendStatsResponseSuccessEvent<StatusResponse> success = new SendStatsResponseSuccessEvent<>(event.getIds());
            success.setResponse(Observable.just(response));
            eventBus.post(success);
        }
    }

    /**
     * Marks the sent rows: should_be_sent false, send_time now.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SendStatsResponseSuccessEvent<StatusResponse> event) {
        long now = System.currentTimeMillis();
        for (Long id : event.getIdsEvent()) {
            timeMonitor.getDb().appDurationDao().updateLast(false, id, now);
        }
    }

    @Subscribe
    public void onEvent(SendConfigurationEvent event) {
        if (!canSend()) {
            return;
        }
        endpointService.setConfiguration(deviceId, configurationManager.getConfiguration())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("setConfiguration: %s", response.getStatus()),
                        error -> Timber.e(error, "setConfiguration failed"));
    }

    /**
     * The SOS countdown ended: a "panic" alert with the last known position is kept and sent.
     */
    @Subscribe
    public void onEvent(PanicAlertEvent event) {
        Location location = locationManager.provideLastLocation();
        alertLocalizationProviderManager.add(new AlertLocalization(AlertLocalization.PANIC, "", parser.print(new DateTime()),
                location != null ? String.valueOf(location.getLatitude()) : null,
                location != null ? String.valueOf(location.getLongitude()) : null));
        sendData();
    }
}
