/*
 * Checks location updates and geofencing by swapping the Play-services clients in the graph's
 * managers for dynamic proxies that record every call. A test triggers the app through the event
 * bus, activity recognition results or configuration updates, then reads the latest recorded call
 * of a given name. Recorded calls hold the method name at index 0 and the arguments after it,
 * which is why requests are read at [1] and callbacks at [2].
 */
package pl.fenvitix.safemob.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.fenvitix.data.events.StartLocationMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.ProfileEdit;
import pl.fenvitix.safemob.models.License;
import pl.fenvitix.safemob.services.ActivityRecognizedService;

/**
 * Location updates and geofences. Without Google Play services the real clients accept every call
 * and never answer, so each test hands the graph's manager a client that records its calls.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    private final App app = App.getInstance();
    /**
     * Each entry is {method name, arguments...}, appended in call order.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A client of the given type whose calls are kept in {@link #calls} as {name, args...}. */
    private <T> T recording(Class<T> type) {
        // Methods that return a Task get a completed task with a null result, so callers that
        // chain listeners proceed; all other methods return null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            if (args != null) Collections.addAll(call, args);
            calls.add(call.toArray());
            return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
        }));
    }

    /**
     * Searches from the end, so it returns the latest call with that name, or null if there was
     * none.
     */
    private Object[] last(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i)[0].equals(method)) return calls.get(i);
        return null;
    }

    private void recognized(int activity, int confidence) {
        // A single detected activity with the given confidence; both time arguments are 1.
        ActivityRecognitionResult result = new ActivityRecognitionResult(new DetectedActivity(activity, confidence), 1L, 1L);
        new ActivityRecognizedService().onHandleIntent(
                new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result));
    }

    @Test
    public void locationUpdatesFollowTheIntervalActivityRecognitionSets() {
        LocationManager locations = app.locationManager;
        // The client is swapped before the start event, so the first request is recorded.
        locations.fusedLocationProviderClient = recording(FusedLocationProviderClient.class);
        app.eventBus.post(new StartLocationMonitor());
        assertEquals(ActivityRecognizedService.STANDARD_REFRESH_TIME,
                ((LocationRequest) last("requestLocationUpdates")[1]).getIntervalMillis());

        // In a vehicle at confidence 90, the interval becomes 30000 ms.
        recognized(DetectedActivity.IN_VEHICLE, 90);
        assertEquals(30000, ((LocationRequest) last("requestLocationUpdates")[1]).getIntervalMillis());
        // STILL at confidence 50 leaves the interval at 30000; at 80 it becomes 240000.
        recognized(DetectedActivity.STILL, 50);
        assertEquals("an unsure guess changes nothing", 30000,
                ((LocationRequest) last("requestLocationUpdates")[1]).getIntervalMillis());
        recognized(DetectedActivity.STILL, 80);
        assertEquals(240000, ((LocationRequest) last("requestLocationUpdates")[1]).getIntervalMillis());

        android.location.Location fix = new android.location.Location("fused");
        ((LocationCallback) last("requestLocationUpdates")[2]).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        assertSame(fix, locations.provideLastLocation());
    }

    /** The parent's configuration arrives with these allowed places. */
    private void places(String placesJson) {
        // Inserts the places JSON as the profile's location list and passes the result to
        // updateConfiguration.
        app.configurationManager.updateConfiguration(ProfileEdit.edited(app.configurationManager.getConfiguration(),
                profile -> profile.add("location", JsonParser.parseString(placesJson))), false);
    }

    @Test
    public void theConfigurationsEnabledPlacesAreGeofencedWhileLicensedAndProtected() {
        GeofenceManager geofences = app.geofenceManager;
        geofences.geofencingClient = recording(GeofencingClient.class);
        app.configurationManager.setIsProtected(true);
        // Home is enabled and School is not, so at most one geofence can be added.
        String homeAndSchool = "[{name:'Home',latitude:52.2,longitude:21.0,radius:150,enabled:true},"
                + "{name:'School',latitude:52.3,longitude:21.1,radius:100,enabled:false}]";
        places(homeAndSchool);
        // Every configuration update removes geofences, but nothing is added while there is no
        // licence.
        assertNotNull(last("removeGeofences"));
        assertNull("no licence, no geofences", last("addGeofences"));

        License license = new License();
        license.setLicenseKey("key");
        geofences.licenseManager.saveLicense(license);
        places(homeAndSchool);
        // Only the enabled place is added. Its request id maps back through
        // locationProviderManager to the stored place, Home.
        List<Geofence> added = ((GeofencingRequest) last("addGeofences")[1]).getGeofences();
        assertEquals(1, added.size());
        assertEquals("Home", geofences.locationProviderManager.get(added.get(0).getRequestId()).getName());

        // Calls are cleared, so the checks below see only what stopProtection did.
        calls.clear();
        app.configurationManager.stopProtection();
        assertNotNull(last("removeGeofences"));
        assertNull(last("addGeofences"));
    }
}
