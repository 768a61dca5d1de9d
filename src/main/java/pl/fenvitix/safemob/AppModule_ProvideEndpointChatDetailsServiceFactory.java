/*
 * Supplies the chat EndpointChatService by handing an OkClient, an EndpointRequestInterceptorChat
 * and a Gson instance to AppModule.provideEndpointChatDetailsService. get() pulls all three
 * dependencies from their providers on each call and passes them, with the stored module, to the
 * static method, which rejects a null result. Nothing is cached here, so any sharing of the
 * service rests with AppModule or with whatever wraps this provider.
 */
package pl.fenvitix.safemob;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.EndpointChatService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptorChat;

import retrofit.client.OkClient;

public final class AppModule_ProvideEndpointChatDetailsServiceFactory implements Provider<EndpointChatService> {
  private final AppModule module;

  private final Provider<OkClient> clientProvider;

  private final Provider<EndpointRequestInterceptorChat> requestInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideEndpointChatDetailsServiceFactory(AppModule module,
      Provider<OkClient> clientProvider,
      Provider<EndpointRequestInterceptorChat> requestInterceptorProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EndpointChatService get() {
    // The providers are asked in argument order: client, then interceptor, then Gson.
    return provideEndpointChatDetailsService(module, clientProvider.get(), requestInterceptorProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideEndpointChatDetailsServiceFactory create(AppModule module,
      Provider<OkClient> clientProvider,
      Provider<EndpointRequestInterceptorChat> requestInterceptorProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideEndpointChatDetailsServiceFactory(module, clientProvider, requestInterceptorProvider, gsonProvider);
  }

  public static EndpointChatService provideEndpointChatDetailsService(AppModule instance,
      OkClient client, EndpointRequestInterceptorChat interceptorChat, Gson gson) {
    // If the module returns null, this throws a NullPointerException with the message, so null
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.provideEndpointChatDetailsService(client, interceptorChat, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
