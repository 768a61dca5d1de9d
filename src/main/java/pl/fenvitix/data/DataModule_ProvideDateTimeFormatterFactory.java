/*
 * Adapts DataModule.provideDateTimeFormatter to a Provider, rejecting a null result with a
 * NullPointerException.
 */
package pl.fenvitix.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class DataModule_ProvideDateTimeFormatterFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideDateTimeFormatterFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideDateTimeFormatterFactory create(DataModule module) {
    return new DataModule_ProvideDateTimeFormatterFactory(module);
  }

  public static DateTimeFormatter provideDateTimeFormatter(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DateTimeFormatter get() {
    // Each get() calls DateTimeFormat.forPattern again; DaggerDataComponent wraps this factory in
    // DoubleCheck, so its callers share the first formatter.
    return provideDateTimeFormatter(module);
  }
}
