package pl.fenvitix.data.contentproviders.eventdebug;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

/**
 * Schema and lifecycle for the eventdebug table.
 */
public class SafemobDebugTable {

    public static final String TABLE_NAME = "eventdebug";
    public static final String DATABASE_CREATE = " CREATE TABLE " + TABLE_NAME + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "_type TEXT, "
            + "value TEXT, "
            + "create_time TEXT"
            + " ); ";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Any version change drops the table and creates it again, losing all rows.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.d("Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }
}
