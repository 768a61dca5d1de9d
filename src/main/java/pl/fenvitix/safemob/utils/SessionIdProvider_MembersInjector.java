/*
 * Fills the sharedPreferences field of an existing SessionIdProvider. injectMembers pulls a fresh
 * value from its provider on each call, while the static injectSharedPreferences takes the value
 * directly, so factories can use it without an injector instance. Both overwrite whatever the
 * field held.
 */
package pl.fenvitix.safemob.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

public final class SessionIdProvider_MembersInjector implements MembersInjector<SessionIdProvider> {
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public SessionIdProvider_MembersInjector(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<SessionIdProvider> create(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SessionIdProvider_MembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(SessionIdProvider instance) {
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
    }

    public static void injectSharedPreferences(SessionIdProvider instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
