package pl.fenvitix.safemob.services;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Sets the six injected fields of FirebaseMessagingService directly, so none of them may become
 * private.
 */
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.gsonProvider = gsonProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.timeMonitorProvider = timeMonitorProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    return new FirebaseMessagingService_MembersInjector(
        eventBusProvider,
        sharedPreferencesProvider,
        networkStateManagerProvider,
        gsonProvider,
        configurationManagerProvider,
        timeMonitorProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
  }

  public static void injectEventBus(FirebaseMessagingService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(FirebaseMessagingService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNetworkStateManager(FirebaseMessagingService instance, NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectGson(FirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfigurationManager(FirebaseMessagingService instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectTimeMonitor(FirebaseMessagingService instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }
}
