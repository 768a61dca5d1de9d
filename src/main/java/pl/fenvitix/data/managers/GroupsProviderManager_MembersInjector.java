/*
 * Fills the public gson field of an existing GroupsProviderManager, either from the stored
 * provider in injectMembers or from a Gson passed straight to the static injectGson, which the
 * factory uses.
 */
package pl.fenvitix.data.managers;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsProviderManager_MembersInjector implements MembersInjector<GroupsProviderManager> {
  private final Provider<Gson> gsonProvider;

  public GroupsProviderManager_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GroupsProviderManager> create(Provider<Gson> gsonProvider) {
    return new GroupsProviderManager_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(GroupsProviderManager instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(GroupsProviderManager instance, Gson gson) {
    instance.gson = gson;
  }
}
