package pl.fenvitix.safemob.utils.logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Prints nothing. log never calls super and only passes throwables to FirebaseCrashlytics.getInstance().recordException, so calls that
 * carry only a message are dropped.
 */
public class TimberTree extends Timber.DebugTree {
    private String getBuildType() {
        return "release".toUpperCase();
    }

    @Override
    public String createStackElementTag(StackTraceElement element) {
        return String.format("[" + getBuildType() + "][%s#%s#%s]", super.createStackElementTag(element), element.getMethodName(), element.getLineNumber());
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
