/*
 * Opens the alert messages SQLite database at version 1 and passes table creation and upgrades to
 * the table class, whose upgrade drops the table and recreates it empty, discarding stored
 * messages.
 */
package pl.fenvitix.data.contentproviders.alertmessages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SafemobAlertMessagesDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "CALMEAN_ALERTMESSAGES";
    private static final int DATABASE_VERSION = 1;

    // Constructor
    public SafemobAlertMessagesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SafemobAlertMessagesTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafemobAlertMessagesTable.onUpgrade(db, oldVersion, newVersion);
    }
}
