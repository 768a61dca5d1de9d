/*
 * Thin wrapper over two data sources. It hands out the app-duration database and wipes both
 * databases together. The SharedPreferences argument is accepted but not stored.
 */
package pl.fenvitix.data.utils;

import android.content.SharedPreferences;

import pl.fenvitix.data.managers.AppDurationDataSource;
import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.DomainsDataSource;

import timber.log.Timber;

/**
 * Gives access to the app-use and domains databases. A new instance is made for each injection;
 * the databases behind it are shared.
 */
public class TimeMonitor {
    private final AppDurationDataSource appDurationDataSource;
    private final DomainsDataSource domainsDataSource;

    public TimeMonitor(SharedPreferences sharedPreferences, AppDurationDataSource appDurationDataSource,
                       DomainsDataSource domainsDataSource) {
        this.appDurationDataSource = appDurationDataSource;
        this.domainsDataSource = domainsDataSource;
    }

    /**
     * Asks the data source on each call rather than caching the database reference.
     */
    public AppDurationDatabase getDb() {
        return appDurationDataSource.getDb();
    }

    /**
     * Empties both databases. Room refuses this on the main thread.
     */
    public void deleteDatabase() {
        Timber.d("delete app duration and domains databases");
        // The app-duration tables are cleared first. If that call throws, the domains tables are
        // left as they were.
        appDurationDataSource.getDb().clearAllTables();
        domainsDataSource.getDb().clearAllTables();
    }
}
