package pl.fenvitix.safemob;

import e.b.b_2;

import g.a.a;

import java.util.Map;

import pl.fenvitix.safemob.parsers.ViewParser;

/**
 * Supplies the String-keyed map of ViewParser from AppModule.provideParsers. The map is returned
 * as the module gives it, with no copy made here.
 */
public final class AppModule_ProvideParsersFactory implements a<Map<String, ViewParser>> {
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
    return b_2.c(instance.provideParsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
