/*
 * Fills the injected fields of TutorialActivity from seven providers. The first five serve the
 * fields TutorialActivity inherits from BaseActivity and are applied through
 * BaseActivity_MembersInjector's static setters. The last two fill the activity's own eventBus and
 * sharedPreferences. injectMembers fetches each value just before assigning it, base fields first,
 * so the subclass fields are set last. The static inject methods can also be called on their own
 * to set a single field.
 */
package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;
    private final javax.inject.Provider<RestManager> restManagerProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    /**
     * Kept apart from eventBusProvider: there is one provider per declared field, even when two
     * fields take the same type.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider2;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider2;

    /**
     * The argument order must match create and the order used in injectMembers; swapping two
     * providers of the same type would still compile.
     */
    public TutorialActivity_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
                                            javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                            javax.inject.Provider<RestManager> restManagerProvider,
                                            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                            javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                            javax.inject.Provider<EventBus> eventBusProvider2,
                                            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider2) {
        this.eventBusProvider = eventBusProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.restManagerProvider = restManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.eventBusProvider2 = eventBusProvider2;
        this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
    }

    public static MembersInjector<TutorialActivity> create(javax.inject.Provider<EventBus> eventBusProvider,
                                                           javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                                           javax.inject.Provider<RestManager> restManagerProvider,
                                                           javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                                           javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                                           javax.inject.Provider<EventBus> eventBusProvider2,
                                                           javax.inject.Provider<SharedPreferences> sharedPreferencesProvider2) {
        // Same as the constructor; it lets the component build injectors through a static method.
        return new TutorialActivity_MembersInjector(eventBusProvider, configurationManagerProvider,
                restManagerProvider, sharedPreferencesProvider, deviceInfoProvider, eventBusProvider2,
                sharedPreferencesProvider2);
    }

    @Override
    public void injectMembers(TutorialActivity instance) {
        // Inherited fields come first. The same-typed providers for the subclass fields are read
        // separately afterward, so each get() may give its own instance if the binding is
        // unscoped.
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseActivity_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
        BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        // These write the fields declared in TutorialActivity itself.
        injectEventBus(instance, eventBusProvider2.get());
        injectSharedPreferences(instance, sharedPreferencesProvider2.get());
    }

    public static void injectEventBus(TutorialActivity instance, EventBus eventBus) {
        // Direct field assignment, which needs the target field to be non-private and visible from
        // this package.
        instance.eventBus = eventBus;
    }

    public static void injectSharedPreferences(TutorialActivity instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
