/*
 * Adapts AppModule.provideAppDurationDatabase to the Provider interface: get() calls the static
 * helper, which runs the module method and rejects a null result.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.data.managers.AppDurationDatabase;

/**
 * Supplies the AppDurationDatabase from AppModule.provideAppDurationDatabase. Each get() builds
 * a new database object; the component caches one.
 */
public final class AppModule_ProvideAppDurationDatabaseFactory implements Provider<AppDurationDatabase> {
  private final AppModule module;

  public AppModule_ProvideAppDurationDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDurationDatabase get() {
    return provideAppDurationDatabase(module);
  }

  /**
   * Static entry point the component uses to wrap its module instance.
   */
  public static AppModule_ProvideAppDurationDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideAppDurationDatabaseFactory(module);
  }

  public static AppDurationDatabase provideAppDurationDatabase(AppModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppDurationDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
