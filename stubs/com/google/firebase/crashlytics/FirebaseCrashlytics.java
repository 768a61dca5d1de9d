// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by any
// registry). Written from the app's calls; it sends nothing and records the exceptions it is given.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    // Read-back of what was recorded (stand-in only).
    public List<Throwable> getRecordedExceptions() {
        return recorded;
    }
}
