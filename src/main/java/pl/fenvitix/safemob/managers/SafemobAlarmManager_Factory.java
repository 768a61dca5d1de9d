/*
 * Supplies SafemobAlarmManager objects from four providers: a context, the event bus, the
 * configuration manager and the location-provider manager. get() pulls one value from each
 * provider on every call and passes them to newInstance, which calls the constructor in the same
 * order. create only stores the providers, so nothing is fetched before get() runs.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;

public final class SafemobAlarmManager_Factory implements Provider<SafemobAlarmManager> {
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    private final Provider<LocationProviderManager> locationProviderManagerProvider;

    public SafemobAlarmManager_Factory(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
                                       Provider<ConfigurationManager> configurationManagerProvider,
                                       Provider<LocationProviderManager> locationProviderManagerProvider) {
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.locationProviderManagerProvider = locationProviderManagerProvider;
    }

    /**
     * No instance is kept: two get() calls give two managers, which share dependencies only if the
     * providers return the same objects.
     */
    @Override
    public SafemobAlarmManager get() {
        return newInstance(contextProvider.get(), eventBusProvider.get(), configurationManagerProvider.get(),
                locationProviderManagerProvider.get());
    }

    public static SafemobAlarmManager_Factory create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
                                                     Provider<ConfigurationManager> configurationManagerProvider,
                                                     Provider<LocationProviderManager> locationProviderManagerProvider) {
        return new SafemobAlarmManager_Factory(contextProvider, eventBusProvider, configurationManagerProvider,
                locationProviderManagerProvider);
    }

    /**
     * Builds directly from ready values; callers that already hold the dependencies skip the
     * providers.
     */
    public static SafemobAlarmManager newInstance(Context context, EventBus eventBus, ConfigurationManager configurationManager,
                                                  LocationProviderManager locationProviderManager) {
        return new SafemobAlarmManager(context, eventBus, configurationManager, locationProviderManager);
    }
}
