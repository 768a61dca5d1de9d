/*
 * Turns the enabled places into Play services geofences and withdraws them again, driven only by
 * bus events. A start event adds them. A stop event removes them. An update event removes them and
 * re-adds them only while ConfigurationManager reports protection on. Adding and removing meet on
 * one PendingIntent aimed at GeofenceIntentService, so removing by that intent withdraws every
 * geofence this class registered, whatever the place list now says.
 */
package pl.fenvitix.safemob.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.data.events.StartGeofenceMonitor;
import pl.fenvitix.data.events.StopGeofenceMonitor;
import pl.fenvitix.data.events.UpdateGeofenceEvent;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.models.configuration.Location;
import pl.fenvitix.safemob.services.GeofenceIntentService;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import timber.log.Timber;

/**
 * Registers the configuration's allowed places, as stored by LocationProviderManager, as
 * geofences. Entering or leaving one reaches GeofenceIntentService. Follows the events
 * ConfigurationManager posts when protection starts or stops and when the places change.
 */
public class GeofenceManager {

    /**
     * The Play services client that both adding and removing go through.
     */
    public GeofencingClient geofencingClient;
    public Context context;
    public ConfigurationManager configurationManager;
    public SafemobAlarmManager safemobAlarmManager;
    public DayManager dayManager;
    public NetworkStateManager networkStateManager;
    public SmsManager smsManager;
    public LocationManager locationManager;
    public SharedPreferences sharedPreferences;
    public LocationProviderManager locationProviderManager;
    public AlertLocalizationProviderManager alertLocalizationProviderManager;
    public DateTimeFormatter dateTimeFormatter;
    public LicenseManager licenseManager;
    public EventBus eventBus;
    public NotificationManager notificationManager;

    public GeofenceManager(GeofencingClient geofencingClient, Context context, ConfigurationManager configurationManager,
                           SafemobAlarmManager safemobAlarmManager, DayManager dayManager,
                           NetworkStateManager networkStateManager, SmsManager smsManager, LocationManager locationManager,
                           SharedPreferences sharedPreferences, LocationProviderManager locationProviderManager,
                           AlertLocalizationProviderManager alertLocalizationProviderManager,
                           DateTimeFormatter dateTimeFormatter, LicenseManager licenseManager, EventBus eventBus,
                           NotificationManager notificationManager) {
        this.geofencingClient = geofencingClient;
        this.context = context;
        this.configurationManager = configurationManager;
        this.safemobAlarmManager = safemobAlarmManager;
        this.dayManager = dayManager;
        this.networkStateManager = networkStateManager;
        this.smsManager = smsManager;
        this.locationManager = locationManager;
        this.sharedPreferences = sharedPreferences;
        this.locationProviderManager = locationProviderManager;
        this.alertLocalizationProviderManager = alertLocalizationProviderManager;
        this.dateTimeFormatter = dateTimeFormatter;
        this.licenseManager = licenseManager;
        this.eventBus = eventBus;
        this.notificationManager = notificationManager;
        // Registering in the constructor ties event handling to the instance's existence, and the
        // bus keeps a reference to this object from then on.
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(StartGeofenceMonitor event) {
        // Nothing is removed first here, unlike in the update handler, so a start event on top of
        // running geofences only adds.
        addGeofences();
    }

    /**
     * The places changed: the new ones replace the old while protection is on.
     */
    @Subscribe
    public void onEvent(UpdateGeofenceEvent event) {
        // Removal comes first and is unconditional, so a place that was disabled or deleted stops
        // being watched even when protection is off. The re-add reads the current list from
        // LocationProviderManager.
        removeGeofences();
        if (configurationManager.isProtected()) {
            addGeofences();
        }
    }

    @Subscribe
    public void onEvent(StopGeofenceMonitor event) {
        removeGeofences();
    }

    /**
     * One geofence per enabled place, its request id the place's id. Nothing is added without a
     * licence or without places.
     */
    public void addGeofences() {
        // Without a saved licence key the method returns before touching the client, so geofences
        // that are already registered stay as they are.
        if (!licenseManager.isLicenseAvailable()) {
            Timber.d("No licence, no geofences");
            return;
        }
        List<Geofence> geofences = new ArrayList<>();
        // The stored places are read on every call. Disabled ones are skipped, so three places
        // with one enabled yield a single geofence.
        for (Location location : locationProviderManager.get()) {
            if (!location.isEnabled()) {
                continue;
            }
            // The request id is the place id, which ties a transition back to its place. The
            // radius is passed through as given, in metres, and each fence watches both entry and
            // exit and never expires.
            geofences.add(new Geofence.Builder()
                    .setRequestId(location.getId())
                    .setCircularRegion(location.getLatitude(), location.getLongitude(), location.getRadius())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // The request builder rejects an empty list, so a configuration with no places, or with
        // every place disabled, stops here and adds nothing.
        if (geofences.isEmpty()) {
            return;
        }
        // INITIAL_TRIGGER_ENTER reports an entry at once for any place the device is already
        // inside when the request is added.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        try {
            // The call is asynchronous: the log below only means the request was sent, and a
            // rejection shows up later in the failure listener.
            geofencingClient.addGeofences(request, geofencePendingIntent())
                    .addOnFailureListener(e -> Timber.e(e, "Adding geofences failed"));
            Timber.d("Added %s geofences", geofences.size());
        } catch (SecurityException e) {
            Timber.e(e, "No location permission for geofences");
        }
    }

    public void removeGeofences() {
        // Removes by PendingIntent rather than by ids, so every geofence added through that intent
        // goes. The result of the task is not observed.
        geofencingClient.removeGeofences(geofencePendingIntent());
    }

    /**
     * Built the same way on each call (same context, request code 0, same service), so add and
     * remove name one PendingIntent. FLAG_UPDATE_CURRENT keeps that intent rather than making
     * another.
     */
    private PendingIntent geofencePendingIntent() {
        // Mutable: the system adds the transition to the intent.
        return PendingIntent.getService(context, 0, new Intent(context, GeofenceIntentService.class),
                NotificationManager.mutable(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
