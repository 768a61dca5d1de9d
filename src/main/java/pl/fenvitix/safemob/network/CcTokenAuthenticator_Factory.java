package pl.fenvitix.safemob.network;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class CcTokenAuthenticator_Factory implements Provider<CcTokenAuthenticator> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public CcTokenAuthenticator_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public CcTokenAuthenticator get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static CcTokenAuthenticator_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CcTokenAuthenticator_Factory(sharedPreferencesProvider);
    }

    public static CcTokenAuthenticator newInstance(SharedPreferences sharedPreferences) {
        return new CcTokenAuthenticator(sharedPreferences);
    }
}
