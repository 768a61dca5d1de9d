/*
 * Content provider over the applications SQLite table, which is opened writable once in onCreate
 * through SafemobApplicationDatabaseHelper. uriMatcher routes each URI to either the whole-table
 * form or a single-row form whose numeric last segment is the _id. Insert, update, delete and
 * applyBatch are synchronized on the provider and share the disableNotification flag. applyBatch
 * sets that flag so the writes it runs through ContentProviderOperation.apply skip their own
 * notifyChange, then notifies each distinct URI once after the transaction ends. Query is not
 * synchronized and registers the request URI on the cursor, so observers of that URI are told of
 * changes.
 */
package pl.fenvitix.data.contentproviders.applications;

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

public class SafemobApplicationProvider extends ContentProvider implements
        SafemobApplicationColumns {

	/**
	 * can be used only from here
	 */
	private static final String BASE_PATH = "applications";
	
	/**
	 * The authority depends on DeviceStateManager.isBSF() at class load. URL, CONTENT_URI and the
	 * matcher entries are all built from it, so they always agree.
	 */
	public static final String AUTHORITY = DeviceStateManager.isBSF() ? "com.calmean.appprovider.locon" : "com.calmean.appprovider";

	public static final String URL = "content://" + AUTHORITY + "/"
			+ BASE_PATH;

	public static final Uri CONTENT_URI = Uri.parse(URL);

	private SQLiteDatabase db;

	public static final int APPLICATIONS = 1;

	public static final int APPLICATIONS_ID = 2;

	public static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI(AUTHORITY, BASE_PATH, APPLICATIONS);
		// # matches only a numeric segment, so path segment 1 (after "applications") is the row id
		// in every APPLICATIONS_ID branch.
		uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", APPLICATIONS_ID);
	}

	/**
	 * Maps columns to their local names.
	 */
	private static HashMap<String, String> PROJECTION_MAP;
	static {
		// Identity map listing the columns a query may name; with the builder in strict mode, a
		// projection that names a column outside this map is rejected.
		PROJECTION_MAP = new HashMap<String, String>();
		PROJECTION_MAP.put(_ID, _ID);
		PROJECTION_MAP.put(PACKAGE, PACKAGE);
		PROJECTION_MAP.put(CLASS, CLASS);
		PROJECTION_MAP.put(LABEL, LABEL);
		PROJECTION_MAP.put(LOCALIZED_LABEL, LOCALIZED_LABEL);
		PROJECTION_MAP.put(VERSION_CODE, VERSION_CODE);
		PROJECTION_MAP.put(VERSION_NAME, VERSION_NAME);
		PROJECTION_MAP.put(ICON_RESID, ICON_RESID);
		PROJECTION_MAP.put(ICON, ICON);
		PROJECTION_MAP.put(ACCESS_TYPE, ACCESS_TYPE);
		PROJECTION_MAP.put(ACCESS_TIME, ACCESS_TIME);
		PROJECTION_MAP.put(GROUP_ID, GROUP_ID);
		PROJECTION_MAP.put(INSTALL_DATE, INSTALL_DATE);
		PROJECTION_MAP.put(WHITELISTED, WHITELISTED);
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {

		int count = 0;
		final int match = uriMatcher.match(uri);
		switch (match) {
		case APPLICATIONS:
			count = db.delete(BASE_PATH, selection, selectionArgs);
			break;
		case APPLICATIONS_ID:
			final String applicationId = uri.getPathSegments().get(1);

			// For an id URI, the caller's selection is ANDed after the id test and the id goes
			// first in the arguments. For example, applications/5 with selection "package = ?" and
			// args [p] runs "_id = ? AND (package = ?)" with [5, p].
			String where = _ID + " = ?"
					+ (!TextUtils.isEmpty(selection) ? (" AND (" + selection + ')')
							: "");

			count = db.delete(BASE_PATH, where, selectionArgs == null
					? new String[] { applicationId }
					: DatabaseUtils.appendSelectionArgs(new String[] { applicationId }, selectionArgs));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Skipped while applyBatch is running, because the batch notifies this URI itself
		// afterwards.
		if (!disableNotification) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		switch (uriMatcher.match(uri)) {

		case APPLICATIONS:
			return "vnd.android.cursor.dir/vnd.safemob.applications";

		case APPLICATIONS_ID:
			return "vnd.android.cursor.item/vnd.safemob.applications";

		default:
			throw new IllegalArgumentException("Unsupported URI: " + uri);
		}
	}

	/**
	 * The uri argument is not matched and appears only in the error message. CONFLICT_REPLACE,
	 * together with the table's UNIQUE (package, class), means that inserting an existing
	 * package/class pair replaces that row, which then gets a new _id.
	 */
	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		/**
		 * Add a new application record
		 */
		long rowID = db.insertWithOnConflict(BASE_PATH, "", values,
				SQLiteDatabase.CONFLICT_REPLACE);

		/**
		 * If record is added successfully
		 */
		if (rowID > 0) {

			Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);

			if (!disableNotification) {
				getContext().getContentResolver().notifyChange(_uri, null);
			}
			return _uri;
		}

		// insertWithOnConflict returns -1 on failure, which ends up here as an SQLException.
		throw new SQLException("Failed to add a record into " + uri);
	}

	@Override
	public boolean onCreate() {
		Context context = getContext();
		SafemobApplicationDatabaseHelper dbHelper = new SafemobApplicationDatabaseHelper(
				context);
		/**
		 * Create a write able database which will trigger its creation if it
		 * doesn't already exist.
		 */
		db = dbHelper.getWritableDatabase();

		// getWritableDatabase runs the helper's onCreate or onUpgrade as needed, so the table
		// exists before any method here uses db.
		return db != null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setStrict(true);
		qb.setTables(BASE_PATH);
		/**
		 * Set the column projection map for the query
		 */
		qb.setProjectionMap(PROJECTION_MAP);

		switch (uriMatcher.match(uri)) {
		case APPLICATIONS_ID:
			// The id segment is escaped as an SQL literal before it is added to the WHERE clause.
			qb.appendWhere(_ID + "="
					+ DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
			break;
		case APPLICATIONS:
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// A null sort order falls back to ordering by _ID.
		if (sortOrder == null || sortOrder == "") {
			/**
			 * By default sort by id
			 */
			sortOrder = _ID;
		}
		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder);
		/**
		 * register to watch a content URI for changes
		 */
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int count = 0;

		switch (uriMatcher.match(uri)) {
		case APPLICATIONS:
			count = db.update(BASE_PATH, values, selection, selectionArgs);
			break;
		case APPLICATIONS_ID:
			final String applicationId = uri.getPathSegments().get(1);
			String where = _ID + " = ?"
					+ (!TextUtils.isEmpty(selection) ? (" AND (" + selection + ')')
							: "");
			count = db.update(BASE_PATH, values, where, selectionArgs == null
					? new String[] { applicationId }
					: DatabaseUtils.appendSelectionArgs(new String[] { applicationId }, selectionArgs));

			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		if (!disableNotification) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	/**
	 * Suspends change notifications while a batch is applied.
	 */
	private boolean disableNotification = false;

	/**
	 * Applies the operations in a single transaction and notifies each
	 * affected URI once afterwards.
	 * 
	 * @throws OperationApplicationException
	 */
	@Override
	public synchronized ContentProviderResult[] applyBatch(
			ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		final int numOperations = operations.size();
		final ContentProviderResult[] results = new ContentProviderResult[numOperations];

		/**
		 * Begin a transaction.
		 */

		db.beginTransaction();

		/**
		 * Use a linked hash set to store the URIs whose changes will be notified
		 * once all operations have been performed. The resolver won't then
		 * send multiple updates for the same resource.
		 */
		LinkedHashSet<Uri> notifyUris = new LinkedHashSet<Uri>();
		// Set inside the synchronized method. The insert, update and delete calls made by
		// operation.apply run on the same thread and reenter the monitor, so they see the flag.
		disableNotification = true;
		try {

			for (int i = 0; i < numOperations; i++) {
				final ContentProviderOperation operation = operations.get(i);
				// apply receives the results array and the index, so an operation can refer back
				// to the results of earlier ones.
				final ContentProviderResult result = operation.apply(this,
						results, i);
				results[i] = result;
				// The operation's own URI is collected: the base URI for inserts and the per-row
				// id URI for updates and deletes. The set keeps each one once, in first-seen
				// order.
				final Uri uri = operations.get(i).getUri();

				/**
				 * Add the Uri to be notified.
				 */
				notifyUris.add(uri);
			}

			// Without this call endTransaction rolls back, so an exception from any operation
			// undoes all earlier ones in the batch. The finally block still clears the flag and
			// notifies the URIs collected so far.
			db.setTransactionSuccessful();
		} finally {

			/**
			 * Ends a transaction.
			 */
			db.endTransaction();

			/**
			 * Allow updates to notify again.
			 */
			disableNotification = false;

			/**
			 * Notify once per resource.
			 */
			for (Uri uri : notifyUris) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
		}
		return results;
	}

}
