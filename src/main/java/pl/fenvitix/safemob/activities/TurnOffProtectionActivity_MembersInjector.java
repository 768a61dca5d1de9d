/*
 * Dagger member injector for TurnOffProtectionActivity. It fills the five BaseActivity fields
 * through BaseActivity_MembersInjector, then sets the activity's own configurationManager field.
 * Two separate ConfigurationManager providers exist: the first serves the BaseActivity injection
 * and the second the activity's own field. Providers are only stored until injectMembers queries
 * them, once per field per call.
 */
package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class TurnOffProtectionActivity_MembersInjector implements MembersInjector<TurnOffProtectionActivity> {
    /**
     * Providers follow the constructor parameter order. Two of them share the type
     * ConfigurationManager, so order is the only thing that tells them apart.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;
    private final javax.inject.Provider<RestManager> restManagerProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    /**
     * The provider for the activity's own configurationManager field; it is independent of
     * configurationManagerProvider and may yield a different object.
     */
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider2;

    /**
     * Stores the providers only; no get call happens here.
     */
    public TurnOffProtectionActivity_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
                                                     javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                                     javax.inject.Provider<RestManager> restManagerProvider,
                                                     javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                                     javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                                     javax.inject.Provider<ConfigurationManager> configurationManagerProvider2) {
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.restManagerProvider = restManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.configurationManagerProvider2 = configurationManagerProvider2;
    }

    /**
     * Static factory mirroring the constructor. Swapping the two ConfigurationManager arguments
     * would not fail to compile, since both have the same type.
     */
    public static MembersInjector<TurnOffProtectionActivity> create(javax.inject.Provider<EventBus> eventBusProvider,
                                                      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                                      javax.inject.Provider<RestManager> restManagerProvider,
                                                      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                                      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                                      javax.inject.Provider<ConfigurationManager> configurationManagerProvider2) {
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
        // Runs after the base injection, so the activity's own field always ends up with the
        // second provider's value.
        injectConfigurationManager(instance, configurationManagerProvider2.get());
    }

    /**
     * Public and static so generated component code can call it. It writes the public field
     * directly, so that field cannot be private.
     */
    public static void injectConfigurationManager(TurnOffProtectionActivity instance, ConfigurationManager configurationManager
    ) {
        instance.configurationManager = configurationManager;
    }
}
