package pl.fenvitix.data;

import android.content.Context;

import e.b.b_2;

import g.a.a;

/**
 * Each get() reruns the module lookup. The first call on a device may create and store the id;
 * later calls read it back.
 */
public final class DataModule_ProvidesDeviceIdFactory implements a {
  private final DataModule module;

  private final a<Context> contextProvider;

  public DataModule_ProvidesDeviceIdFactory(DataModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvidesDeviceIdFactory create(DataModule module,
      a<Context> contextProvider) {
    return new DataModule_ProvidesDeviceIdFactory(module, contextProvider);
  }

  public static String providesDeviceId(DataModule instance, Context context) {
    return b_2.c(instance.providesDeviceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return providesDeviceId(module, contextProvider.get());
  }
}
