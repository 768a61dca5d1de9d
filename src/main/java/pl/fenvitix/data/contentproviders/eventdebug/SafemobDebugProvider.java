package pl.fenvitix.data.contentproviders.eventdebug;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import pl.fenvitix.data.contentproviders.TableProvider;
import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Debug events; the device reset empties it.
 */
public class SafemobDebugProvider extends TableProvider {

    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.eventdebug.locon" : "com.calmean.eventdebug";
    private static final String BASE_PATH = "eventdebug";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public SafemobDebugProvider() {
        super(AUTHORITY, BASE_PATH, SafemobDebugTable.TABLE_NAME);
    }

    @Override
    protected SQLiteOpenHelper openHelper() {
        return new SafemobDebugDatabaseHelper(getContext());
    }
}
