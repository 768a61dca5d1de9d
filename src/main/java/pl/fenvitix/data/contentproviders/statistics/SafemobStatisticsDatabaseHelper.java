package pl.fenvitix.data.contentproviders.statistics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SafemobStatisticsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising DATABASE_VERSION triggers onUpgrade, which drops the statistics table together with
     * every stored row.
     */
    private static final String DATABASE_NAME = "CALMEAN_STATS";
    private static final int DATABASE_VERSION = 1;

    public SafemobStatisticsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SafemobStatisticsTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SafemobStatisticsTable.onUpgrade(db, oldVersion, newVersion);
    }
}
