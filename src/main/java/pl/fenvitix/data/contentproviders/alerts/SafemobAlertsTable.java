/*
 * Holds the alerts table schema and the create and upgrade steps that the database helper calls.
 * Creating the database builds the table and an index on value. An upgrade drops the table and
 * then runs the same creation steps, so every stored alert is lost.
 */
package pl.fenvitix.data.contentproviders.alerts;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

public class SafemobAlertsTable implements SafemobAlertsColumns {

    /**
     * Because this is true, onCreate also calls initData each time the table is built.
     */
    public static final boolean LOCAL_DEBUG = true;

    // Database table name
    public static final String TABLE_NAME = "alerts";
    // Database creation sql statement
    public static final String DATABASE_CREATE = " CREATE TABLE " + TABLE_NAME + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "_type" + " TEXT NOT NULL, "
            + "value" + " TEXT, "
            + "sms_stat" + " INTEGER, "
            + "create_time" + " TEXT NOT NULL "
            + " ); ";

    private static final String INDEX_NAME = "index_alerts";
    public static final String DATABASE_INDEX = "CREATE INDEX " + INDEX_NAME +
            " ON " + TABLE_NAME + "(" + "value" + ");";

    /**
     * Method ran on database creation
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
        // The index refers to the table, so it must be created after it.
        database.execSQL(DATABASE_INDEX);
        if (LOCAL_DEBUG) {
            initData(database);
        }
    }

    /**
     * Method ran on database upgrade
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.d("Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the upgrade run even when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

    /**
     * Method ran on database creation only in local debug mode
     */
    private static void initData(SQLiteDatabase database) {
    }

}
