package pl.fenvitix.data;

import e.b.b_2;

import g.a.a;

import org.joda.time.format.DateTimeFormatter;

/**
 * Each get() makes a new formatter with pattern yyyy-MM-dd'T'HH:mm:ssZZ. Any sharing comes from
 * the component's wrapping.
 */
public final class DataModule_ProvideDateTimeFormatterFactory implements a {
  private final DataModule module;

  public DataModule_ProvideDateTimeFormatterFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideDateTimeFormatterFactory create(DataModule module) {
    return new DataModule_ProvideDateTimeFormatterFactory(module);
  }

  public static DateTimeFormatter provideDateTimeFormatter(DataModule instance) {
    return b_2.c(instance.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter(module);
  }
}
