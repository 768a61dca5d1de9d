package pl.fenvitix.safemob;

import android.content.Context;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.utils.GoogleSessionIdProvider;

/**
 * Supplies the GoogleSessionIdProvider through AppModule.providesGoogleSessionId. The Context
 * provider is read on each get(), and this class holds no instance of its own.
 */
public final class AppModule_ProvidesGoogleSessionIdFactory implements a<GoogleSessionIdProvider> {
  private final AppModule module;

  private final a<Context> contextProvider;

  public AppModule_ProvidesGoogleSessionIdFactory(AppModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSessionIdProvider get() {
    return providesGoogleSessionId(module, contextProvider.get());
  }

  public static AppModule_ProvidesGoogleSessionIdFactory create(AppModule module,
      a<Context> contextProvider) {
    return new AppModule_ProvidesGoogleSessionIdFactory(module, contextProvider);
  }

  public static GoogleSessionIdProvider providesGoogleSessionId(AppModule instance,
      Context context) {
    return b_2.c(instance.providesGoogleSessionId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
