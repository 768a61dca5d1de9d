// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by any
// registry). Written from the app's calls; it sends nothing. It keeps the user id, which a test
// reads back.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Drops the event, unlike the library, which records it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    // Read-back of what was recorded (stand-in only).

    public String getUserId() {
        return userId;
    }
}
