/*
 * Gives an existing LocationProviderManager its Gson: injectMembers takes one Gson from the stored
 * provider and passes it to injectGson, which writes it straight into the instance's gson field.
 */
package pl.fenvitix.data.managers;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LocationProviderManager_MembersInjector implements MembersInjector<LocationProviderManager> {
  private final Provider<Gson> gsonProvider;

  public LocationProviderManager_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LocationProviderManager> create(Provider<Gson> gsonProvider) {
      return new LocationProviderManager_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(LocationProviderManager instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static, so a Gson can be set directly without any provider.
   */
  public static void injectGson(LocationProviderManager instance, Gson gson) {
    instance.gson = gson;
  }
}
