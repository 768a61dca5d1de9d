/*
 * Generic ContentProvider over one SQLite table. Subclasses pass the names and a column list, the
 * constructor registers the set and single-row URIs, and onCreate opens the database. Every method
 * but insert routes its URI through match. where and whereArgs turn a single-row URI into an _id
 * filter placed before the caller's selection. Writes notify observers of the URI used, and query
 * registers its cursor on its URI, so cursors learn of later changes.
 */
package pl.fenvitix.data.contentproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

/**
 * A provider of one table: the rows at content://AUTHORITY/BASE_PATH, one row at .../&lt;id&gt;.
 * The table is the only one of its database, at version 1.
 */
public abstract class TableProvider extends ContentProvider {

    /**
     * Match codes for the two URI forms; they need only differ from each other and from NO_MATCH.
     */
    private static final int ROWS = 10;
    private static final int ROW_ID = 20;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final Uri contentUri;
    private final String basePath;
    private final String table;
    private final String databaseName;
    private final String databaseCreate;

    /**
     * Opened once in onCreate and used by every method; nothing here closes it.
     */
    private SQLiteDatabase db;

    /**
     * @param columns the column definitions of the table, as they go between the parentheses of
     *                CREATE TABLE
     */
    protected TableProvider(String authority, String basePath, String databaseName, String table, String columns) {
        // The # wildcard matches only a numeric segment, so a path like .../abc is unknown and
        // makes match throw.
        uriMatcher.addURI(authority, basePath, ROWS);
        uriMatcher.addURI(authority, basePath + "/#", ROW_ID);
        // Must equal the subclass's CONTENT_URI so that insert returns row URIs this provider
        // matches.
        this.contentUri = Uri.parse("content://" + authority + "/" + basePath);
        this.basePath = basePath;
        this.table = table;
        this.databaseName = databaseName;
        // The columns are pasted into the SQL as given; a syntax error in them surfaces only when
        // the database is first created.
        this.databaseCreate = " CREATE TABLE " + table + " ( " + columns + " ); ";
    }

    @Override
    public boolean onCreate() {
        // getWritableDatabase opens or creates the file at once, so the first start runs onCreate
        // and its CREATE TABLE during provider startup.
        db = new SQLiteOpenHelper(getContext(), databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL(databaseCreate);
            }

            /**
             * Any version change drops the table and creates it again, losing all rows.
             */
            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                Timber.d("Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
                database.execSQL("DROP TABLE IF EXISTS " + table);
                onCreate(database);
            }
        }.getWritableDatabase();
        // getWritableDatabase reports failure by throwing, so when it returns this is true.
        return db != null;
    }

    @Override
    public String getType(Uri uri) {
        // Example: for base path groups, the set URI gives
        // vnd.android.cursor.dir/vnd.safemob.groups and .../groups/7 gives the item type; any
        // other URI throws from match.
        return (match(uri) == ROWS ? "vnd.android.cursor.dir" : "vnd.android.cursor.item") + "/vnd.safemob." + basePath;
    }

    /**
     * Without a sort order, rows come back by _id. The sort order may carry a LIMIT ("_id LIMIT 5").
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is placed verbatim after ORDER BY, which is why a trailing LIMIT clause is
        // accepted.
        Cursor c = db.query(table, projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, TextUtils.isEmpty(sortOrder) ? "_id" : sortOrder);
        // Ties the cursor to the query URI, so a change notified on this URI or one below it
        // reaches the cursor's observers.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Returns CONTENT_URI/&lt;row id&gt;, so path segment 1 is the id.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri is not matched here, so any URI inserts into the table and appears only in the
        // error text; db.insert signals failure with -1 instead of throwing.
        long rowID = db.insert(table, null, values);
        if (rowID > 0) {
            // Built from contentUri rather than uri, so the returned URI is always the row form.
            Uri rowUri = ContentUris.withAppendedId(contentUri, rowID);
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // On a row URI at most that row changes; on the set URI a null selection updates every
        // row.
        int count = db.update(table, values, where(uri, selection), whereArgs(uri, selectionArgs));
        // Notifies even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * With no selection on CONTENT_URI every row is deleted.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private int match(Uri uri) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            // Turns an unknown URI into IllegalArgumentException before any table access.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * On a row URI the row id is bound first, and the caller's selection and arguments follow.
     */
    private String where(Uri uri, String selection) {
        if (match(uri) == ROWS) {
            return selection;
        }
        // Example: .../groups/7 with selection group_id = ? gives _id = ? AND (group_id = ?); the
        // parentheses keep an OR in the caller's text from escaping the _id test.
        return "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
    }

    private String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (match(uri) == ROWS) {
            return selectionArgs;
        }
        // Assumes basePath is a single segment, so segment 0 is the base path and segment 1 the
        // id.
        String[] id = new String[]{uri.getPathSegments().get(1)};
        // Example: id 7 with arguments g1 gives 7, g1, matching the placeholders from where in
        // order.
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }
}
