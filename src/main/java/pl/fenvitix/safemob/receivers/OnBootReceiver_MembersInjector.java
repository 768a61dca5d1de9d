package pl.fenvitix.safemob.receivers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.LocationManager;

/**
 * Fills the five injected fields of an OnBootReceiver.
 */
public final class OnBootReceiver_MembersInjector implements MembersInjector<OnBootReceiver> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  public OnBootReceiver_MembersInjector(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.timeMonitorProvider = timeMonitorProvider;
  }

  public static MembersInjector<OnBootReceiver> create(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    return new OnBootReceiver_MembersInjector(configurationManagerProvider, sharedPreferencesProvider, locationManagerProvider, eventBusProvider, timeMonitorProvider);
  }

  @Override
  public void injectMembers(OnBootReceiver instance) {
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
  }

  public static void injectConfigurationManager(OnBootReceiver instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSharedPreferences(OnBootReceiver instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectLocationManager(OnBootReceiver instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectEventBus(OnBootReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTimeMonitor(OnBootReceiver instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }
}
