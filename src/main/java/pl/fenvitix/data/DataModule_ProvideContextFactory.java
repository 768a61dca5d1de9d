/*
 * Adapts DataModule.provideContext to a Provider, failing with a NullPointerException if the
 * module holds a null context.
 */
package pl.fenvitix.data;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideContextFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideContextFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideContextFactory create(DataModule module) {
    return new DataModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    // Returns the same context object on every call, since the module only hands back its field.
    return provideContext(module);
  }
}
