/*
 * Adapts DataModule.provideGson to a Provider, turning a null result into a NullPointerException.
 */
package pl.fenvitix.data;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() runs the module method, which starts from a new GsonBuilder every time.
 */
public final class DataModule_ProvideGsonFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideGsonFactory create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  /**
   * Static form of get() for callers that hold only a DataModule; DaggerDataComponent caches this
   * factory, so its graph shares one Gson.
   */
  public static Gson provideGson(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
