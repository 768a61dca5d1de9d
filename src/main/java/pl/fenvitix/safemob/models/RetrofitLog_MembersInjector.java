/*
 * Sets the public sharedPreferences field of a RetrofitLog. injectMembers asks its Provider for a
 * value on every call, while the static injectSharedPreferences assigns a given instance directly.
 */
package pl.fenvitix.safemob.models;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrofitLog_MembersInjector implements MembersInjector<RetrofitLog> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public RetrofitLog_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {

        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<RetrofitLog> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new RetrofitLog_MembersInjector(sharedPreferencesProvider);
    }

    public static void injectSharedPreferences(RetrofitLog instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * Nothing is cached here, so whether each call gets the same SharedPreferences depends on the
     * provider.
     */
    public void injectMembers(RetrofitLog instance) {

        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    }
}
