/*
 * Builds ConfigurationManager objects from eight separate dependency providers. The constructor or
 * the static create stores the providers. Each call to get then asks every provider for a value
 * and hands all eight, in constructor order, to newInstance, which calls the ConfigurationManager
 * constructor. Nothing is cached here, so every get yields a new manager, while whether the
 * dependencies themselves are shared depends on the providers passed in.
 */
package pl.fenvitix.data.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConfigurationManager_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<GroupsProviderManager> groupsProviderManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The only String dependency; it reaches the constructor as the deviceId argument.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public ConfigurationManager_Factory(Provider<Context> contextProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<GroupsProviderManager> groupsProviderManagerProvider,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.locationProviderManagerProvider = locationProviderManagerProvider;
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
    this.groupsProviderManagerProvider = groupsProviderManagerProvider;
    this.gsonProvider = gsonProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConfigurationManager get() {
    // Calls each provider once per get, in the order of the ConfigurationManager parameters, so a
    // provider that creates values gives this manager its own fresh dependency.
    return newInstance(contextProvider.get(), locationProviderManagerProvider.get(), applicationProviderManagerProvider.get(), groupsProviderManagerProvider.get(), gsonProvider.get(), deviceIdProvider.get(), sharedPreferencesProvider.get(), eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static ConfigurationManager_Factory create(Provider<Context> contextProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<GroupsProviderManager> groupsProviderManagerProvider,
      Provider<Gson> gsonProvider, Provider<String> deviceIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider) {
    return new ConfigurationManager_Factory(contextProvider, locationProviderManagerProvider, applicationProviderManagerProvider, groupsProviderManagerProvider, gsonProvider, deviceIdProvider, sharedPreferencesProvider, eventBusProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the eight dependencies can build
   * a manager directly.
   */
  public static ConfigurationManager newInstance(Context context,
      LocationProviderManager locationProviderManager,
      ApplicationProviderManager applicationProviderManager,
      GroupsProviderManager groupsProviderManager, Gson gson, String deviceId,
      SharedPreferences sharedPreferences, EventBus eventBus) {
    return new ConfigurationManager(context, locationProviderManager, applicationProviderManager, groupsProviderManager, gson, deviceId, sharedPreferences, eventBus);
  }
}
