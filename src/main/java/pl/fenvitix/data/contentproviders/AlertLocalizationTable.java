package pl.fenvitix.data.contentproviders;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

/**
 * Schema and lifecycle for the alert_localization table.
 */
public class AlertLocalizationTable {

    public static final String TABLE_NAME = "alert_localization";
    public static final String DATABASE_CREATE = " CREATE TABLE " + TABLE_NAME + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "type TEXT, "
            + "locationName TEXT, "
            + "createTime TEXT, "
            + "latitude TEXT, "
            + "longitude TEXT, "
            + "sms_stat INTEGER, "
            + "radius TEXT, "
            + "uuid TEXT, "
            + "sms_send_date TEXT"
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
