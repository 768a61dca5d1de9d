/*
 * Builds UpdateLocalizationProviderManager instances for Dagger. Each get call fetches a Context
 * from the stored provider and constructs a new manager, so no manager is shared between calls.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import javax.inject.Provider;

public final class UpdateLocalizationProviderManager_Factory implements Provider<UpdateLocalizationProviderManager> {
  private final Provider<Context> contextProvider;

  public UpdateLocalizationProviderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateLocalizationProviderManager get() {
    return newInstance(contextProvider.get());
  }

  public static UpdateLocalizationProviderManager_Factory create(Provider<Context> contextProvider) {
      return new UpdateLocalizationProviderManager_Factory(contextProvider);
  }

  /**
   * Static path that builds a manager from a Context directly, without a provider.
   */
  public static UpdateLocalizationProviderManager newInstance(Context context) {
    return new UpdateLocalizationProviderManager(context);
  }
}
