// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served by any
// registry). Written from the app's calls; no server: what is written is kept in memory by path.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    // Full path ("logs/device/day/key") to the value last written there, sorted by path.
    private final Map<String, Object> values = new ConcurrentSkipListMap<>();

    private FirebaseDatabase() {
    }

    /**
     * Needs no initialized FirebaseApp in this stub, unlike the library, which throws
     * IllegalStateException without a default app.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    void write(String path, Object value) {
        values.put(path, value);
    }

    // Read-back of what was written (stand-in only).
    public Map<String, Object> getValues() {
        return values;
    }
}
