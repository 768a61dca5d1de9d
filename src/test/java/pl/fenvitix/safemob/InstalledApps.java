/*
 * Puts an app on the emulated phone in two separate places. add writes a row into the app's own
 * application content provider. install registers the package, with a launcher activity, in
 * Robolectric's package manager. A test that needs both calls both, and nothing links the two.
 */
package pl.fenvitix.safemob;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;

/** Apps on the phone, as the package manager and the application provider hold them. */
public final class InstalledApps {

    private InstalledApps() {
    }

    /** A row for the app, its main activity packageName + ".Main" and its label also the localized one. */
    public static void add(Context app, String packageName, String label, int accessType) {
        // Column keys of the application provider's table; both label columns get the same text.
        ContentValues row = new ContentValues();
        row.put("package", packageName);
        row.put("class", packageName + ".Main");
        row.put("label", label);
        row.put("localized_label", label);
        row.put("access_type", accessType);
        // The row is written through the content resolver, so the provider's insert handling
        // applies to it.
        app.getContentResolver().insert(SafemobApplicationProvider.CONTENT_URI, row);
    }

    /** Installs the package with a launcher activity packageName + ".Main", which it returns. */
    public static ComponentName install(Context app, String packageName) {
        // A minimal package record with only the package name set on it and on its application
        // info.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // Registering the package alone does not make its activity resolvable, so the activity is
        // added next.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // An ACTION_MAIN filter with CATEGORY_LAUNCHER makes the activity show up in queries for
        // launchable apps.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        return main;
    }
}
