/*
 * Implements Dagger's MembersInjector for ActivityRecognizedService. It holds a provider for
 * LocationManager, and injectMembers fetches one instance and writes it into the service's public
 * locationManager field through the static injectLocationManager helper. That helper only assigns
 * the field, so it can also be called alone with an existing instance.
 */
package pl.fenvitix.safemob.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.fenvitix.safemob.managers.LocationManager;

public final class ActivityRecognizedService_MembersInjector implements MembersInjector<ActivityRecognizedService> {
  private final Provider<LocationManager> locationManagerProvider;

  public ActivityRecognizedService_MembersInjector(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ActivityRecognizedService> create(Provider<LocationManager> locationManagerProvider) {
    return new ActivityRecognizedService_MembersInjector(locationManagerProvider);}

  @Override
  public void injectMembers(ActivityRecognizedService instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(ActivityRecognizedService instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
