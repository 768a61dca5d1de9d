/*
 * Adapts DataModule.provideDomainsDatabase to a Provider; a null result becomes a
 * NullPointerException with a fixed message.
 */
package pl.fenvitix.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.data.managers.DomainsDatabase;

public final class DataModule_ProvideDomainsDatabaseFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideDomainsDatabaseFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideDomainsDatabaseFactory create(DataModule module) {
    return new DataModule_ProvideDomainsDatabaseFactory(module);
  }

  public static DomainsDatabase provideDomainsDatabase(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDomainsDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DomainsDatabase get() {
    // Not cached, so every get() runs Room's builder for the domains database again, opening a new
    // database object.
    return provideDomainsDatabase(module);
  }
}
