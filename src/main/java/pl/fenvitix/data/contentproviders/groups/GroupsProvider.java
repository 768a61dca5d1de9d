/*
 * Registers the application groups table with TableProvider under its own authority and database.
 */
package pl.fenvitix.data.contentproviders.groups;

import android.net.Uri;

import pl.fenvitix.data.contentproviders.TableProvider;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Application groups, one row per group; GroupAdapter reads and writes them. application_names
 * holds the package names joined by commas.
 */
public class GroupsProvider extends TableProvider {

    /**
     * Resolved once at class load from DeviceStateManager.isBSF; GroupAdapter goes through
     * CONTENT_URI, so it follows the switch.
     */
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.groups.locon" : "com.calmean.groups";
    private static final String BASE_PATH = "groups";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public GroupsProvider() {
        // group_id is not unique in the schema, so updateGroup rewrites every row that carries it.
        super(AUTHORITY, BASE_PATH, "CALMEAN_GROUPS", "application_groups",
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "group_id TEXT, "
                        + "application_names TEXT");
    }
}
