/*
 * Adapts AppModule.provideOkClient to Provider: get() takes the OkHttpClient and lets the static
 * helper wrap it and reject null.
 */
package pl.fenvitix.safemob;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.OkClient;

/**
 * Supplies the Retrofit OkClient from AppModule.provideOkClient, wrapping the OkHttpClient taken
 * from its provider on each get().
 */
public final class AppModule_ProvideOkClientFactory implements Provider<OkClient> {
  private final AppModule module;

  /**
   * Gives the OkHttpClient that the module wraps; every OkClient built here shares whatever
   * instance it returns.
   */
  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideOkClientFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkClient get() {
    return provideOkClient(module, clientProvider.get());
  }

  public static AppModule_ProvideOkClientFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideOkClientFactory(module, clientProvider);
  }

  public static OkClient provideOkClient(AppModule instance, OkHttpClient client) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkClient(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
