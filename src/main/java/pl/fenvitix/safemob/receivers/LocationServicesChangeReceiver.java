package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import javax.inject.Inject;

import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import timber.log.Timber;

/**
 * Location switched off or on (PROVIDERS_CHANGED) while protection is on. Off: one
 * "location_off" alert, by SMS and to the parent side. On again: location updates and geofences
 * start anew.
 */
public class LocationServicesChangeReceiver extends BroadcastReceiver {

    private static final String LOCATION_OFF_ALERTED = "LOCATION_OFF_ALERTED";

    @Inject
    public EventBus eventBus;
    @Inject
    public LocationManager locationManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public AlertsManager alertsManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SmsManager smsManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Context context;
    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public SendingIntentManager sendingIntentManager;

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        if (!configurationManager.isProtected()) {
            return;
        }
        boolean enabled = locationManager.isLocationEnabled();
        Timber.d("Location enabled: %s", enabled);
        if (enabled) {
            sharedPreferences.edit().putBoolean(LOCATION_OFF_ALERTED, false).apply();
            locationManager.startLocationUpdates();
            geofenceManager.addGeofences();
        } else if (!sharedPreferences.getBoolean(LOCATION_OFF_ALERTED, false)) {
            // Each provider going off sends its own broadcast; one alert is enough.
            sharedPreferences.edit().putBoolean(LOCATION_OFF_ALERTED, true).apply();
            alertsManager.add(new Alert(Alert.TYPE_LOCATION_OFF, "0", dateTimeFormatter.print(new DateTime())));
            smsManager.sendAlert(Alert.TYPE_LOCATION_OFF, null);
            sendingIntentManager.startSending();
        }
    }
}
