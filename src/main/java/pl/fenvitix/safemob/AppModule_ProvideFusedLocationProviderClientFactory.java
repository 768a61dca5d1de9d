/*
 * Adapts AppModule.provideFusedLocationProviderClient to Provider: get() reads the Context
 * provider and passes the module and context to the static helper, which rejects a null client.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a FusedLocationProviderClient from AppModule.provideFusedLocationProviderClient using the provided Context.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideFusedLocationProviderClientFactory implements Provider<FusedLocationProviderClient> {
  private final AppModule module;

  /**
   * Read on every get(); whatever Context it gives is the one handed to LocationServices.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFusedLocationProviderClientFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static AppModule_ProvideFusedLocationProviderClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    // Used by the component to pair the module with its Context provider.
    return new AppModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  /**
   * The Context reference is passed straight through to the module method.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(AppModule instance,
      Context context) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
