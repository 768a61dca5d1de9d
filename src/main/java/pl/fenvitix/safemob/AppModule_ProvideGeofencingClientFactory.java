/*
 * Adapts AppModule.provideGeofencingClient to Provider: get() fetches a Context and passes it with
 * the module to the static helper, which refuses null.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the GeofencingClient through AppModule.provideGeofencingClient. The Context provider
 * is read on each get(), and nothing is held here.
 */
public final class AppModule_ProvideGeofencingClientFactory implements Provider<GeofencingClient> {
  private final AppModule module;

  /**
   * Its Context is the one the geofencing client is created from.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGeofencingClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencingClient get() {
    return provideGeofencingClient(module, contextProvider.get());
  }

  public static AppModule_ProvideGeofencingClientFactory create(AppModule module, Provider<Context> contextProvider) {
    // Used by the component to pair the module with its Context provider.
    return new AppModule_ProvideGeofencingClientFactory(module, contextProvider);
  }

  public static GeofencingClient provideGeofencingClient(AppModule instance, Context context) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGeofencingClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
