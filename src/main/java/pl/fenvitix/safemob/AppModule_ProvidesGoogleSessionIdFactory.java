/*
 * Obtains a GoogleSessionIdProvider by passing the Context from the stored provider to
 * AppModule.providesGoogleSessionId. A null result is rejected before it reaches the caller.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.GoogleSessionIdProvider;

public final class AppModule_ProvidesGoogleSessionIdFactory implements Provider<GoogleSessionIdProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGoogleSessionIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSessionIdProvider get() {
    // The Context is fetched first; the module call follows only if that succeeds.
    return providesGoogleSessionId(module, contextProvider.get());
  }

  public static AppModule_ProvidesGoogleSessionIdFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGoogleSessionIdFactory(module, contextProvider);
  }

  public static GoogleSessionIdProvider providesGoogleSessionId(AppModule instance,
      Context context) {
    // checkNotNull raises a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providesGoogleSessionId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
