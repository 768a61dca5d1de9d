package pl.fenvitix.safemob.receivers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.NotificationManager;

/**
 * Fills the four injected fields of a BatteryReceiver.
 */
public final class BatteryReceiver_MembersInjector implements MembersInjector<BatteryReceiver> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BatteryReceiver_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BatteryReceiver> create(Provider<EventBus> eventBusProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BatteryReceiver_MembersInjector(eventBusProvider, notificationManagerProvider, configurationManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BatteryReceiver instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectEventBus(BatteryReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectNotificationManager(BatteryReceiver instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectConfigurationManager(BatteryReceiver instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSharedPreferences(BatteryReceiver instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
