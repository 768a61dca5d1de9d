/*
 * Top-level holder for the child's profile and the account. Both start as null until set, so
 * callers must check them before reading nested rules.
 */
package pl.fenvitix.data.models.configuration;

/**
 * The whole configuration, stored as Gson JSON under "configuration_key" and sent to the server.
 */
public class Configuration {
    private Profile profile;
    private Account account;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
