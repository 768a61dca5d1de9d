package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import g.a.a;

public final class SessionIdProvider_Factory implements a<SessionIdProvider> {
    private final a<Context> contextProvider;
    private final a<SharedPreferences> sharedPreferencesProvider;

    public SessionIdProvider_Factory(a<Context> contextProvider, a<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SessionIdProvider get() {
        // Field injection runs after construction, so sharedPreferences is assigned twice: by the
        // component inside the constructor, then here from this factory's provider, whose value is
        // the one kept.
        SessionIdProvider provider = newInstance(contextProvider.get());
        SessionIdProvider_MembersInjector.injectSharedPreferences(provider, sharedPreferencesProvider.get());
        return provider;
    }

    public static SessionIdProvider_Factory create(a<Context> contextProvider, a<SharedPreferences> sharedPreferencesProvider) {
        return new SessionIdProvider_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static SessionIdProvider newInstance(Context context) {
        return new SessionIdProvider(context);
    }
}
