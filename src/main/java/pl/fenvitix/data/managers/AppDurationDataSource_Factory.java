/*
 * Provider that yields a new AppDurationDataSource on each get call, built around whatever
 * AppDurationDatabase the database provider returns then. create wraps the database provider in
 * the factory, and newInstance builds a data source directly from a database instance.
 */
package pl.fenvitix.data.managers;

import javax.inject.Provider;

public final class AppDurationDataSource_Factory implements Provider<AppDurationDataSource> {
  private final Provider<AppDurationDatabase> appDurationDatabaseProvider;

  public AppDurationDataSource_Factory(Provider<AppDurationDatabase> appDurationDatabaseProvider) {
    this.appDurationDatabaseProvider = appDurationDatabaseProvider;
  }

  @Override
  public AppDurationDataSource get() {
    return newInstance(appDurationDatabaseProvider.get());
  }

  public static AppDurationDataSource_Factory create(Provider<AppDurationDatabase> appDurationDatabaseProvider) {
    return new AppDurationDataSource_Factory(appDurationDatabaseProvider);
  }

  public static AppDurationDataSource newInstance(AppDurationDatabase appDurationDatabase) {
    return new AppDurationDataSource(appDurationDatabase);
  }
}
