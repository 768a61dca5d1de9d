/*
 * Supplies SendingIntentManager objects: get() pulls a context and a licence manager from their
 * providers on each call and builds a new manager through newInstance. create only stores the
 * providers, and newInstance builds from values already at hand.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import javax.inject.Provider;

public final class SendingIntentManager_Factory implements Provider<SendingIntentManager> {
    private final Provider<Context> contextProvider;
    private final Provider<LicenseManager> licenseManagerProvider;

    public SendingIntentManager_Factory(Provider<Context> contextProvider, Provider<LicenseManager> licenseManagerProvider) {
        this.contextProvider = contextProvider;
        this.licenseManagerProvider = licenseManagerProvider;
    }

    /**
     * No caching: two get() calls give two managers.
     */
    @Override
    public SendingIntentManager get() {
        return newInstance(contextProvider.get(), licenseManagerProvider.get());
    }

    public static SendingIntentManager_Factory create(Provider<Context> contextProvider, Provider<LicenseManager> licenseManagerProvider) {
        return new SendingIntentManager_Factory(contextProvider, licenseManagerProvider);
    }

    public static SendingIntentManager newInstance(Context context, LicenseManager licenseManager) {
        return new SendingIntentManager(context, licenseManager);
    }
}
