package pl.fenvitix.data.contentproviders.groups;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

/**
 * Schema and lifecycle for the application_groups table.
 */
public class GroupsTable {

    public static final String TABLE_NAME = "application_groups";
    public static final String DATABASE_CREATE = " CREATE TABLE " + TABLE_NAME + " ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "group_id TEXT, "
            + "application_names TEXT"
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
