/*
 * Declares a TableProvider table for position updates, with its own authority, database file and
 * four data columns.
 */
package pl.fenvitix.data.contentproviders;

import android.net.Uri;

import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Device positions kept until they are sent; UpdateLocalizationProviderManager reads and writes
 * them. The column "longtitude" is spelled as the manager spells it.
 */
public class UpdateLocalizationContentProvider extends TableProvider {

    /**
     * Picked once at class load from DeviceStateManager.isBSF; clients should use CONTENT_URI
     * rather than a literal string.
     */
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.updatelocalization.locon" : "com.calmean.updatelocalization";
    private static final String BASE_PATH = "updatelocalization";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public UpdateLocalizationContentProvider() {
        // Coordinates and accuracy are TEXT, so they come back as strings and sort as text.
        super(AUTHORITY, BASE_PATH, "CALMEAN_UPDATE_LOCALIZATION", "update_localization",
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "createTime TEXT, "
                        + "latitude TEXT, "
                        + "longtitude TEXT, "
                        + "accuracy TEXT");
    }
}
