/*
 * A ContentProvider that serves one SQLite alerts table under two URI shapes: the whole
 * collection, and a single row addressed by its numeric id. onCreate opens one writable database,
 * keeps it in a field, and every operation uses it. insert, update, delete and applyBatch are
 * synchronized on the provider, but query is not. Each write notifies observers of the URI it
 * touched, except during applyBatch, which collects the URIs and notifies each one once after its
 * transaction ends. Queries go through a strict builder with a fixed projection map and are
 * ordered by _id by default.
 */
package pl.fenvitix.data.contentproviders.alerts;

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

public class SafemobAlertsProvider extends ContentProvider implements SafemobAlertsColumns {

    // autorities
    public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.alerts.locon" : "com.calmean.alerts";

    // paths
    private static final String BASE_PATH = "alerts";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;

    public static final Uri CONTENT_URI = Uri.parse(URL);
    /**
     * Read only for collection URIs, and passed unchanged to the builder as the SQL LIMIT.
     */
    public static final String PARAMETER_LIMIT = "limit";

    public static final int ALERTS = 10;
    public static final int ALERTS_ID = 20;
    public static final UriMatcher uriMatcher;

    private static final String SINGLE_MIME_TYPE = "vnd.android.cursor.item/vnd.safemob.alerts";
    private static final String MULTIPLE_MIME_TYPE = "vnd.android.cursor.dir/vnd.safemob.alerts";

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ALERTS);
        // The # wildcard matches only a numeric segment, so alerts/7 maps to ALERTS_ID, while
        // alerts/abc matches nothing and is rejected by query, update, delete and getType.
        uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", ALERTS_ID);
    }

    // Database fields
    private static HashMap<String, String> PROJECTION_MAP;

    static {
        // Because the builder is strict, any requested column missing from this map makes the
        // query throw; each name maps to itself, so allowed names pass through unchanged.
        PROJECTION_MAP = new HashMap<String, String>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("_type", "_type");
        PROJECTION_MAP.put("value", "value");
        PROJECTION_MAP.put("create_time", "create_time");
        PROJECTION_MAP.put("sms_stat", "sms_stat");
    }

    private SQLiteDatabase db;
    /**
     * Set only while applyBatch runs; while it is true, insert, update and delete skip their own
     * notifyChange.
     */
    private boolean disableNotification;

    @Override
    public synchronized ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        ContentProviderResult[] results;
        LinkedHashSet<Uri> changedUris = new LinkedHashSet<Uri>();
        // The batched operations call back into this provider's insert, update and delete, which
        // see the flag and stay silent; the LinkedHashSet keeps each URI once, in first-seen
        // order.
        disableNotification = true;
        try {
            int numOperations = operations.size();
            results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Each operation receives the results gathered so far, so it can refer back to an
                // earlier result by its index.
                results[i] = operations.get(i).apply(this, results, i);
                changedUris.add(operations.get(i).getUri());
            }
            // If any operation throws, this line is skipped, and endTransaction rolls back every
            // change in the batch.
            db.setTransactionSuccessful();
        } finally {
            // This finally block runs on failure too, so the flag is always cleared and the URIs
            // collected before the failure are still notified.
            db.endTransaction();
            disableNotification = false;
            for (Uri uri : changedUris) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return results;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case ALERTS:
                count = db.delete(SafemobAlertsTable.TABLE_NAME, selection, selectionArgs);
                break;
            case ALERTS_ID:
                // Segment 1 is the id after alerts, for example 7 in alerts/7.
                String id = uri.getPathSegments().get(1);
                // The id argument is bound first. For alerts/7 with selection _type=? and args
                // {x}, the clause becomes _id = ? AND (_type=?) with args {7, x}.
                count = db.delete(
                        SafemobAlertsTable.TABLE_NAME, "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs == null ? new String[]{id} : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The notification uses the caller's URI, which may name the collection or a single row.
        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case ALERTS:
                return MULTIPLE_MIME_TYPE;
            case ALERTS_ID:
                return SINGLE_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The passed URI is not matched, so every insert goes to the alerts table. db.insert
        // returns the new row id, or -1 on failure, which leads to the SQLException below.
        long rowID = db.insert(SafemobAlertsTable.TABLE_NAME, "", values);
        if (rowID > 0) {
            Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
            if (!disableNotification) {
                getContext().getContentResolver().notifyChange(_uri, null);
            }
            return _uri;
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        SafemobAlertsDatabaseHelper dbHelper = new SafemobAlertsDatabaseHelper(context);
        // On first open, getWritableDatabase makes the helper create or upgrade the database; this
        // handle is kept for the provider's whole life.
        db = dbHelper.getWritableDatabase();
        return db != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setStrict(true);
        qb.setTables(SafemobAlertsTable.TABLE_NAME);
        qb.setProjectionMap(PROJECTION_MAP);
        String limit = null;
        switch (uriMatcher.match(uri)) {
            case ALERTS_ID:
                // The id is added as an escaped string literal, for example _id='7', and is ANDed
                // with any selection the caller passes.
                qb.appendWhere("_id" + "=" + DatabaseUtils.sqlEscapeString(uri.getPathSegments()
                        .get(1)));
                break;
            case ALERTS:
                // Returns null when the parameter is absent, which selects the query without a
                // limit below.
                limit = uri.getQueryParameter(PARAMETER_LIMIT);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String orderBy = sortOrder;
        if (TextUtils.isEmpty(sortOrder)) {
            // With no sort order given, rows are returned in ascending _id order.
            orderBy = "_id";
        }

        Cursor c;
        if (limit == null) {
            c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        } else {
            c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy, limit);
        }
        // Registers the cursor on the query URI, so it hears the notifyChange calls that the write
        // methods make.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case ALERTS:
                count = db.update(SafemobAlertsTable.TABLE_NAME, values, selection, selectionArgs);
                break;
            case ALERTS_ID:
                String id = uri.getPathSegments().get(1);
                // Builds the clause the same way as in delete: the row id is bound first, and the
                // caller's selection is ANDed after it.
                count = db.update(SafemobAlertsTable.TABLE_NAME, values,
                        "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                        selectionArgs == null ? new String[]{id} : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

}
