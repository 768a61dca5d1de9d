package pl.fenvitix.data;

import android.content.Context;

import e.b.b_2;

import g.a.a;

/**
 * get() returns the context the module was created with. The module stores it and never replaces
 * it.
 */
public final class DataModule_ProvideContextFactory implements a {
  private final DataModule module;

  public DataModule_ProvideContextFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideContextFactory create(DataModule module) {
    return new DataModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DataModule instance) {
    return b_2.c(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
