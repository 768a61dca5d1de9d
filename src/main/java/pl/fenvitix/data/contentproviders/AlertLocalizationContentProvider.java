/*
 * Declares one SQLite-backed table through TableProvider by supplying its authority, base path,
 * database and table names and column list.
 */
package pl.fenvitix.data.contentproviders;

import android.net.Uri;

import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Location alerts (entering or leaving a place, panic) kept until they are sent;
 * AlertLocalizationProviderManager reads and writes them.
 */
public class AlertLocalizationContentProvider extends TableProvider {

    /**
     * Chosen once when the class loads; the manifest entry for the provider must carry the same
     * authority, or these URIs will not reach it.
     */
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.alertlocalization.locon" : "com.calmean.alertlocalization";
    private static final String BASE_PATH = "alertlocalization";
    /**
     * Same URI that TableProvider builds for the set of rows; append /id for a single row.
     */
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public AlertLocalizationContentProvider() {
        // Every column but _id and sms_stat is TEXT. Coordinates, radius and times are therefore
        // stored as strings, and sorting on them is by text.
        super(AUTHORITY, BASE_PATH, "CALMEAN_ALERT_LOCALIZATION", "alert_localization",
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "type TEXT, "
                        + "locationName TEXT, "
                        + "createTime TEXT, "
                        + "latitude TEXT, "
                        + "longitude TEXT, "
                        + "sms_stat INTEGER, "
                        + "radius TEXT, "
                        + "uuid TEXT, "
                        + "sms_send_date TEXT");
    }
}
