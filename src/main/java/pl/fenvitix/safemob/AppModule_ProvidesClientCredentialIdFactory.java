/*
 * Supplies a ClientCredentialIdProvider from AppModule.providesClientCredentialId, passing it the
 * Context taken from the stored provider. get() resolves the Context on each call and returns
 * whatever the module builds, after a null check.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;

public final class AppModule_ProvidesClientCredentialIdFactory implements Provider<ClientCredentialIdProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesClientCredentialIdFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClientCredentialIdProvider get() {
    // No instance is held here, so each call reaches the module again.
    return providesClientCredentialId(module, contextProvider.get());
  }

  public static AppModule_ProvidesClientCredentialIdFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesClientCredentialIdFactory(module, contextProvider);
  }

  public static ClientCredentialIdProvider providesClientCredentialId(AppModule instance,
      Context context) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesClientCredentialId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
