package pl.fenvitix.safemob;

import d.e.d.f_2;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointService;

/**
 * Builds the EndpointService through AppModule.provideEndpointService. Unlike the chat factory, it
 * takes a d.f.a.a client rather than an OkClient. Nothing is cached here.
 */
public final class AppModule_ProvideEndpointServiceFactory implements a<EndpointService> {
  private final AppModule module;

  private final a<d.f.a.a> clientProvider;

  private final a<EndpointRequestInterceptor> requestInterceptorProvider;

  private final a<f_2> gsonProvider;

  public AppModule_ProvideEndpointServiceFactory(AppModule module, a<d.f.a.a> clientProvider,
      a<EndpointRequestInterceptor> requestInterceptorProvider, a<f_2> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EndpointService get() {
    // The providers are read again on each call, in the order the module method expects its
    // arguments.
    return provideEndpointService(module, clientProvider.get(), requestInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideEndpointServiceFactory create(AppModule module,
      a<d.f.a.a> clientProvider, a<EndpointRequestInterceptor> requestInterceptorProvider,
      a<f_2> gsonProvider) {
    return new AppModule_ProvideEndpointServiceFactory(module, clientProvider, requestInterceptorProvider, gsonProvider);
  }

  /**
   * Usable directly when the arguments are already at hand.
   */
  public static EndpointService provideEndpointService(AppModule instance, d.f.a.a client,
      EndpointRequestInterceptor requestInterceptor, f_2 gson) {
    return b_2.c(instance.provideEndpointService(client, requestInterceptor, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
