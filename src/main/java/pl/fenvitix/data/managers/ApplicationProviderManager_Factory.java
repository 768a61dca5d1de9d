package pl.fenvitix.data.managers;

import android.content.Context;

import d.e.d.f_2;

import g.a.a;

/**
 * Each get() builds a new instance and pulls gson from its provider at that call.
 */
public final class ApplicationProviderManager_Factory implements a<ApplicationProviderManager> {
  private final a<Context> contextProvider;

  private final a<f_2> gsonProvider;

  public ApplicationProviderManager_Factory(a<Context> contextProvider,
      a<f_2> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationProviderManager get() {
    // gson is set only after the constructor returns. configurationManager is not injected here
    // and stays null until its setter is called.
    ApplicationProviderManager instance = newInstance(contextProvider.get());
    ApplicationProviderManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ApplicationProviderManager_Factory create(a<Context> contextProvider,
      a<f_2> gsonProvider) {
    return new ApplicationProviderManager_Factory(contextProvider, gsonProvider);
  }

  public static ApplicationProviderManager newInstance(Context context) {
    return new ApplicationProviderManager(context);
  }
}
