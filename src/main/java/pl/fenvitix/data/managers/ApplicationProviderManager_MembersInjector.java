/*
 * Sets the Gson field of an ApplicationProviderManager that already exists, taking the value
 * either from the stored Gson provider through injectMembers or directly through the static
 * injectGson.
 */
package pl.fenvitix.data.managers;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationProviderManager_MembersInjector implements MembersInjector<ApplicationProviderManager> {
  private final Provider<Gson> gsonProvider;

  public ApplicationProviderManager_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ApplicationProviderManager> create(Provider<Gson> gsonProvider) {
    return new ApplicationProviderManager_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ApplicationProviderManager instance) {
    // Asks the provider for a Gson on every call, so whether instances share one Gson depends on
    // that provider.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ApplicationProviderManager instance, Gson gson) {
    instance.gson = gson;
  }
}
