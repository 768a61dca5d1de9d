package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ClientCredentialIdProvider_Factory implements Provider<ClientCredentialIdProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ClientCredentialIdProvider_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ClientCredentialIdProvider get() {
        ClientCredentialIdProvider provider = newInstance(contextProvider.get());
        ClientCredentialIdProvider_MembersInjector.injectSharedPreferences(provider, sharedPreferencesProvider.get());
        return provider;
    }

    public static ClientCredentialIdProvider_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ClientCredentialIdProvider_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static ClientCredentialIdProvider newInstance(Context context) {
        return new ClientCredentialIdProvider(context);
    }
}
