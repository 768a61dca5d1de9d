package pl.fenvitix.safemob.receivers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;

/**
 * Fills the ten injected fields of an AlarmReceiver, the same set as SyncJob's.
 */
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DayManager> dayManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SafemobAlarmManager> safemobAlarmManagerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  public AlarmReceiver_MembersInjector(Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.dayManagerProvider = dayManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.safemobAlarmManagerProvider = safemobAlarmManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeMonitorProvider = timeMonitorProvider;
  }

  public static MembersInjector<AlarmReceiver> create(Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeMonitor> timeMonitorProvider) {
    return new AlarmReceiver_MembersInjector(geofenceManagerProvider, eventBusProvider, dayManagerProvider, notificationManagerProvider, locationManagerProvider, safemobAlarmManagerProvider, dateTimeFormatterProvider, configurationManagerProvider, sharedPreferencesProvider, timeMonitorProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDayManager(instance, dayManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
  }

  public static void injectGeofenceManager(AlarmReceiver instance, GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectEventBus(AlarmReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDayManager(AlarmReceiver instance, DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  public static void injectNotificationManager(AlarmReceiver instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLocationManager(AlarmReceiver instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSafemobAlarmManager(AlarmReceiver instance, SafemobAlarmManager safemobAlarmManager) {
    instance.safemobAlarmManager = safemobAlarmManager;
  }

  public static void injectDateTimeFormatter(AlarmReceiver instance, DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectConfigurationManager(AlarmReceiver instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSharedPreferences(AlarmReceiver instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTimeMonitor(AlarmReceiver instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }
}
