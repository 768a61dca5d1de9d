/*
 * Keeps one fused-location subscription alive through a single callback whose fixes overwrite
 * lastLocation. Readers then poll provideLastLocation instead of listening. startLocationUpdates
 * seeds that value from the last known location, opens the subscription and asks for activity
 * updates. Later updateInterval calls issue the request again with the same callback, so only the
 * rate changes.
 */
package pl.fenvitix.safemob.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.fenvitix.data.events.StartLocationMonitor;
import pl.fenvitix.safemob.services.ActivityRecognizedService;
import timber.log.Timber;

/**
 * Takes fused location updates and keeps the latest fix. The interval follows how the device
 * moves: ActivityRecognizedService gets the activity updates asked for here and sets it through
 * updateInterval.
 */
public class LocationManager {

    public FusedLocationProviderClient fusedLocationProviderClient;
    public EventBus eventBus;
    public Context context;

    /**
     * Written by the location callback and by the last-location listener. Both are delivered on
     * the main thread: the callback through the main Looper, and the Task listener by default.
     */
    public Location lastLocation;
    /**
     * In milliseconds. It starts at ActivityRecognizedService.STANDARD_REFRESH_TIME and is read
     * each time a request is built.
     */
    public int interval = ActivityRecognizedService.STANDARD_REFRESH_TIME;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A result without a fix leaves the previous fix in place rather than clearing it.
            if (locationResult.getLastLocation() != null) {
                lastLocation = locationResult.getLastLocation();
            }
        }
    };

    public LocationManager(FusedLocationProviderClient fusedLocationProviderClient, EventBus eventBus, Context context) {
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        this.eventBus = eventBus;
        this.context = context;
        eventBus.register(this);
    }

    /**
     * Posted by ConfigurationManager.startProtection.
     */
    @Subscribe
    public void onEvent(StartLocationMonitor event) {
        startLocationUpdates();
    }

    public void startLocationUpdates() {
        try {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                // The last known location is taken only while no fix has arrived yet, so a slow
                // answer cannot overwrite a newer fix from the callback.
                if (location != null && lastLocation == null) {
                    lastLocation = location;
                }
            });
            requestLocationUpdates();
            // Mutable because the system puts the activity result into the intent. Request code 0
            // with FLAG_UPDATE_CURRENT means repeated starts reuse a single PendingIntent.
            PendingIntent activityIntent = PendingIntent.getService(context, 0, new Intent(context, ActivityRecognizedService.class),
                    NotificationManager.mutable(PendingIntent.FLAG_UPDATE_CURRENT));
            // Activity is sampled at the standard refresh time, not at the current location
            // interval.
            ActivityRecognition.getClient(context).requestActivityUpdates(ActivityRecognizedService.STANDARD_REFRESH_TIME, activityIntent);
        } catch (SecurityException e) {
            Timber.e(e, "No permission for location updates");
        }
    }

    /**
     * A new request on the same callback replaces the one before.
     */
    public void updateInterval(int millis) {
        Timber.d("Location interval %s ms", millis);
        // Stored before the request is made, so even a request that fails leaves the new value for
        // the next one.
        interval = millis;
        try {
            requestLocationUpdates();
        } catch (SecurityException e) {
            Timber.e(e, "No permission for location updates");
        }
    }

    private void requestLocationUpdates() {
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).build();
        // Updates are delivered on the main Looper whichever thread calls this.
        fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    /**
     * The latest fix, or null when none came yet.
     */
    public Location provideLastLocation() {
        return lastLocation;
    }

    public boolean isLocationEnabled() {
        // The compat helper also answers on older Android versions that lack
        // LocationManager.isLocationEnabled.
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(manager);
    }
}
