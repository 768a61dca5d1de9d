/*
 * Builds LicenseManager objects from three stored Providers. Each get call queries them afresh and
 * makes a new manager.
 */
package pl.fenvitix.safemob.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LicenseManager_Factory implements Provider<LicenseManager> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<EventBus> eventBusProvider;

    public LicenseManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LicenseManager get() {
        // Each provider is asked once per call, in the constructor's parameter order.
        return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), eventBusProvider.get());
    }

    public static LicenseManager_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        return new LicenseManager_Factory(sharedPreferencesProvider, gsonProvider, eventBusProvider);
    }

    public static LicenseManager newInstance(SharedPreferences sharedPreferences, Gson gson, EventBus eventBus) {
        return new LicenseManager(sharedPreferences, gson, eventBus);
    }
}
