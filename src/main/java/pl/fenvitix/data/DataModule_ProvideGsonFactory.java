package pl.fenvitix.data;

import d.e.d.f_2;

import e.b.b_2;

import g.a.a;

/**
 * Each get() runs the module method, which starts from a new g_2 every time.
 */
public final class DataModule_ProvideGsonFactory implements a {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideGsonFactory create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  public static f_2 provideGson(DataModule instance) {
    return b_2.c(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public f_2 get() {
    return provideGson(module);
  }
}
