/*
 * Creates a LocationProviderManager on each get call. The Context goes to the constructor, and the
 * gson field is set afterwards through LocationProviderManager_MembersInjector.injectGson, since
 * the constructor takes no Gson.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocationProviderManager_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LocationProviderManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationProviderManager get() {
    LocationProviderManager instance = newInstance(contextProvider.get());
    // Until this line the instance has no Gson, so calling add on it earlier would throw.
    LocationProviderManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static LocationProviderManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new LocationProviderManager_Factory(contextProvider, gsonProvider);
  }

  public static LocationProviderManager newInstance(Context context) {
    return new LocationProviderManager(context);
  }
}
