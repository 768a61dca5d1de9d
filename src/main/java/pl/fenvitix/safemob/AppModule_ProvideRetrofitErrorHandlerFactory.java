/*
 * Supplies the Retrofit ErrorHandler from AppModule.provideRetrofitErrorHandler. get() forwards to
 * the static method with the stored module and adds nothing else.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.ErrorHandler;

public final class AppModule_ProvideRetrofitErrorHandlerFactory implements Provider<ErrorHandler> {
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
    // A null handler from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideRetrofitErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
