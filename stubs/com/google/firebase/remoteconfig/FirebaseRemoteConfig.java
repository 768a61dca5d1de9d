// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry). Written from the app's calls; there is no server: it serves the defaults read from
// the XML resource given to setDefaults, and over them the values set with setServerValue once
// fetch and activate have taken them.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, String> server = new ConcurrentHashMap<>();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * Like the library, one for the default FirebaseApp: throws IllegalStateException when it was
     * not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /**
     * Reads {@code <defaults><entry><key>k</key><value>v</value></entry>...</defaults>} from the
     * app's resources.
     */
    public void setDefaults(int resourceId) {
        try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("remote config defaults not readable: " + resourceId, e);
        }
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Ignores the interval and always copies the current server values. The library instead
        // serves cached values when the last fetch is newer than the interval. The returned task
        // is already complete and never fails.
        fetched.putAll(server);
        return Tasks.forResult(null);
    }

    /** True when fetched values became active. */
    public Task<Boolean> activate() {
        boolean changed = !fetched.isEmpty();
        active.putAll(fetched);
        fetched.clear();
        return Tasks.forResult(changed);
    }

    /** An unknown key gives the empty string, as in the library. */
    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : values.get(key);
        return value == null ? "" : value;
    }

    // What the Firebase project's console would publish (stand-in only).
    public void setServerValue(String key, String value) {
        server.put(key, value);
    }
}
