/*
 * Supplies the Retrofit RequestInterceptor returned by AppModule.provideRequestInterceptor. That
 * method takes no arguments, so the factory holds only the module.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class AppModule_ProvideRequestInterceptorFactory implements Provider<RequestInterceptor> {
  private final AppModule module;

  public AppModule_ProvideRequestInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    return provideRequestInterceptor(module);
  }

  public static AppModule_ProvideRequestInterceptorFactory create(AppModule module) {
    return new AppModule_ProvideRequestInterceptorFactory(module);
  }

  public static RequestInterceptor provideRequestInterceptor(AppModule instance) {
    // If the module returns null, this throws a NullPointerException with the message rather than
    // passing null on.
    return Preconditions.checkNotNull(instance.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
