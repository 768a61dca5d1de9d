package pl.fenvitix.safemob.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import k.b.a.c_2;

/**
 * Fills both public fields of a BaseDialogFragment; the fields must stay non-private for these
 * direct assignments.
 */
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<c_2> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseDialogFragment_MembersInjector(Provider<c_2> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<c_2> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseDialogFragment_MembersInjector(eventBusProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Calls get on each provider for every injection, so whether instances are shared depends on
    // how the bindings are scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectEventBus(BaseDialogFragment instance, c_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(BaseDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
