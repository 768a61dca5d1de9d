package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import e.a;

import k.b.a.c_2;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class TurnOffProtectionActivity_MembersInjector implements a<TurnOffProtectionActivity> {
    private final g.a.a<c_2> eventBusProvider;
    private final g.a.a<ConfigurationManager> configurationManagerProvider;
    private final g.a.a<RestManager> restManagerProvider;
    private final g.a.a<SharedPreferences> sharedPreferencesProvider;
    private final g.a.a<DeviceInfo> deviceInfoProvider;
    private final g.a.a<ConfigurationManager> configurationManagerProvider2;

    public TurnOffProtectionActivity_MembersInjector(g.a.a<c_2> eventBusProvider,
                                                     g.a.a<ConfigurationManager> configurationManagerProvider,
                                                     g.a.a<RestManager> restManagerProvider,
                                                     g.a.a<SharedPreferences> sharedPreferencesProvider,
                                                     g.a.a<DeviceInfo> deviceInfoProvider,
                                                     g.a.a<ConfigurationManager> configurationManagerProvider2) {
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.restManagerProvider = restManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.configurationManagerProvider2 = configurationManagerProvider2;
    }

    public static a<TurnOffProtectionActivity> create(g.a.a<c_2> eventBusProvider,
                                                      g.a.a<ConfigurationManager> configurationManagerProvider,
                                                      g.a.a<RestManager> restManagerProvider,
                                                      g.a.a<SharedPreferences> sharedPreferencesProvider,
                                                      g.a.a<DeviceInfo> deviceInfoProvider,
                                                      g.a.a<ConfigurationManager> configurationManagerProvider2) {
        return new TurnOffProtectionActivity_MembersInjector(eventBusProvider, configurationManagerProvider,
                restManagerProvider, sharedPreferencesProvider, deviceInfoProvider, configurationManagerProvider2);
    }

    @Override
    public void injectMembers(TurnOffProtectionActivity instance) {
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
        BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        injectConfigurationManager(instance, configurationManagerProvider2.get());
    }

    public static void injectConfigurationManager(TurnOffProtectionActivity instance, ConfigurationManager configurationManager
    ) {
        instance.configurationManager = configurationManager;
    }
}
