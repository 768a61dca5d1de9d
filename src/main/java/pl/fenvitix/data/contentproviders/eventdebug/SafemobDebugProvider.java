/*
 * A single-table provider built on TableProvider, holding debug events with a type, a value and a
 * creation time, all as text.
 */
package pl.fenvitix.data.contentproviders.eventdebug;

import android.net.Uri;

import pl.fenvitix.data.contentproviders.TableProvider;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Debug events; the device reset empties it.
 */
public class SafemobDebugProvider extends TableProvider {

    /**
     * Authority switches on DeviceStateManager.isBSF at class load, as in the other providers.
     */
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.eventdebug.locon" : "com.calmean.eventdebug";
    private static final String BASE_PATH = "eventdebug";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public SafemobDebugProvider() {
        // The column is spelled _type, with an underscore; queries and ContentValues must use that
        // spelling.
        super(AUTHORITY, BASE_PATH, "CALMEAN_EVENT_DEBUG", "eventdebug",
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "_type TEXT, "
                        + "value TEXT, "
                        + "create_time TEXT");
    }
}
