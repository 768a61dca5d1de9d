package pl.fenvitix.safemob;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.network.TokenAuthenticator;

/**
 * Supplies the d.f.a.a client from AppModule.provideOkHttpClient. The TokenAuthenticator is
 * fetched on each get(), so this factory keeps no client of its own.
 */
public final class AppModule_ProvideOkHttpClientFactory implements a<d.f.a.a> {
  private final AppModule module;

  private final a<TokenAuthenticator> tokenAuthenticatorProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      a<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public d.f.a.a get() {
    return provideOkHttpClient(module, tokenAuthenticatorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      a<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, tokenAuthenticatorProvider);
  }

  /**
   * Same path as get(), for callers that already hold a TokenAuthenticator.
   */
  public static d.f.a.a provideOkHttpClient(AppModule instance,
      TokenAuthenticator tokenAuthenticator) {
    return b_2.c(instance.provideOkHttpClient(tokenAuthenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
