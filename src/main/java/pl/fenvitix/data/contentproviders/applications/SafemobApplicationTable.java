package pl.fenvitix.data.contentproviders.applications;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

/**
 * Defines the local database for this application.
 * 
 */
public class SafemobApplicationTable implements SafemobApplicationColumns {

	/**
	 * Should define whether or not to show debug output during development.
	 */
	public static final boolean LOCAL_DEBUG = true;

	/**
	 * List Table.
	 */
	public static final String TABLE_NAME = "applications";

	/**
	 * Speeds up lookups by package, which the adapter performs on every check.
	 */
	public static final String INDEX_NAME = "index_applications";

	/**
	 * Database creation statement.
	 */
	public static final String DATABASE_CREATE = 
			" CREATE TABLE " + TABLE_NAME + " ( "
					+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ PACKAGE + " TEXT NOT NULL, "
					+ CLASS + " TEXT NOT NULL, "
					+ LABEL + " TEXT NOT NULL, "
					+ LOCALIZED_LABEL + " TEXT NOT NULL, "
					+ VERSION_CODE + " INTEGER, "
					+ VERSION_NAME +  " TEXT, "
					+ ICON_RESID + " TEXT, "
					+ ICON + " TEXT, "
					+ ACCESS_TYPE + "  INTEGER DEFAULT 1, " 
					+ ACCESS_TIME + "  TEXT, " 
					+ GROUP_ID + "  TEXT, " 
					+ INSTALL_DATE + "  TEXT, " 
					+ WHITELISTED + "  TEXT, " 
					+ " UNIQUE ( " 
					+ PACKAGE 
					+ " , " 
					+ CLASS 
					+ ") ON CONFLICT REPLACE "
					+ " ); ";

	/**
	 * The index needs the table, so it must be created after DATABASE_CREATE.
	 */
	public static final String DATABASE_INDEX = "CREATE INDEX " + INDEX_NAME
			+ " ON " + TABLE_NAME + "(" + PACKAGE + ");";


	public static void onCreate(SQLiteDatabase db) {

		db.execSQL(DATABASE_CREATE);
		db.execSQL(DATABASE_INDEX);
		initData(db);
	}

	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Timber.d("Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		
		// Reaching 7 adds INSTALL_DATE, reaching 8 adds WHITELISTED (and INSTALL_DATE when coming
		// from below 7), and any other target drops the table, losing all rows.
		if (newVersion == 7) {
			db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + INSTALL_DATE + " TEXT");
		} else if (newVersion == 8) {
			if (oldVersion < 7) {
				db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + INSTALL_DATE + " TEXT");
			}
			db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + WHITELISTED + " TEXT");			
		} else {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}

	/**
	 * Initialise the local database values.
	 */

	private static void initData(SQLiteDatabase db) {

	}
}
