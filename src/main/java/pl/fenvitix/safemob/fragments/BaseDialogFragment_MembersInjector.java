/*
 * Dagger members injector for BaseDialogFragment: it keeps one provider per injected field and, in
 * injectMembers, asks each provider for a value and writes it straight into the fragment's public
 * fields. The static inject methods let a single field be set without building an injector
 * instance.
 */
package pl.fenvitix.safemob.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseDialogFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseDialogFragment_MembersInjector(eventBusProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // The event bus is written first, then the preferences; each call asks its provider again, so
    // whether the same instance comes back each time is decided by the provider's scope.
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectEventBus(BaseDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(BaseDialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
