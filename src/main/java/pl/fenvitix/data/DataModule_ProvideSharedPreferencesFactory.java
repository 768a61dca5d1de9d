package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;

import e.b.b_2;

import g.a.a;

/**
 * Every get() opens the file named preferences in private mode, for whatever context the provider
 * yields at that moment.
 */
public final class DataModule_ProvideSharedPreferencesFactory implements a {
  private final DataModule module;

  private final a<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideSharedPreferencesFactory create(DataModule module,
      a<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(DataModule instance, Context context) {
    return b_2.c(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }
}
