/*
 * A TableProvider table for allowed locations. Unlike the others, it lets the caller choose _id.
 */
package pl.fenvitix.data.contentproviders.locations;

import android.net.Uri;

import pl.fenvitix.data.contentproviders.TableProvider;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Allowed locations; LocationProviderManager reads and writes them. The manager gives each row its
 * _id, and name holds the whole Location as Gson JSON.
 */
public class LocationContentProvider extends TableProvider {

    /**
     * Fixed at class load from DeviceStateManager.isBSF.
     */
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.locations.locon" : "com.calmean.locations";
    private static final String BASE_PATH = "locations";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public LocationContentProvider() {
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so a given _id is kept, an omitted one
        // gets the next rowid, and a repeated one makes db.insert fail, which TableProvider turns
        // into SQLException.
        super(AUTHORITY, BASE_PATH, "CALMEAN_LOCATIONS", "locations",
                "_id INTEGER PRIMARY KEY, "
                        + "name TEXT, "
                        + "uuid TEXT, "
                        + "updated INTEGER, "
                        + "transition INTEGER, "
                        + "enabled INTEGER, "
                        + "last_alert_date TEXT, "
                        + "alarm_id INTEGER");
    }
}
