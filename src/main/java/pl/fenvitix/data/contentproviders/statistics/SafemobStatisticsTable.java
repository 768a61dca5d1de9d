package pl.fenvitix.data.contentproviders.statistics;

import android.database.sqlite.SQLiteDatabase;

import timber.log.Timber;

public class SafemobStatisticsTable implements SafemobStatisticsColumns {

    public static final boolean LOCAL_DEBUG = true;

    // Database statistics table
    public static final String TABLE_NAME = "statistics";

    /**
     * The index on _type serves lookups filtered by statistic type.
     */
    private static final String INDEX_NAME = "index_statistics";

    // SQL database creation statement
    public static final String DATABASE_CREATE = " CREATE TABLE " + TABLE_NAME + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "_type" + " TEXT NOT NULL, "
            + "create_time" + " TEXT NOT NULL, "
            + "value" + " TEXT, "
            + "extra" + " TEXT "
            + " ); ";

    // SQL index creation statement
    public static final String DATABASE_INDEX = "CREATE INDEX " + INDEX_NAME + " ON " + TABLE_NAME + "(" + "_type" + ");";


    // Database creation sql statement
    public static void onCreate(SQLiteDatabase database) {
        // _id is AUTOINCREMENT, so ids are never reused and "_id ASC" follows insertion order.
        database.execSQL(DATABASE_CREATE);

        // The index must come after the table it references.
        database.execSQL(DATABASE_INDEX);

        initData(database);
    }

    private static void initData(SQLiteDatabase database) {
        
    }

    /**
     * Any version change drops all rows and recreates an empty schema. The two version numbers are
     * only logged.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Timber.d("Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

}
