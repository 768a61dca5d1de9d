/*
 * Receives activity recognition results delivered as intents and turns each confident detection
 * into a location refresh interval. onHandleIntent injects the LocationManager, extracts the most
 * probable activity and passes it on only when its confidence reaches 75. handleDetectedActivities
 * then maps the activity type to a millisecond interval for updateInterval. A detection below the
 * threshold changes nothing here, so the last interval set stays.
 */
package pl.fenvitix.safemob.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import javax.inject.Inject;

import timber.log.Timber;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.LocationManager;

public class ActivityRecognizedService extends IntentService {
    /**
     * Interval in milliseconds for every activity type without its own case, such as walking or
     * unknown; unlike the other three it is public.
     */
    public static final int STANDARD_REFRESH_TIME = 90000;

    private static final int VERY_FAST_REFRESH_TIME = 30000;
    private static final int FAST_REFRESH_TIME = 60000;
    private static final int SLOW_REFRESH_TIME = 240000;

    @Inject
    public LocationManager locationManager;

    /**
     * Android creates a manifest-declared service through its no-argument constructor; the name
     * given to IntentService becomes its worker thread's name.
     */
    public ActivityRecognizedService() {
        super("ActivityRecognizedService");
    }

    public ActivityRecognizedService(String name) {
        super(name);
    }

    private void handleDetectedActivities(DetectedActivity detectedActivity) {
        Timber.d("Detected activity: %s", detectedActivity);
        // Example: RUNNING maps to 60000 ms, while WALKING has no case and falls to the default of
        // 90000 ms.
        switch (detectedActivity.getType()) {
            case DetectedActivity.IN_VEHICLE:
                locationManager.updateInterval(VERY_FAST_REFRESH_TIME); //<<-refresh rate 30s
                break;
            case DetectedActivity.ON_BICYCLE:
            case DetectedActivity.RUNNING:
                locationManager.updateInterval(FAST_REFRESH_TIME); //<<-refresh rate 60s
                break;
            case DetectedActivity.STILL:
            case DetectedActivity.TILTING:
                locationManager.updateInterval(SLOW_REFRESH_TIME); //<<-refresh rate 240s
                break;
            default:
                locationManager.updateInterval(STANDARD_REFRESH_TIME); //<<-refresh rate 90s
                break;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Injection runs at the start of every intent rather than in onCreate, so locationManager
        // is set before handleDetectedActivities uses it.
        App.getInstance().getAppComponent().inject(this);
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result != null && result.getMostProbableActivity() != null) {
                DetectedActivity detectedActivity = result.getMostProbableActivity();
                if (detectedActivity != null) {
                    // only react to sufficiently confident detections
                    if (detectedActivity.getConfidence() >= 75) {
                        handleDetectedActivities(detectedActivity);
                    }
                }
            }
        }
    }
}
