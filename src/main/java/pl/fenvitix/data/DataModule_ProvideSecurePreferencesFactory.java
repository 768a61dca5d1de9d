/*
 * Produces SecurePreferences by taking a context from the context provider on each get() and
 * passing it to the module, which creates a new SecurePreferences from it. A null result becomes a
 * NullPointerException.
 */
package pl.fenvitix.data;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSecurePreferencesFactory implements Provider {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideSecurePreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideSecurePreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideSecurePreferencesFactory(module, contextProvider);
  }

  public static com.securepreferences.SecurePreferences provideSecurePreferences(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSecurePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.securepreferences.SecurePreferences get() {
    // The context provider is only queried here, when get() runs, not when the factory is built.
    return provideSecurePreferences(module, contextProvider.get());
  }
}
