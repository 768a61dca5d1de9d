package pl.fenvitix.safemob.network;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class TokenAuthenticator_Factory implements Provider<TokenAuthenticator> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    private final Provider<Context> contextProvider;

    public TokenAuthenticator_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<Context> contextProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TokenAuthenticator get() {
        return newInstance(sharedPreferencesProvider.get(), configurationManagerProvider.get(), contextProvider.get());
    }

    public static TokenAuthenticator_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<Context> contextProvider) {
        return new TokenAuthenticator_Factory(sharedPreferencesProvider, configurationManagerProvider, contextProvider);
    }

    public static TokenAuthenticator newInstance(SharedPreferences sharedPreferences, ConfigurationManager configurationManager, Context context) {
        return new TokenAuthenticator(sharedPreferences, configurationManager, context);
    }
}
