/*
 * Provider that builds a new AlertLocalizationProviderManager on each get call, pulling a Context
 * from the supplied Context provider every time. create wraps a Context provider in this factory,
 * and newInstance builds a manager directly from a Context.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import javax.inject.Provider;

public final class AlertLocalizationProviderManager_Factory implements Provider<AlertLocalizationProviderManager> {
  private final Provider<Context> contextProvider;

  public AlertLocalizationProviderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertLocalizationProviderManager get() {
    return newInstance(contextProvider.get());
  }

  public static AlertLocalizationProviderManager_Factory create(Provider<Context> contextProvider) {
    return new AlertLocalizationProviderManager_Factory(contextProvider);
  }

  public static AlertLocalizationProviderManager newInstance(Context context) {
    return new AlertLocalizationProviderManager(context);
  }
}
