/*
 * Wraps AppModule.provideConnectivityManager as a Provider; the static helper calls the module and
 * checks the result.
 */
package pl.fenvitix.safemob;

import android.net.ConnectivityManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the system ConnectivityManager through AppModule.provideConnectivityManager. It needs
 * only the module, so get() reads no providers.
 */
public final class AppModule_ProvideConnectivityManagerFactory implements Provider<ConnectivityManager> {
  private final AppModule module;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module);
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module) {
    // Used by the component to build the factory around its module.
    return new AppModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance) {
    // If the system hands back no service, the cast yields null and checkNotNull throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
