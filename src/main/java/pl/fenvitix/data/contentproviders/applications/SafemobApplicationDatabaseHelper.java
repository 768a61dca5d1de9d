package pl.fenvitix.data.contentproviders.applications;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * Helper class to assist developing with local database.
 * 
 */
public class SafemobApplicationDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising the version runs SafemobApplicationTable.onUpgrade. Targets 7 and 8 add the columns
	 * the old version lacks; any other target recreates the table.
	 */
	private static final String DATABASE_NAME = "CALMEAN_APPS";

	private static final int DATABASE_VERSION = 8;

	public SafemobApplicationDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		SafemobApplicationTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		SafemobApplicationTable.onUpgrade(db, oldVersion, newVersion);
	}
}
