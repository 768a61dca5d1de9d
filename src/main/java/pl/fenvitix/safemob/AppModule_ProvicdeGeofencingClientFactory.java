package pl.fenvitix.safemob;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the GeofencingClient through AppModule.provicdeGeofencingClient. The Context provider
 * is read on each get(), and nothing is held here.
 */
public final class AppModule_ProvicdeGeofencingClientFactory implements Provider<GeofencingClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvicdeGeofencingClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencingClient get() {
    return provicdeGeofencingClient(module, contextProvider.get());
  }

  public static AppModule_ProvicdeGeofencingClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvicdeGeofencingClientFactory(module, contextProvider);
  }

  public static GeofencingClient provicdeGeofencingClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provicdeGeofencingClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
