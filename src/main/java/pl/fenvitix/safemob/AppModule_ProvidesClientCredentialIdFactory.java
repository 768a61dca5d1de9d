package pl.fenvitix.safemob;

import android.content.Context;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;

/**
 * Supplies the ClientCredentialIdProvider through AppModule.providesClientCredentialId. The
 * Context is taken from its provider on every get(), and no result is kept between calls.
 */
public final class AppModule_ProvidesClientCredentialIdFactory implements a<ClientCredentialIdProvider> {
  private final AppModule module;

  private final a<Context> contextProvider;

  public AppModule_ProvidesClientCredentialIdFactory(AppModule module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientCredentialIdProvider get() {
    return providesClientCredentialId(module, contextProvider.get());
  }

  public static AppModule_ProvidesClientCredentialIdFactory create(AppModule module,
      a<Context> contextProvider) {
    return new AppModule_ProvidesClientCredentialIdFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static ClientCredentialIdProvider providesClientCredentialId(AppModule instance,
      Context context) {
    return b_2.c(instance.providesClientCredentialId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
