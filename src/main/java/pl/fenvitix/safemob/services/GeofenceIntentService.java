package pl.fenvitix.safemob.services;

import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.joda.time.DateTime;

import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.configuration.Location;
import pl.fenvitix.safemob.App;
import timber.log.Timber;

/**
 * Entering or leaving an allowed place (the geofences GeofenceManager registers): the place keeps
 * the transition, and an "in" or "out" alert with the place's name and position is stored and
 * sent by SMS.
 */
public class GeofenceIntentService extends BaseIntentService {

    public GeofenceIntentService() {
        super("GeofenceIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            return;
        }
        int transition = event.getGeofenceTransition();
        String type = transition == Geofence.GEOFENCE_TRANSITION_ENTER ? AlertLocalization.IN : AlertLocalization.OUT;
        for (Geofence geofence : event.getTriggeringGeofences()) {
            Location location = geofenceManager.locationProviderManager.get(geofence.getRequestId());
            Timber.d("Place %s, transition %s", geofence.getRequestId(), transition);
            if (location == null) {
                continue;
            }
            geofenceManager.locationProviderManager.updateTransition(location.getId(), transition);
            geofenceManager.alertLocalizationProviderManager.add(new AlertLocalization(type, location.getName(),
                    geofenceManager.dateTimeFormatter.print(new DateTime()),
                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())));
            geofenceManager.smsManager.sendAlert(type, location.getName());
        }
    }
}
