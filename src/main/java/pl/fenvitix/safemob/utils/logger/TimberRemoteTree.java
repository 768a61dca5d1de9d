/*
 * Timber tree that turns each log call into a RemoteLog and writes it to Firebase Realtime
 * Database under logs/<deviceId>/<day>, keyed by a nanosecond-scale timestamp. Each entry also
 * records network, location, protection, license and permission state, read from the injected
 * managers and shared preferences. Local printing through DebugTree happens only when the
 * show_release_logs preference is true.
 */
package pl.fenvitix.safemob.utils.logger;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.FirebaseDatabase;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

import timber.log.Timber;

public class TimberRemoteTree extends Timber.DebugTree {
    public EventBus eventBus;
    public LocationManager locationManager;
    public LicenseManager licenseManager;
    public NetworkStateManager networkStateManager;
    public SharedPreferences sharedPreferences;

    /**
     * Names the per-day node in the database path.
     */
    private DateTimeFormatter dayFormat = DateTimeFormat.forPattern("dd-MM-yyyy");
    private DateTimeFormatter dayTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private String deviceId;

    /**
     * Injection runs first, so the App instance and its component must exist before a tree is
     * built, and log relies on the injected fields.
     */
    public TimberRemoteTree(String deviceId) {
        App.getInstance().getAppComponent().inject(this);
        this.deviceId = deviceId;
    }

    private String getBuildType() {
        return "release".toUpperCase();
    }

    private String getLogPriority(int priority) {
        switch (priority) {
            case Log.ASSERT:
                return "A";
            case Log.DEBUG:
                return "D";
            case Log.ERROR:
                return "ERROR";
            case Log.INFO:
                return "I";
            case Log.VERBOSE:
                return "V";
            case Log.WARN:
                return "W";
        }
        // Any other value, for example 9, gives "unknown: 9".
        return "unknown: " + priority;
    }

    private String getPermissionsStatus() {
        return sharedPreferences.getString("KEEP_ALIVE_PERMISSIONS", "00000000");
    }

    private boolean isProtected() {
        return sharedPreferences.getBoolean("IS_PROTECTED", false);
    }

    private boolean isRemoteLogAllowed() {
        // A missing key defaults to "1", so remote logging is on unless some other string is
        // stored.
        String logAllowed = sharedPreferences.getString("allow_remote_logs", "1");
        return logAllowed.equals("1");
    }

    private boolean showReleaseLogs() {
        return sharedPreferences.getBoolean("show_release_logs", false);
    }

    @Override
    public String createStackElementTag(StackTraceElement element) {
        return String.format("[" + getBuildType() + "-REMOTE][%s#%s#%s]", super.createStackElementTag(element), element.getMethodName(), element.getLineNumber());
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Throwables go to FirebaseCrashlytics.getInstance().recordException regardless of both preference switches below.
        if (t != null) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
        }
        // key of the entry within the day's log node
        long timeMillis = System.currentTimeMillis();
        long timerValue = System.nanoTime();
        // Milliseconds scaled to nanoseconds plus the monotonic counter. For example, 1000 ms and
        // a nanoTime of 500 give 1000000500.
        long timeInNanos = timeMillis * 1000000 + timerValue;
        DateTime dateTime = new DateTime();
        String time = dayTimeFormat.print(dateTime);

        RemoteLog log;
        // Built before the allow check, so the manager and preference reads happen on every call
        // even when nothing is sent.
        log = new RemoteLog(getLogPriority(priority), tag, message, t != null ? t.toString() : null, time, networkStateManager.isConnected(), locationManager.isLocationEnabled(), isProtected(),
                licenseManager.isLicenseAvailable(), getPermissionsStatus());

        boolean isLogAllowed = isRemoteLogAllowed();
        if (isLogAllowed) FirebaseDatabase.getInstance().getReference("logs/" + deviceId + "/" + dayFormat.print(new DateTime())).child(String.valueOf(timeInNanos)).setValue(log);

        boolean showReleaseLogs = showReleaseLogs();
        // Off by default, so nothing is printed locally unless the preference is set.
        if (showReleaseLogs) super.log(priority, tag, message, t);
    }
}
