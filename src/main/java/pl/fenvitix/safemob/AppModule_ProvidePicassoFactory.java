/*
 * Builds the Picasso image loader through AppModule.providePicasso from a Context, a
 * TokenAuthenticator and an ImageRequestInterceptor. The constructor and create() only store the
 * module and the three providers. Each get() resolves them anew and sends them through the static
 * method, which rejects null. Whether repeated calls share one Picasso instance is up to
 * AppModule, since nothing is kept here.
 */
package pl.fenvitix.safemob;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.ImageRequestInterceptor;
import pl.fenvitix.safemob.network.TokenAuthenticator;

public final class AppModule_ProvidePicassoFactory implements Provider<Picasso> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<ImageRequestInterceptor> requestInterceptorProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, Provider<Context> contextProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<ImageRequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public Picasso get() {
    // Providers are read in parameter order: Context, then authenticator, then interceptor.
    return providePicasso(module, contextProvider.get(), tokenAuthenticatorProvider.get(), requestInterceptorProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<ImageRequestInterceptor> requestInterceptorProvider) {
    return new AppModule_ProvidePicassoFactory(module, contextProvider, tokenAuthenticatorProvider, requestInterceptorProvider);
  }

  public static Picasso providePicasso(AppModule instance, Context context,
      TokenAuthenticator tokenAuthenticator, ImageRequestInterceptor imageRequestInterceptor) {
    // The null check turns a missing Picasso into an immediate NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePicasso(context, tokenAuthenticator, imageRequestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
