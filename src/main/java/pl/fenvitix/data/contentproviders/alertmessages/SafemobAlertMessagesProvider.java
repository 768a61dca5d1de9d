/*
 * Content provider over a single alert messages SQLite table, which onCreate opens writable and
 * every operation then shares. URIs match either the whole collection or one row by numeric id,
 * and query, update and delete turn them into SQL; insert ignores the URI. applyBatch wraps a list
 * of operations in one transaction and sets a flag that stops the write methods from sending their
 * own notifications, then notifies each distinct operation URI once after the transaction ends.
 * The write methods and applyBatch are synchronized on the provider, so only operations running
 * inside a batch see the flag set.
 */
package pl.fenvitix.data.contentproviders.alertmessages;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import pl.fenvitix.safemob.utils.DeviceStateManager;

public class SafemobAlertMessagesProvider extends ContentProvider implements SafemobAlertMessagesColumns {

    public static final String PARAMETER_LIMIT = "limit";

    // fields for my content provider
    static final public String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.alertmsgs.locon" : "com.calmean.alertmsgs";
    private static final String BASE_PATH = "alertmsgs";

    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);
    // integer values used in content URI
    public static final int ALERT_MESSAGES = 10;
    public static final int ALERT_MESSAGES_ID = 20;
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // A bare alertmsgs path matches ALERT_MESSAGES; a trailing numeric segment, as in
        // alertmsgs/5, matches ALERT_MESSAGES_ID.
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ALERT_MESSAGES);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", ALERT_MESSAGES_ID);
    }

    /**
     * Database specific constant declarations
     */

    private SQLiteDatabase db;

    // projection map used to select columns from the database
    private static HashMap<String, String> PROJECTION_MAP;

    /**
     * True only while applyBatch runs, so insert, update and delete skip their own notifyChange
     * calls during a batch.
     */
    private boolean disableNotification;


    @Override
    public synchronized ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws
            OperationApplicationException {
        db.beginTransaction();
        // An insertion-ordered set, so each distinct URI is notified once, in the order it was
        // first used.
        LinkedHashSet<Uri> uriLinkedHashSet = new LinkedHashSet<>();
        disableNotification = true;
        try {
            final int len = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[len];
            // Each operation receives the results so far and can refer back to earlier ones; if
            // any throws, setTransactionSuccessful is never reached and endTransaction rolls back
            // the whole batch.
            for (int i = 0; i < len; i++) {
                results[i] = operations.get(i).apply(this, results, i);
                uriLinkedHashSet.add(operations.get(i).getUri());
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            // Runs on success and failure alike: the flag is cleared and notifications are sent
            // only after the transaction has ended.
            db.endTransaction();
            disableNotification = false;
            for (Uri uri : uriLinkedHashSet) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;

        switch (uriMatcher.match(uri)) {
            case ALERT_MESSAGES:
                count = db.delete(SafemobAlertMessagesTable.TABLE_NAME, selection, selectionArgs);
                break;
            case ALERT_MESSAGES_ID:
                // For alertmsgs/5 the path segments are [alertmsgs, 5], so the id is segment 1;
                // with selection "lang = ?" and args {"pl"} the clause becomes "_id = ? AND (lang
                // = ?)" with args {"5", "pl"}.
                String id = uri.getPathSegments().get(1);
                count = db.delete(SafemobAlertMessagesTable.TABLE_NAME, "_id = ?" +
                                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs == null ? new String[]{id}
                                : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case ALERT_MESSAGES:
                return "vnd.android.cursor.dir/vnd.safemob.alertmsgs";
            case ALERT_MESSAGES_ID:
                return "vnd.android.cursor.item/vnd.safemob.alertmsgs";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The URI is not matched, so every insert goes to the table; a failed insert returns -1,
        // which falls through to the SQLException below.
        long rowID = db.insert(SafemobAlertMessagesTable.TABLE_NAME, "", values);

        if (rowID > 0) {
            // The result is CONTENT_URI with the row id appended, such as alertmsgs/42, which the
            // adapter parses back into the id.
            Uri newUri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            if (!disableNotification) {
                getContext().getContentResolver().notifyChange(newUri, null);
            }
            return newUri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        SafemobAlertMessagesDatabaseHelper dbHelper = new SafemobAlertMessagesDatabaseHelper(context);

        /**
         * Create a writable database which will trigger its
         * creation if it doesn't already exist.
         */
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // In strict mode, a requested column that is missing from the projection map causes an
        // exception rather than being passed through to SQL.
        qb.setStrict(true);
        qb.setTables(SafemobAlertMessagesTable.TABLE_NAME);
        // sort by id by default
        String orderBy;
        String limit = null;
        switch (uriMatcher.match(uri)) {
            case ALERT_MESSAGES:
                qb.setProjectionMap(PROJECTION_MAP);
                // A row limit is honoured only for collection queries, read from a query parameter
                // such as ?limit=10.
                limit = uri.getQueryParameter(PARAMETER_LIMIT);
                break;
            case ALERT_MESSAGES_ID:
                qb.setProjectionMap(PROJECTION_MAP);
                // The id segment is quoted with sqlEscapeString before being appended to the WHERE
                // clause.
                qb.appendWhere("_id=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = "_id";
        } else {
            orderBy = sortOrder;
        }

        Cursor c;
        if (limit == null) {
            c = qb.query(db, projection, selection, selectionArgs,
                    null, null, orderBy);
        } else {
            c = qb.query(db, projection, selection, selectionArgs,
                    null, null, orderBy, limit);
        }
        /**
         * register to watch a content URI for changes
         */
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count;

        switch (uriMatcher.match(uri)) {
            case ALERT_MESSAGES:
                count = db.update(SafemobAlertMessagesTable.TABLE_NAME, values, selection, selectionArgs);
                break;
            case ALERT_MESSAGES_ID:
                String id = uri.getPathSegments().get(1);
                // Merges the id and the caller's selection the same way delete does, with the id
                // first in the arguments.
                count = db.update(SafemobAlertMessagesTable.TABLE_NAME, values, "_id = ?" +
                                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs == null ? new String[]{id}
                                : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    static {
        // Init projection which allows query to return all fields
        PROJECTION_MAP = new HashMap<>();
        // Every column maps to itself, so with strict mode only these six names can be requested
        // in a projection.
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("key", "key");
        PROJECTION_MAP.put("lang", "lang");
        PROJECTION_MAP.put("value", "value");
        PROJECTION_MAP.put("update_time", "update_time");
        PROJECTION_MAP.put("extra", "extra");
    }
}
