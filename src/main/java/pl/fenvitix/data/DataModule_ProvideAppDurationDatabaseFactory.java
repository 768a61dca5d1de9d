/*
 * Adapts DataModule.provideAppDurationDatabase to a Provider; get() and the static helper both
 * call the module and turn a null result into a NullPointerException with a fixed message.
 */
package pl.fenvitix.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.data.managers.AppDurationDatabase;

public final class DataModule_ProvideAppDurationDatabaseFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideAppDurationDatabaseFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideAppDurationDatabaseFactory create(DataModule module) {
    return new DataModule_ProvideAppDurationDatabaseFactory(module);
  }

  public static AppDurationDatabase provideAppDurationDatabase(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideAppDurationDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDurationDatabase get() {
    // Nothing is cached here, so each get() runs Room's builder again.
    return provideAppDurationDatabase(module);
  }
}
