package pl.fenvitix.data.contentproviders.statistics;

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

public class SafemobStatisticsProvider extends ContentProvider implements SafemobStatisticsColumns {

    public static final int STATISTICS = 10;
    public static final int STATISTICS_ID = 20;

	public static final String PARAMETER_LIMIT = "limit";
	/**
	 * This is evaluated once at class load. Every URI and matcher entry below derives from it, so
	 * the choice is fixed for the process.
	 */
	public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.stats.locon" : "com.calmean.stats";
    private static final String BASE_PATH = "statistics";
    public static final String URL = "content://" + AUTHORITY + "/" + BASE_PATH;
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, BASE_PATH, STATISTICS);
        // "#" matches one numeric segment only, so in STATISTICS_ID cases path segment 1 is always
        // digits.
        uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", STATISTICS_ID);
    }

    private static HashMap<String, String> PROJECTION_MAP;

    /**
     * Set only while applyBatch runs, so single operations skip their own notifications and the
     * batch notifies once per URI at the end.
     */
    private boolean disableNotification;
    private SQLiteDatabase db;

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int deletedRecords;
        switch (uriMatcher.match(uri)) {
            case STATISTICS:
                deletedRecords = db.delete(SafemobStatisticsTable.TABLE_NAME, selection, selectionArgs);
                break;
            case STATISTICS_ID:
                String id = uri.getPathSegments().get(1);
                String where = "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");

                deletedRecords = db.delete(SafemobStatisticsTable.TABLE_NAME, where, selectionArgs == null ? new String[]{id} : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deletedRecords;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case STATISTICS:
                return "vnd.android.cursor.dir/vnd.safemob.stats";
            case STATISTICS_ID:
                return "vnd.android.cursor.item/vnd.safemob.stats";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The URI is not matched here; every insert goes to the statistics table. A row id of -1
        // means failure and ends in SQLException.
        long rowID = db.insert(SafemobStatisticsTable.TABLE_NAME, "", values);

        Uri _uri = null;
        if (rowID > 0) {
            _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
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
        SafemobStatisticsDatabaseHelper dbHelper = new SafemobStatisticsDatabaseHelper(context);
        // Opening a writable database at startup runs table creation or upgrade before the first
        // call.
        db = dbHelper.getWritableDatabase();
        return (db != null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // With strict mode and the projection map, only the five mapped columns can be requested.
        qb.setStrict(true);
        qb.setTables(SafemobStatisticsTable.TABLE_NAME);
        qb.setProjectionMap(PROJECTION_MAP);

		String limit = null;

        switch (uriMatcher.match(uri)) {
            case STATISTICS:
				// A limit is honoured only on the collection URI, where it is handed to the query
				// builder as text.
				limit = uri.getQueryParameter(PARAMETER_LIMIT);
                break;

            case STATISTICS_ID:
                // Safe to concatenate because the matcher admits digits only in this segment.
                qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // With no sort order given, rows come back by ascending _id.
        if (TextUtils.isEmpty(sortOrder)) {
            sortOrder = "_id";
        }

		Cursor c;
		if (limit == null) {
			c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		} else {
			c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
		}

		/**
         * register to watch a content URI for changes
         */
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated;
        switch (uriMatcher.match(uri)) {
            case STATISTICS:
                rowsUpdated = db.update(SafemobStatisticsTable.TABLE_NAME, values, selection, selectionArgs);
                break;
            case STATISTICS_ID:
                String id = uri.getPathSegments().get(1);
                String where = "_id = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");

                rowsUpdated = db.update(SafemobStatisticsTable.TABLE_NAME, values, where, selectionArgs == null ? new String[]{id} : DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (!disableNotification) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

	@Override
    public synchronized ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {

        // All operations share one transaction. If any throws, endTransaction runs without success
        // and everything is rolled back.
        db.beginTransaction();
        ContentProviderResult[] results;
        // The set drops duplicate URIs and keeps first-seen order, so each URI is notified once.
        // E.g., three inserts on CONTENT_URI give one notification.
        LinkedHashSet<Uri> notificationSet = new LinkedHashSet<Uri>();
        disableNotification = true;
        try {

            int numOperations = operations.size();
            results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Passing results lets later operations back-reference ids produced earlier in the
                // same batch.
                results[i] = operations.get(i).apply(this, results, i);
                notificationSet.add(operations.get(i).getUri());
            }
            db.setTransactionSuccessful();
        } finally {
            // This runs even when an operation throws, so URIs collected before the failure are
            // still notified.
            db.endTransaction();
            disableNotification = false;
            for (Uri uri : notificationSet) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return results;
    }
    

    static {
		// The projection map selects the columns to send back for each query
		PROJECTION_MAP = new HashMap<String, String>();
		// Identity mapping: each public column name maps to the same table column.
		PROJECTION_MAP.put("_id", "_id");
		PROJECTION_MAP.put("_type", "_type");
		PROJECTION_MAP.put("value", "value");
		PROJECTION_MAP.put("create_time", "create_time");
		PROJECTION_MAP.put("extra", "extra");
    }
}
