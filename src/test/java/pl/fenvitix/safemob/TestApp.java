/*
 * Prepares the emulated phone and clears static state before App's own start-up runs.
 */
package pl.fenvitix.safemob;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import app.injection.PhoneStatInjector;
import pl.fenvitix.data.DataComponent;

/**
 * The real App on a phone as Robolectric lacks it: a home screen and a keyboard are installed
 * (ConfigurationManager whitelists both when it is made). Each test is a fresh process: the
 * static data graph, event bus, job manager and call receiver's injector of an earlier test are
 * dropped.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // Clears the static Dagger data component so App builds a new graph.
        ReflectionHelpers.setStaticField(DataComponent.Initializer.class, "component", null);
        // A new default EventBus, so subscribers registered in an earlier test do not get this
        // test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // PhoneStatInjector's holder keeps its instance in a static field, cleared here.
        PhoneStatInjector.Holder.mInstance = null;
        ReflectionHelpers.setStaticField(JobManager.class, "instance", null);
        // JobApi constants cache proxies in enum instances, which live as long as the JVM.
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        // A launcher activity that resolves the home intent, which Robolectric's package manager
        // lacks.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.android.launcher3";
        home.activityInfo.name = "com.android.launcher3.Launcher";
        shadowOf(getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        // Sets the system default keyboard in the form package/.Service.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        // Called last, so App starts with clean statics and a home app and keyboard already
        // present.
        super.onCreate();
    }
}
