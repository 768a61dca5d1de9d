/*
 * Dagger MembersInjector for BaseIntentService that keeps one provider per injected field and
 * copies a value from each into the matching public field of a given instance. injectMembers
 * fetches the three values in a fixed order: event bus, then configuration manager, then geofence
 * manager. Each value goes through a static helper that only assigns the field, so a helper can
 * also be used alone with an existing value.
 */
package pl.fenvitix.safemob.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.GeofenceManager;

public final class BaseIntentService_MembersInjector implements MembersInjector<BaseIntentService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  public BaseIntentService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
  }

  public static MembersInjector<BaseIntentService> create(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider) {
    return new BaseIntentService_MembersInjector(eventBusProvider, configurationManagerProvider, geofenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseIntentService instance) {
    // Each get is a separate provider call; whether it returns a shared object or a new one
    // depends on how the component binds that type.
    injectEventBus(instance, eventBusProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
  }

  public static void injectEventBus(BaseIntentService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectConfigurationManager(BaseIntentService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectGeofenceManager(BaseIntentService instance,
      GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }
}
