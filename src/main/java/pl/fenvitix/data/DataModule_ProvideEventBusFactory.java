package pl.fenvitix.data;

import e.b.b_2;

import g.a.a;

import k.b.a.c_2;

/**
 * get() returns whatever c_2.d() yields. The module adds no caching of its own.
 */
public final class DataModule_ProvideEventBusFactory implements a {
  private final DataModule module;

  public DataModule_ProvideEventBusFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideEventBusFactory create(DataModule module) {
    return new DataModule_ProvideEventBusFactory(module);
  }

  public static c_2 provideEventBus(DataModule instance) {
    return b_2.c(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c_2 get() {
    return provideEventBus(module);
  }
}
