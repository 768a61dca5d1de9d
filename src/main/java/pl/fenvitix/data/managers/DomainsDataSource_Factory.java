/*
 * Creates a new DomainsDataSource on each get by asking its DomainsDatabase provider for the
 * database and passing it to the DomainsDataSource constructor; create and newInstance are static
 * shortcuts for building the factory and for skipping the provider.
 */
package pl.fenvitix.data.managers;

import javax.inject.Provider;

public final class DomainsDataSource_Factory implements Provider {
  private final Provider<DomainsDatabase> domainsDatabaseProvider;

  public DomainsDataSource_Factory(Provider<DomainsDatabase> domainsDatabaseProvider) {
    this.domainsDatabaseProvider = domainsDatabaseProvider;
  }

  @Override
  public DomainsDataSource get() {
    return newInstance(domainsDatabaseProvider.get());
  }

  public static DomainsDataSource_Factory create(Provider<DomainsDatabase> domainsDatabaseProvider) {
    return new DomainsDataSource_Factory(domainsDatabaseProvider);
  }

  public static DomainsDataSource newInstance(DomainsDatabase domainsDatabase) {
    return new DomainsDataSource(domainsDatabase);
  }
}
