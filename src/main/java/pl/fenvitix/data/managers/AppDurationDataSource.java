/*
 * Wraps the AppDurationDatabase passed in at construction, and getDb returns that same instance to
 * every caller.
 */
package pl.fenvitix.data.managers;

/**
 * Holds the app-use database.
 */
public class AppDurationDataSource {
    private final AppDurationDatabase appDurationDatabase;

    public AppDurationDataSource(AppDurationDatabase appDurationDatabase) {
        this.appDurationDatabase = appDurationDatabase;
    }

    public AppDurationDatabase getDb() {
        return appDurationDatabase;
    }
}
