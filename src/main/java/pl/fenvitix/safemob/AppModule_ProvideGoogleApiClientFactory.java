package pl.fenvitix.safemob;

import android.content.Context;

import d.e.a.b.f.n.f_2;

import e.b.b_2;

import g.a.a;

/**
 * Supplies an f_2 through AppModule.provideGoogleApiClient. The Context provider is read on every
 * get(), and nothing is held between calls.
 */
public final class AppModule_ProvideGoogleApiClientFactory implements a<f_2> {
  private final AppModule module;

  private final a<Context> contextProvider;

  public AppModule_ProvideGoogleApiClientFactory(AppModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public f_2 get() {
    return provideGoogleApiClient(module, contextProvider.get());
  }

  public static AppModule_ProvideGoogleApiClientFactory create(AppModule module,
      a<Context> contextProvider) {
    return new AppModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static f_2 provideGoogleApiClient(AppModule instance,
      Context context) {
    return b_2.c(instance.provideGoogleApiClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
