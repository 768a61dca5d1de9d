/*
 * Creates a GroupsProviderManager on each get call in two steps: the constructor receives the
 * Context, then the static members injector sets the gson field from the second provider.
 */
package pl.fenvitix.data.managers;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GroupsProviderManager_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public GroupsProviderManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupsProviderManager get() {
    GroupsProviderManager instance = newInstance(contextProvider.get());
    // The field is set after construction, so gson is still null while the GroupsProviderManager
    // constructor runs.
    GroupsProviderManager_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static GroupsProviderManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new GroupsProviderManager_Factory(contextProvider, gsonProvider);
  }

  public static GroupsProviderManager newInstance(Context context) {
    return new GroupsProviderManager(context);
  }
}
