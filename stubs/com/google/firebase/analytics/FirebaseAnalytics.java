// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by any
// registry). Written from the app's calls; it sends nothing and records what it is given.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    private final Map<String, String> userProperties = new ConcurrentHashMap<>();
    private volatile String userId;
    private volatile String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }

    // Read-back of what was recorded (stand-in only).

    public List<Pair<String, Bundle>> getLoggedEvents() {
        return events;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getUserProperties() {
        return userProperties;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
