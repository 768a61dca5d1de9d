/*
 * Opens the alerts SQLite database at version 1 and passes creation and upgrade on to
 * SafemobAlertsTable, which holds the schema.
 */
package pl.fenvitix.data.contentproviders.alerts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SafemobAlertsDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CALMEAN_ALERTS";
    /**
     * Raising this number makes onUpgrade run, which drops the alerts table and recreates it
     * empty.
     */
    private static final int DATABASE_VERSION = 1;

    public SafemobAlertsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SafemobAlertsTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafemobAlertsTable.onUpgrade(db, oldVersion, newVersion);
    }
}
