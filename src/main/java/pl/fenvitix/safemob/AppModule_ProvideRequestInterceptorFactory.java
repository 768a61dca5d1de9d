package pl.fenvitix.safemob;

import e.b.b_2;

import g.a.a;

import retrofit.RequestInterceptor;

/**
 * Supplies the Retrofit RequestInterceptor from AppModule.provideRequestInterceptor. It needs only
 * the module, so get() reads no providers.
 */
public final class AppModule_ProvideRequestInterceptorFactory implements a<RequestInterceptor> {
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
    return b_2.c(instance.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
