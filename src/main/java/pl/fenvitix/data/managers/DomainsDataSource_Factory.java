package pl.fenvitix.data.managers;

import javax.inject.Provider;

/**
 * Creates a new DomainsDataSource on each get(), passing it whatever DomainsDatabase the provider
 * returns at that moment.
 */
public final class DomainsDataSource_Factory implements Provider {
  private final Provider<DomainsDatabase> domainDaoProvider;

  public DomainsDataSource_Factory(Provider<DomainsDatabase> domainDaoProvider) {
    this.domainDaoProvider = domainDaoProvider;
  }

  @Override
  public DomainsDataSource get() {
    return newInstance(domainDaoProvider.get());
  }

  public static DomainsDataSource_Factory create(Provider<DomainsDatabase> domainDaoProvider) {
    return new DomainsDataSource_Factory(domainDaoProvider);
  }

  public static DomainsDataSource newInstance(DomainsDatabase domainDao) {
    return new DomainsDataSource(domainDao);
  }
}
