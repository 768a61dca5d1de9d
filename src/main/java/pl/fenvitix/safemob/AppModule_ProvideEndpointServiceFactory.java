/*
 * Turns an OkHttpClient, an EndpointRequestInterceptor and a Gson instance into the main
 * EndpointService by way of AppModule. The constructor and create() only store the module and the
 * three providers. get() resolves each provider afresh and calls the static
 * provideEndpointService. That static method can also be called directly with ready objects when
 * no providers are at hand.
 */
package pl.fenvitix.safemob;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointService;

/**
 * Builds the EndpointService through AppModule.provideEndpointService. Unlike the chat factory, it
 * takes an OkHttpClient client rather than an OkClient. Nothing is cached here.
 */
public final class AppModule_ProvideEndpointServiceFactory implements Provider<EndpointService> {
  private final AppModule module;

  private final Provider<com.squareup.okhttp.OkHttpClient> clientProvider;

  private final Provider<EndpointRequestInterceptor> requestInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideEndpointServiceFactory(AppModule module, Provider<com.squareup.okhttp.OkHttpClient> clientProvider,
      Provider<EndpointRequestInterceptor> requestInterceptorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EndpointService get() {
    // Resolution order is client, interceptor, Gson. If a provider throws, the call stops before
    // the module is reached.
    return provideEndpointService(module, clientProvider.get(), requestInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideEndpointServiceFactory create(AppModule module,
      Provider<com.squareup.okhttp.OkHttpClient> clientProvider, Provider<EndpointRequestInterceptor> requestInterceptorProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideEndpointServiceFactory(module, clientProvider, requestInterceptorProvider, gsonProvider);
  }

  public static EndpointService provideEndpointService(AppModule instance, com.squareup.okhttp.OkHttpClient client,
      EndpointRequestInterceptor requestInterceptor, Gson gson) {
    // Wraps the module call so that a null service surfaces at once as a NullPointerException with
    // the fixed message.
    return Preconditions.checkNotNull(instance.provideEndpointService(client, requestInterceptor, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
