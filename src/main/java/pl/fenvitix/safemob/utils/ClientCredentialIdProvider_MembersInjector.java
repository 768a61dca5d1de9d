package pl.fenvitix.safemob.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientCredentialIdProvider_MembersInjector implements MembersInjector<ClientCredentialIdProvider> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ClientCredentialIdProvider_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<ClientCredentialIdProvider> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ClientCredentialIdProvider_MembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ClientCredentialIdProvider instance) {
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }

    public static void injectSharedPreferences(ClientCredentialIdProvider instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
