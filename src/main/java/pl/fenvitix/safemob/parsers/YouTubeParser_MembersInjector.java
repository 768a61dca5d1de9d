package pl.fenvitix.safemob.parsers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class YouTubeParser_MembersInjector implements MembersInjector<YouTubeParser> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public YouTubeParser_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<YouTubeParser> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new YouTubeParser_MembersInjector(eventBusProvider, sharedPreferencesProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(YouTubeParser instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectEventBus(YouTubeParser instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(YouTubeParser instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigurationManager(YouTubeParser instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
