/*
 * Hands the Context from its provider to AppModule.provideGoogleApiClient and returns the
 * resulting GoogleApiClient, refusing null.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a GoogleApiClient through AppModule.provideGoogleApiClient. The Context provider is read on every
 * get(), and nothing is held between calls.
 */
public final class AppModule_ProvideGoogleApiClientFactory implements Provider<GoogleApiClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleApiClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    // The module decides how the client is built and whether it is shared between calls; this
    // class only passes the Context through.
    return provideGoogleApiClient(module, contextProvider.get());
  }

  public static AppModule_ProvideGoogleApiClientFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient provideGoogleApiClient(AppModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with the message if the module returns null, so
    // callers of get() never receive a null client.
    return Preconditions.checkNotNull(instance.provideGoogleApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
