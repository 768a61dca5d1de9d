package pl.fenvitix.safemob;

import e.b.b_2;

import g.a.a;

import retrofit.ErrorHandler;

/**
 * Supplies the Retrofit ErrorHandler from AppModule.provideRetrofitErrorHandler. With no
 * dependencies, get() and the static method do the same work.
 */
public final class AppModule_ProvideRetrofitErrorHandlerFactory implements a<ErrorHandler> {
  private final AppModule module;

  public AppModule_ProvideRetrofitErrorHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return provideRetrofitErrorHandler(module);
  }

  public static AppModule_ProvideRetrofitErrorHandlerFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitErrorHandlerFactory(module);
  }

  public static ErrorHandler provideRetrofitErrorHandler(AppModule instance) {
    return b_2.c(instance.provideRetrofitErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
