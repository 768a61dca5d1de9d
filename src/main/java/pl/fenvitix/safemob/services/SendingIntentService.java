package pl.fenvitix.safemob.services;

import android.app.IntentService;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.models.network.StatusResponse;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * One-shot sending, started by SendingIntentManager: the alerts not yet sent go to the parent
 * side, with a licence and a connection only.
 */
public class SendingIntentService extends IntentService {

    @Inject
    public AlertsManager alertsManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public EndpointService endpointService;
    @Inject
    public LicenseManager licenseManager;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public SafemobAlarmManager safemobAlarmManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public UpdateLocalizationProviderManager updateLocalizationProviderManager;

    public SendingIntentService() {
        super("SendingIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        if (!licenseManager.isLicenseAvailable() || !networkStateManager.isConnected()) {
            return;
        }
        try {
            sendAlerts(this, endpointService, alertsManager, configurationManager.getDeviceId());
        } catch (RuntimeException e) {
            Timber.e(e, "Sending alerts failed");
        }
    }

    /**
     * Sends the alerts whose sms_stat is 0 and, once the parent side answers SUCCESS, sets their
     * sms_stat to 1. Waits for the answer, so it must not run on the main thread; a failed call
     * throws.
     */
    public static void sendAlerts(Context context, EndpointService endpointService, AlertsManager alertsManager, String deviceId) {
        List<Alert> alerts = new ArrayList<>();
        for (Alert alert : alertsManager.get()) {
            if (!Boolean.TRUE.equals(alert.getAlertSMSstat())) {
                alerts.add(alert);
            }
        }
        ContentValues values = new ContentValues();
        values.put("sms_stat", 1);
        send("sendAlerts", alerts, endpointService.sendAlerts(deviceId, alerts),
                alert -> context.getContentResolver().update(ContentUris.withAppendedId(SafemobAlertsProvider.CONTENT_URI, alert.getId()), values, null, null));
    }

    /**
     * Sends the rows, if there are any, and once the parent side answers SUCCESS marks each of
     * them sent. Waits for the answer, so it must not run on the main thread; a failed call throws.
     */
    public static <T> void send(String call, List<T> rows, Observable<StatusResponse> request, Action1<T> markSent) {
        if (rows.isEmpty()) {
            return;
        }
        StatusResponse response = request.toBlocking().first();
        Timber.d("%s %s: %s", call, rows.size(), response.getStatus());
        if ("SUCCESS".equals(response.getStatus())) {
            for (T row : rows) {
                markSent.call(row);
            }
        }
    }
}
