package pl.fenvitix.safemob;

import android.content.ContentValues;
import android.content.Context;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;

/** Apps on the phone as the application provider holds them. */
public final class InstalledApps {

    private InstalledApps() {
    }

    /** A row for the app, its main activity packageName + ".Main" and its label also the localized one. */
    public static void add(Context app, String packageName, String label, int accessType) {
        ContentValues row = new ContentValues();
        row.put("package", packageName);
        row.put("class", packageName + ".Main");
        row.put("label", label);
        row.put("localized_label", label);
        row.put("access_type", accessType);
        app.getContentResolver().insert(SafemobApplicationProvider.CONTENT_URI, row);
    }
}
