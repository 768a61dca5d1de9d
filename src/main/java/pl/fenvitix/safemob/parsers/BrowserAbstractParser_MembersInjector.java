package pl.fenvitix.safemob.parsers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class BrowserAbstractParser_MembersInjector implements MembersInjector<BrowserAbstractParser> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public BrowserAbstractParser_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<BrowserAbstractParser> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new BrowserAbstractParser_MembersInjector(eventBusProvider, sharedPreferencesProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(BrowserAbstractParser instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectEventBus(BrowserAbstractParser instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(BrowserAbstractParser instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigurationManager(BrowserAbstractParser instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
