/*
 * Provider that creates a fresh AlertsManager on every get call, using the Context its Context
 * provider returns at that moment. create and newInstance expose the same construction as static
 * methods.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import javax.inject.Provider;

public final class AlertsManager_Factory implements Provider<AlertsManager> {
  private final Provider<Context> contextProvider;

  public AlertsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertsManager get() {
    return newInstance(contextProvider.get());
  }

  public static AlertsManager_Factory create(Provider<Context> contextProvider) {
    return new AlertsManager_Factory(contextProvider);
  }

  public static AlertsManager newInstance(Context context) {
    return new AlertsManager(context);
  }
}
