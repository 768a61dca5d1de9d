package pl.fenvitix.safemob;

import d.e.d.f_2;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.network.EndpointChatService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptorChat;

import retrofit.client.OkClient;

/**
 * Builds the EndpointChatService through the AppModule method of the same name. No instance is
 * kept here, so each get() returns whatever that module method returns on that call.
 */
public final class AppModule_ProvideEndpointChatDetailsServiceFactory implements a<EndpointChatService> {
  private final AppModule module;

  private final a<OkClient> clientProvider;

  private final a<EndpointRequestInterceptorChat> requestInterceptorProvider;

  private final a<f_2> gsonProvider;

  public AppModule_ProvideEndpointChatDetailsServiceFactory(AppModule module,
      a<OkClient> clientProvider,
      a<EndpointRequestInterceptorChat> requestInterceptorProvider,
      a<f_2> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EndpointChatService get() {
    // All three dependencies are fetched from their providers on every call, in the order the
    // module method takes them.
    return provideEndpointChatDetailsService(module, clientProvider.get(), requestInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideEndpointChatDetailsServiceFactory create(AppModule module,
      a<OkClient> clientProvider,
      a<EndpointRequestInterceptorChat> requestInterceptorProvider,
      a<f_2> gsonProvider) {
    return new AppModule_ProvideEndpointChatDetailsServiceFactory(module, clientProvider, requestInterceptorProvider, gsonProvider);
  }

  /**
   * Static so the module method can be reached without building a factory.
   */
  public static EndpointChatService provideEndpointChatDetailsService(AppModule instance,
      OkClient client, EndpointRequestInterceptorChat interceptorChat, f_2 gson) {
    return b_2.c(instance.provideEndpointChatDetailsService(client, interceptorChat, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
