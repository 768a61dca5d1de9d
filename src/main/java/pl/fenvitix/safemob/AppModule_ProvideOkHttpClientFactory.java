/*
 * Produces an OkHttpClient built by AppModule.provideOkHttpClient from a TokenAuthenticator. The
 * static method can be called directly when the authenticator is already in hand, and both paths
 * refuse a null client.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.TokenAuthenticator;

/**
 * Supplies the OkHttpClient client from AppModule.provideOkHttpClient. The TokenAuthenticator is
 * fetched on each get(), so this factory keeps no client of its own.
 */
public final class AppModule_ProvideOkHttpClientFactory implements Provider<com.squareup.okhttp.OkHttpClient> {
  private final AppModule module;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public com.squareup.okhttp.OkHttpClient get() {
    // The authenticator is resolved before the module is called, so if its provider fails, the
    // module is never touched.
    return provideOkHttpClient(module, tokenAuthenticatorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, tokenAuthenticatorProvider);
  }

  public static com.squareup.okhttp.OkHttpClient provideOkHttpClient(AppModule instance,
      TokenAuthenticator tokenAuthenticator) {
    // A null client from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(tokenAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
