/*
 * Builds a SessionIdProvider for injection. get() constructs it with a context from one provider
 * and then sets its sharedPreferences field from another. The field must be filled before the
 * provider's own get() is used, since that method reads the preferences directly. Each call here
 * returns a new instance.
 */
package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SessionIdProvider_Factory implements Provider<SessionIdProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SessionIdProvider_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SessionIdProvider get() {
        SessionIdProvider provider = newInstance(contextProvider.get());
        SessionIdProvider_MembersInjector.injectSharedPreferences(provider, sharedPreferencesProvider.get());
        return provider;
    }

    public static SessionIdProvider_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SessionIdProvider_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static SessionIdProvider newInstance(Context context) {
        return new SessionIdProvider(context);
    }
}
