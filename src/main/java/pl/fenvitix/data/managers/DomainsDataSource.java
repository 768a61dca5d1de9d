/*
 * Wraps a DomainsDatabase given at construction and returns that same instance from getDb.
 */
package pl.fenvitix.data.managers;

/**
 * Holds the visited-domains database.
 */
public class DomainsDataSource {
    private final DomainsDatabase domainsDatabase;

    public DomainsDataSource(DomainsDatabase domainsDatabase) {
        this.domainsDatabase = domainsDatabase;
    }

    public DomainsDatabase getDb() {
        return domainsDatabase;
    }
}
