package pl.fenvitix.safemob;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

/**
 * The real App on a phone as Robolectric lacks it: a home screen and a keyboard are installed
 * (ConfigurationManager whitelists both when it is made).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.android.launcher3";
        home.activityInfo.name = "com.android.launcher3.Launcher";
        shadowOf(getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        super.onCreate();
    }
}
