/*
 * Adapts DataModule.provideEventBus to a Provider for the component, turning a null result into a
 * NullPointerException.
 */
package pl.fenvitix.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * get() returns whatever EventBus.getDefault() yields. The module adds no caching of its own.
 */
public final class DataModule_ProvideEventBusFactory implements Provider {
  private final DataModule module;

  public DataModule_ProvideEventBusFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideEventBusFactory create(DataModule module) {
    return new DataModule_ProvideEventBusFactory(module);
  }

  /**
   * The static form lets a caller holding only a DataModule get the same checked result without a
   * factory instance.
   */
  public static EventBus provideEventBus(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }
}
