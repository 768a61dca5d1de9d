/*
 * Supplies the device id by fetching a context and calling DataModule.providesDeviceId, which
 * reads or creates the stored hashed id; a null result becomes a NullPointerException.
 */
package pl.fenvitix.data;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesDeviceIdFactory implements Provider {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesDeviceIdFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvidesDeviceIdFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesDeviceIdFactory(module, contextProvider);
  }

  public static String providesDeviceId(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesDeviceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    // Each get() repeats the stored-id lookup; DaggerDataComponent caches this factory, so that
    // happens once per component.
    return providesDeviceId(module, contextProvider.get());
  }
}
