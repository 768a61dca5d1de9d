/*
 * Provider that constructs a new ApplicationProviderManager on every get call from the current
 * Context, then injects Gson through ApplicationProviderManager_MembersInjector. newInstance alone
 * builds the manager with gson left unset. configurationManager is not supplied here and still has
 * to be set through its setter.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ApplicationProviderManager_Factory implements Provider<ApplicationProviderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationProviderManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationProviderManager get() {
    ApplicationProviderManager instance = newInstance(contextProvider.get());
    ApplicationProviderManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ApplicationProviderManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationProviderManager_Factory(contextProvider, gsonProvider);
  }

  public static ApplicationProviderManager newInstance(Context context) {
    return new ApplicationProviderManager(context);
  }
}
