package pl.fenvitix.data.contentproviders.groups;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import pl.fenvitix.data.contentproviders.TableProvider;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Application groups, one row per group; GroupAdapter reads and writes them. application_names
 * holds the package names joined by commas.
 */
public class GroupsProvider extends TableProvider {

    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.groups.locon" : "com.calmean.groups";
    private static final String BASE_PATH = "groups";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public GroupsProvider() {
        super(AUTHORITY, BASE_PATH, GroupsTable.TABLE_NAME);
    }

    @Override
    protected SQLiteOpenHelper openHelper() {
        return new GroupsDatabaseHelper(getContext());
    }
}
