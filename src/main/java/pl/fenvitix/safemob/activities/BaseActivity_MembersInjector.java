package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import e.a;

import k.b.a.c_2;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

/**
 * Fills BaseActivity's injected fields from their providers. The static inject methods are reused
 * by subclass injectors.
 */
public final class BaseActivity_MembersInjector implements a<BaseActivity> {
  private final g.a.a<c_2> eventBusProvider;

  private final g.a.a<ConfigurationManager> configurationManagerProvider;

  private final g.a.a<RestManager> restManagerProvider;

  private final g.a.a<SharedPreferences> sharedPreferencesProvider;

  private final g.a.a<DeviceInfo> deviceInfoProvider;

  public BaseActivity_MembersInjector(
      g.a.a<c_2> eventBusProvider,
      g.a.a<ConfigurationManager> configurationManagerProvider,
      g.a.a<RestManager> restManagerProvider,
      g.a.a<SharedPreferences> sharedPreferencesProvider,
      g.a.a<DeviceInfo> deviceInfoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.restManagerProvider = restManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static a<BaseActivity> create(
      g.a.a<c_2> eventBusProvider,
      g.a.a<ConfigurationManager> configurationManagerProvider,
      g.a.a<RestManager> restManagerProvider,
      g.a.a<SharedPreferences> sharedPreferencesProvider,
      g.a.a<DeviceInfo> deviceInfoProvider) {
    return new BaseActivity_MembersInjector(
        eventBusProvider,
        configurationManagerProvider,
        restManagerProvider,
        sharedPreferencesProvider,
        deviceInfoProvider);
  }

  public static void injectConfigurationManager(
      BaseActivity instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDeviceInfo(BaseActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectEventBus(BaseActivity instance, c_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRestManager(BaseActivity instance, RestManager restManager) {
    instance.restManager = restManager;
  }

  public static void injectSharedPreferences(
      BaseActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Fields are set in a fixed order, with one get() per field on each call. Whether that returns a
   * new instance depends on the provider.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectRestManager(instance, restManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }
}
