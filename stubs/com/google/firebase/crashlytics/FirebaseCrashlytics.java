// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by any
// registry). Written from the app's calls; it sends nothing.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Records nothing, unlike the library, which stores a non-fatal report.
     */
    public void recordException(Throwable throwable) {
    }
}
