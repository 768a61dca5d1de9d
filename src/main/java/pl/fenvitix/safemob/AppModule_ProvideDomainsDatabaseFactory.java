/*
 * Wraps AppModule.provideDomainsDatabase as a Provider; the static helper calls the module and
 * refuses a null database.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.data.managers.DomainsDatabase;

/**
 * Supplies the DomainsDatabase from AppModule.provideDomainsDatabase. Each get() builds a new
 * database object; the component caches one.
 */
public final class AppModule_ProvideDomainsDatabaseFactory implements Provider<DomainsDatabase> {
  private final AppModule module;

  public AppModule_ProvideDomainsDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DomainsDatabase get() {
    return provideDomainsDatabase(module);
  }

  /**
   * Used by the component to build the factory around its module.
   */
  public static AppModule_ProvideDomainsDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideDomainsDatabaseFactory(module);
  }

  public static DomainsDatabase provideDomainsDatabase(AppModule instance) {
    // NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideDomainsDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
