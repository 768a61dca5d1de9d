/*
 * Dagger member injector that fills HomeActivity's injected fields. The five BaseActivity fields
 * are set through BaseActivity_MembersInjector, and the GeofenceManager and EndpointService fields
 * are set by its own static methods. Providers are stored at construction and queried only inside
 * injectMembers. Each injection therefore gets whatever the provider yields at that moment,
 * whether a new object or a scoped one.
 */
package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {

    /**
     * One provider per injected field, in the same order as the constructor parameters and the
     * calls in injectMembers.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;
    private final javax.inject.Provider<RestManager> restManagerProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    private final javax.inject.Provider<GeofenceManager> managerProvider;
    private final javax.inject.Provider<EndpointService> endpointServiceProvider;

    /**
     * Stores the providers only; nothing is resolved until injectMembers runs.
     */
    public HomeActivity_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
                                        javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                        javax.inject.Provider<RestManager> restManagerProvider,
                                        javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                        javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                        javax.inject.Provider<GeofenceManager> managerProvider,
                                        javax.inject.Provider<EndpointService> endpointServiceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.restManagerProvider = restManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.managerProvider = managerProvider;
        this.endpointServiceProvider = endpointServiceProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; changing the order here or
     * there would silently swap providers of the same type.
     */
    public static MembersInjector<HomeActivity> create(javax.inject.Provider<EventBus> eventBusProvider,
                                         javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                         javax.inject.Provider<RestManager> restManagerProvider,
                                         javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                         javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                         javax.inject.Provider<GeofenceManager> managerProvider,
                                         javax.inject.Provider<EndpointService> endpointServiceProvider) {
        return new HomeActivity_MembersInjector(eventBusProvider, configurationManagerProvider,
                restManagerProvider, sharedPreferencesProvider, deviceInfoProvider, managerProvider,
                endpointServiceProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
        BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        // Each get happens at injection time, so these fields are null until onCreate calls
        // inject.
        injectManager(instance, managerProvider.get());
        injectEndpointService(instance, endpointServiceProvider.get());
    }

    /**
     * Public and static so generated component code can call it; it writes a public field, which
     * is why manager cannot be private.
     */
    public static void injectManager(HomeActivity instance, GeofenceManager manager) {
        instance.manager = manager;
    }

    /**
     * Same pattern as injectManager, for the EndpointService field.
     */
    public static void injectEndpointService(HomeActivity instance, EndpointService endpointService) {
        instance.endpointService = endpointService;
    }

}
