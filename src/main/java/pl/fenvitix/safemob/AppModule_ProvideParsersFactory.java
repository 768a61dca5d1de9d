/*
 * Returns the map from String keys to ViewParser that AppModule.provideParsers builds. It needs no
 * other dependency, so get() just forwards to the static method with the stored module.
 */
package pl.fenvitix.safemob;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

import pl.fenvitix.safemob.parsers.ViewParser;

public final class AppModule_ProvideParsersFactory implements Provider<Map<String, ViewParser>> {
  private final AppModule module;

  public AppModule_ProvideParsersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Map<String, ViewParser> get() {
    return provideParsers(module);
  }

  public static AppModule_ProvideParsersFactory create(AppModule module) {
    return new AppModule_ProvideParsersFactory(module);
  }

  public static Map<String, ViewParser> provideParsers(AppModule instance) {
    // A null map throws a NullPointerException, while an empty map passes the check.
    return Preconditions.checkNotNull(instance.provideParsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
