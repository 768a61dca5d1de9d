/*
 * Supplies SmsManager objects from three providers: a context, the event bus and the configuration
 * manager. get() pulls one value from each on every call and hands them to newInstance, which
 * calls the SmsManager constructor in the same order. create only stores the providers.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class SmsManager_Factory implements Provider<SmsManager> {
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;

    public SmsManager_Factory(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
                              Provider<ConfigurationManager> configurationManagerProvider) {
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
    }

    /**
     * Each call gives a new SmsManager; no instance is kept here.
     */
    @Override
    public SmsManager get() {
        return newInstance(contextProvider.get(), eventBusProvider.get(), configurationManagerProvider.get());
    }

    public static SmsManager_Factory create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider,
                                            Provider<ConfigurationManager> configurationManagerProvider) {
        return new SmsManager_Factory(contextProvider, eventBusProvider, configurationManagerProvider);
    }

    /**
     * Builds from ready values without going through any provider.
     */
    public static SmsManager newInstance(Context context, EventBus eventBus, ConfigurationManager configurationManager) {
        return new SmsManager(context, eventBus, configurationManager);
    }
}
