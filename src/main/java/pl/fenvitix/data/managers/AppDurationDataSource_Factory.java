package pl.fenvitix.data.managers;

import g.a.a;

/**
 * Each get() wraps whatever database the provider returns at that call in a new
 * AppDurationDataSource.
 */
public final class AppDurationDataSource_Factory implements a<AppDurationDataSource> {
  private final a<AppDurationDatabase> appDaoProvider;

  public AppDurationDataSource_Factory(a<AppDurationDatabase> appDaoProvider) {
    this.appDaoProvider = appDaoProvider;
  }

  @Override
  public AppDurationDataSource get() {
    return newInstance(appDaoProvider.get());
  }

  public static AppDurationDataSource_Factory create(a<AppDurationDatabase> appDaoProvider) {
    return new AppDurationDataSource_Factory(appDaoProvider);
  }

  public static AppDurationDataSource newInstance(AppDurationDatabase appDao) {
    return new AppDurationDataSource(appDao);
  }
}
