package pl.fenvitix.safemob;

import android.content.Context;

import d.e.a.b.l.d_2;

import e.b.b_2;

import g.a.a;

/**
 * Supplies a d_2 from AppModule.provideFusedLcoationProviderClient using the provided Context.
 * Each get() asks the module again.
 */
public final class AppModule_ProvideFusedLcoationProviderClientFactory implements a<d_2> {
  private final AppModule module;

  private final a<Context> contextProvider;

  public AppModule_ProvideFusedLcoationProviderClientFactory(AppModule module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public d_2 get() {
    return provideFusedLcoationProviderClient(module, contextProvider.get());
  }

  public static AppModule_ProvideFusedLcoationProviderClientFactory create(AppModule module,
      a<Context> contextProvider) {
    return new AppModule_ProvideFusedLcoationProviderClientFactory(module, contextProvider);
  }

  /**
   * The Context reference is passed straight through to the module method.
   */
  public static d_2 provideFusedLcoationProviderClient(AppModule instance,
      Context context) {
    return b_2.c(instance.provideFusedLcoationProviderClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
