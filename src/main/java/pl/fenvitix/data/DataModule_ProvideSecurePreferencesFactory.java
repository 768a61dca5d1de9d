package pl.fenvitix.data;

import android.content.Context;

import e.b.b_2;

import g.a.a;

/**
 * The context is read from contextProvider on every get() and passed to the module. The module
 * constructs a new object per call.
 */
public final class DataModule_ProvideSecurePreferencesFactory implements a {
  private final DataModule module;

  private final a<Context> contextProvider;

  public DataModule_ProvideSecurePreferencesFactory(DataModule module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideSecurePreferencesFactory create(DataModule module,
      a<Context> contextProvider) {
    return new DataModule_ProvideSecurePreferencesFactory(module, contextProvider);
  }

  public static d.k.a provideSecurePreferences(DataModule instance, Context context) {
    return b_2.c(instance.provideSecurePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public d.k.a get() {
    return provideSecurePreferences(module, contextProvider.get());
  }
}
