package pl.fenvitix.data.managers;

import javax.inject.Provider;

/**
 * Each get() wraps whatever database the provider returns at that call in a new
 * AppDurationDataSource.
 */
public final class AppDurationDataSource_Factory implements Provider<AppDurationDataSource> {
  private final Provider<AppDurationDatabase> appDaoProvider;

  public AppDurationDataSource_Factory(Provider<AppDurationDatabase> appDaoProvider) {
    this.appDaoProvider = appDaoProvider;
  }

  @Override
  public AppDurationDataSource get() {
    return newInstance(appDaoProvider.get());
  }

  public static AppDurationDataSource_Factory create(Provider<AppDurationDatabase> appDaoProvider) {
    return new AppDurationDataSource_Factory(appDaoProvider);
  }

  public static AppDurationDataSource newInstance(AppDurationDatabase appDao) {
    return new AppDurationDataSource(appDao);
  }
}
