package pl.fenvitix.data.managers;

/**
 * Holds the app-use database.
 */
public class AppDurationDataSource {
    private final AppDurationDatabase appDao;

    public AppDurationDataSource(AppDurationDatabase appDao) {
        this.appDao = appDao;
    }

    public AppDurationDatabase getDb() {
        return appDao;
    }
}
