/*
 * Adapts AppModule.provideClientCredentialService to Provider. The constructor stores the module
 * and the four providers. get() asks each provider for a value and hands them all to the static
 * helper, which calls the module and rejects null. The static helper can also be called directly
 * with ready values, skipping the providers.
 */
package pl.fenvitix.safemob;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.CcTokenAuthenticator;
import pl.fenvitix.safemob.network.ClientCredentialInterceptor;
import pl.fenvitix.safemob.network.ClientCredentialService;

/**
 * Builds the ClientCredentialService through AppModule.provideClientCredentialService. The four
 * dependencies are fetched on every call, in the order the module method takes them.
 */
public final class AppModule_ProvideClientCredentialServiceFactory implements Provider<ClientCredentialService> {
  private final AppModule module;

  /**
   * Source of the shared client that the module clones.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CcTokenAuthenticator> ccTokenAuthenticatorProvider;

  private final Provider<ClientCredentialInterceptor> clientCredentialInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideClientCredentialServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider, Provider<CcTokenAuthenticator> ccTokenAuthenticatorProvider, Provider<ClientCredentialInterceptor> clientCredentialInterceptorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.ccTokenAuthenticatorProvider = ccTokenAuthenticatorProvider;
    this.clientCredentialInterceptorProvider = clientCredentialInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClientCredentialService get() {
    // Arguments are evaluated left to right, so the client is obtained first and Gson last. A
    // provider that throws stops the build before the module runs.
    return provideClientCredentialService(module, clientProvider.get(), ccTokenAuthenticatorProvider.get(), clientCredentialInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideClientCredentialServiceFactory create(AppModule module, Provider<OkHttpClient> clientProvider, Provider<CcTokenAuthenticator> ccTokenAuthenticatorProvider, Provider<ClientCredentialInterceptor> clientCredentialInterceptorProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideClientCredentialServiceFactory(module, clientProvider, ccTokenAuthenticatorProvider, clientCredentialInterceptorProvider, gsonProvider);
  }

  public static ClientCredentialService provideClientCredentialService(AppModule instance, OkHttpClient client, CcTokenAuthenticator ccTokenAuthenticator, ClientCredentialInterceptor clientCredentialInterceptor, Gson gson) {
    // A null service from the module ends in NullPointerException with this message, so null never
    // reaches callers.
    return Preconditions.checkNotNull(instance.provideClientCredentialService(client, ccTokenAuthenticator, clientCredentialInterceptor, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
