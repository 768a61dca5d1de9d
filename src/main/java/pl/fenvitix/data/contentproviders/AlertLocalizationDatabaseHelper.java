package pl.fenvitix.data.contentproviders;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the CALMEAN_ALERT_LOCALIZATION database.
 */
public class AlertLocalizationDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CALMEAN_ALERT_LOCALIZATION";
    private static final int DATABASE_VERSION = 1;

    public AlertLocalizationDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AlertLocalizationTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AlertLocalizationTable.onUpgrade(db, oldVersion, newVersion);
    }
}
