/*
 * Fills ChatActivity's fields from seven providers. The five inherited BaseActivity fields go
 * through BaseActivity_MembersInjector's static setters, then ChatActivity's own
 * configurationManager and endpointService are set. ChatActivity declares its own
 * configurationManager field that hides the base one, so two ConfigurationManager providers exist
 * and each writes a different field.
 */
package pl.fenvitix.safemob.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;

  private final javax.inject.Provider<RestManager> restManagerProvider;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Feeds the subclass's configurationManager. Whether it yields the same object as the first
   * provider depends on how each is scoped.
   */
  private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider2;

  private final javax.inject.Provider<EndpointService> endpointServiceProvider;

  public ChatActivity_MembersInjector(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<RestManager> restManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider2,
      javax.inject.Provider<EndpointService> endpointServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.restManagerProvider = restManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.configurationManagerProvider2 = configurationManagerProvider2;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  /**
   * Only wraps the constructor; the arguments must keep this order, matching the field
   * assignments.
   */
  public static MembersInjector<ChatActivity> create(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<RestManager> restManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider2,
      javax.inject.Provider<EndpointService> endpointServiceProvider) {
    return new ChatActivity_MembersInjector(
        eventBusProvider,
        configurationManagerProvider,
        restManagerProvider,
        sharedPreferencesProvider,
        deviceInfoProvider,
        configurationManagerProvider2,
        endpointServiceProvider);
  }

  /**
   * The parameter is typed ChatActivity, so this assignment targets the subclass field, not the
   * hidden BaseActivity field set through the base setter.
   */
  public static void injectConfigurationManager(
      ChatActivity instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectEndpointService(
      ChatActivity instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  /**
   * Inherited fields are assigned first, then the subclass's own, with one get() per provider per
   * call.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectConfigurationManager(
        instance, configurationManagerProvider.get());
    BaseActivity_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider2.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }
}
