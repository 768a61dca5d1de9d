package pl.fenvitix.data.contentproviders;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the CALMEAN_UPDATE_LOCALIZATION database.
 */
public class UpdateLocalizationDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CALMEAN_UPDATE_LOCALIZATION";
    private static final int DATABASE_VERSION = 1;

    public UpdateLocalizationDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UpdateLocalizationTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        UpdateLocalizationTable.onUpgrade(db, oldVersion, newVersion);
    }
}
