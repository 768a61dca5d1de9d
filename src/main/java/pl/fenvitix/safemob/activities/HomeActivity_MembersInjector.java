package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import e.a;

import k.b.a.c_2;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class HomeActivity_MembersInjector implements a<HomeActivity> {

    private final g.a.a<c_2> eventBusProvider;
    private final g.a.a<ConfigurationManager> configurationManagerProvider;
    private final g.a.a<RestManager> restManagerProvider;
    private final g.a.a<SharedPreferences> sharedPreferencesProvider;
    private final g.a.a<DeviceInfo> deviceInfoProvider;
    private final g.a.a<GeofenceManager> managerProvider;
    private final g.a.a<EndpointService> endpointServiceProvider;

    public HomeActivity_MembersInjector(g.a.a<c_2> eventBusProvider,
                                        g.a.a<ConfigurationManager> configurationManagerProvider,
                                        g.a.a<RestManager> restManagerProvider,
                                        g.a.a<SharedPreferences> sharedPreferencesProvider,
                                        g.a.a<DeviceInfo> deviceInfoProvider,
                                        g.a.a<GeofenceManager> managerProvider,
                                        g.a.a<EndpointService> endpointServiceProvider) {
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.restManagerProvider = restManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.managerProvider = managerProvider;
        this.endpointServiceProvider = endpointServiceProvider;
    }

    public static a<HomeActivity> create(g.a.a<c_2> eventBusProvider,
                                         g.a.a<ConfigurationManager> configurationManagerProvider,
                                         g.a.a<RestManager> restManagerProvider,
                                         g.a.a<SharedPreferences> sharedPreferencesProvider,
                                         g.a.a<DeviceInfo> deviceInfoProvider,
                                         g.a.a<GeofenceManager> managerProvider,
                                         g.a.a<EndpointService> endpointServiceProvider) {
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
        injectManager(instance, managerProvider.get());
        injectEndpointService(instance, endpointServiceProvider.get());
    }

    public static void injectManager(HomeActivity instance, GeofenceManager manager) {
        instance.manager = manager;
    }

    public static void injectEndpointService(HomeActivity instance, EndpointService endpointService) {
        instance.endpointService = endpointService;
    }

}
