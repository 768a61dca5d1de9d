package pl.fenvitix.data.contentproviders.alertmessages;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

public class SafemobAlertMessagesTable implements SafemobAlertMessagesColumns {

    public static final boolean LOCAL_DEBUG = true;
    /**
     * Database specific constant declarations
     */
    public static final String TABLE_NAME = "alertmessages";
    /**
     * ON CONFLICT REPLACE deletes any existing row with the same key and lang before inserting.
     * update_time has TEXT affinity, so the millisecond values written by the adapter are stored
     * as text.
     */
    public static final String DATABASE_CREATE = " CREATE TABLE alertmessages ( _id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT  NOT NULL, value TEXT  NOT NULL, lang TEXT NOT NULL, update_time TEXT NOT NULL, extra TEXT, UNIQUE (key, lang) ON CONFLICT REPLACE ); ";

    public static void onCreate(SQLiteDatabase db) {
        /**
         * Creates table
         */
        db.execSQL(DATABASE_CREATE);
        initData(db);
    }

    private static void initData(SQLiteDatabase db) {
    }

    /**
     * Every version change drops the table, so all stored messages are lost and have to be fetched
     * again.
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /**
         * Logs that the database is being upgraded
         */
        Timber.d("Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");

        /**
         * Kills the table and existing data
         */
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME );

        /**
         * Recreates the database with a new version
         */
        onCreate(db);
    }
}
