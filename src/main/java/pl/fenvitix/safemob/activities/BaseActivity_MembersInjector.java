/*
 * Fills BaseActivity's five public dependency fields from javax.inject providers. create only
 * wraps the constructor. injectMembers takes one instance from each provider and assigns it
 * through the static inject methods, which ChatActivity_MembersInjector also calls to fill the
 * same inherited fields.
 */
package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored instead of instances, and get() is called on every injection, so whether
   * activities share an instance depends on each provider's scoping.
   */
  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;

  private final javax.inject.Provider<RestManager> restManagerProvider;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  public BaseActivity_MembersInjector(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<RestManager> restManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.restManagerProvider = restManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<BaseActivity> create(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<RestManager> restManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider) {
    return new BaseActivity_MembersInjector(
        eventBusProvider,
        configurationManagerProvider,
        restManagerProvider,
        sharedPreferencesProvider,
        deviceInfoProvider);
  }

  /**
   * The static setters write straight to the activity's fields, so those fields must stay
   * reachable from this class in the same package.
   */
  public static void injectConfigurationManager(
      BaseActivity instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDeviceInfo(BaseActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectEventBus(BaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRestManager(BaseActivity instance, RestManager restManager) {
    instance.restManager = restManager;
  }

  public static void injectSharedPreferences(
      BaseActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider's get() runs once per call, in this order. A throwing provider leaves the
    // fields after it unset.
    injectEventBus(instance, eventBusProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectRestManager(instance, restManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }
}
