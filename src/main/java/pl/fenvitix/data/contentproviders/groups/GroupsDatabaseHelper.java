package pl.fenvitix.data.contentproviders.groups;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the CALMEAN_GROUPS database.
 */
public class GroupsDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "CALMEAN_GROUPS";
    private static final int DATABASE_VERSION = 1;

    public GroupsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        GroupsTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GroupsTable.onUpgrade(db, oldVersion, newVersion);
    }
}
