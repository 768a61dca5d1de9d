package pl.fenvitix.data.contentproviders.eventdebug;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the CALMEAN_EVENT_DEBUG database.
 */
public class SafemobDebugDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CALMEAN_EVENT_DEBUG";
    private static final int DATABASE_VERSION = 1;

    public SafemobDebugDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SafemobDebugTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafemobDebugTable.onUpgrade(db, oldVersion, newVersion);
    }
}
