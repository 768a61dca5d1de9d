package pl.fenvitix.safemob;

import android.content.Context;

import com.squareup.picasso.Picasso;

import e.b.b_2;

import g.a.a;

import pl.fenvitix.safemob.network.ImageRequestInterceptor;
import pl.fenvitix.safemob.network.TokenAuthenticator;

/**
 * Supplies Picasso from AppModule.providePicasso, combining a Context, the TokenAuthenticator and
 * an ImageRequestInterceptor. No instance is stored, so repeated get() calls reach the module each
 * time.
 */
public final class AppModule_ProvidePicassoFactory implements a<Picasso> {
  private final AppModule module;

  private final a<Context> contextProvider;

  private final a<TokenAuthenticator> tokenAuthenticatorProvider;

  private final a<ImageRequestInterceptor> requestInterceptorProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, a<Context> contextProvider,
      a<TokenAuthenticator> tokenAuthenticatorProvider,
      a<ImageRequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public Picasso get() {
    // The argument order must match providePicasso: context, authenticator, then interceptor.
    return providePicasso(module, contextProvider.get(), tokenAuthenticatorProvider.get(), requestInterceptorProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, a<Context> contextProvider,
      a<TokenAuthenticator> tokenAuthenticatorProvider,
      a<ImageRequestInterceptor> requestInterceptorProvider) {
    return new AppModule_ProvidePicassoFactory(module, contextProvider, tokenAuthenticatorProvider, requestInterceptorProvider);
  }

  /**
   * Static entry point for callers that already hold all three arguments.
   */
  public static Picasso providePicasso(AppModule instance, Context context,
      TokenAuthenticator tokenAuthenticator, ImageRequestInterceptor imageRequestInterceptor) {
    return b_2.c(instance.providePicasso(context, tokenAuthenticator, imageRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
