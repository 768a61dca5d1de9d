/*
 * Obtains a SessionIdProvider by passing the Context from the stored provider to
 * AppModule.providesSessionId. get() keeps nothing between calls, and a null result is rejected.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.SessionIdProvider;

public final class AppModule_ProvidesSessionIdFactory implements Provider<SessionIdProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSessionIdFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionIdProvider get() {
    // Every call goes back to the module, so repeat calls share an object only if AppModule
    // returns the same one.
    return providesSessionId(module, contextProvider.get());
  }

  public static AppModule_ProvidesSessionIdFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesSessionIdFactory(module, contextProvider);
  }

  public static SessionIdProvider providesSessionId(AppModule instance, Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSessionId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
