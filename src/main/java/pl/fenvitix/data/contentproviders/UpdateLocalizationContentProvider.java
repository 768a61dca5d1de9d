package pl.fenvitix.data.contentproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import pl.fenvitix.safemob.utils.DeviceStateManager;

/**
 * Device positions kept until they are sent; UpdateLocalizationProviderManager reads and writes
 * them. The column "longtitude" is spelled as the manager spells it.
 */
public class UpdateLocalizationContentProvider extends ContentProvider {

    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.updatelocalization.locon" : "com.calmean.updatelocalization";
    private static final String BASE_PATH = "updatelocalization";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    private static final int ROWS = 10;
    private static final int ROW_ID = 20;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ROWS);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", ROW_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new UpdateLocalizationDatabaseHelper(getContext()).getWritableDatabase();
        return db != null;
    }

    @Override
    public String getType(Uri uri) {
        return (match(uri) == ROWS ? "vnd.android.cursor.dir" : "vnd.android.cursor.item") + "/vnd.safemob.updatelocalization";
    }

    /**
     * Without a sort order, rows come back by _id. The sort order may carry a LIMIT ("_id LIMIT 5").
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db.query(UpdateLocalizationTable.TABLE_NAME, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, TextUtils.isEmpty(sortOrder) ? "_id" : sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Returns CONTENT_URI/&lt;row id&gt;, so path segment 1 is the id.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowID = db.insert(UpdateLocalizationTable.TABLE_NAME, null, values);
        if (rowID > 0) {
            Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update(UpdateLocalizationTable.TABLE_NAME, values, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * With no selection on CONTENT_URI every row is deleted.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(UpdateLocalizationTable.TABLE_NAME, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static int match(Uri uri) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * On a row URI the row id is bound first, and the caller's selection and arguments follow.
     */
    private static String where(Uri uri, String selection) {
        if (match(uri) == ROWS) {
            return selection;
        }
        return "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (match(uri) == ROWS) {
            return selectionArgs;
        }
        String[] id = new String[]{uri.getPathSegments().get(1)};
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }
}
