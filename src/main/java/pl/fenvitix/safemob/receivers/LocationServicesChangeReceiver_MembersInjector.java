package pl.fenvitix.safemob.receivers;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;

/**
 * Fills the ten injected fields of a LocationServicesChangeReceiver.
 */
public final class LocationServicesChangeReceiver_MembersInjector implements MembersInjector<LocationServicesChangeReceiver> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  public LocationServicesChangeReceiver_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.sendingIntentManagerProvider = sendingIntentManagerProvider;
  }

  public static MembersInjector<LocationServicesChangeReceiver> create(Provider<EventBus> eventBusProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider) {
    return new LocationServicesChangeReceiver_MembersInjector(eventBusProvider, locationManagerProvider, dateTimeFormatterProvider, alertsManagerProvider, configurationManagerProvider, smsManagerProvider, sharedPreferencesProvider, contextProvider, geofenceManagerProvider, sendingIntentManagerProvider);
  }

  @Override
  public void injectMembers(LocationServicesChangeReceiver instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectContext(instance, contextProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
  }

  public static void injectEventBus(LocationServicesChangeReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectLocationManager(LocationServicesChangeReceiver instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDateTimeFormatter(LocationServicesChangeReceiver instance, DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectAlertsManager(LocationServicesChangeReceiver instance, AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  public static void injectConfigurationManager(LocationServicesChangeReceiver instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSmsManager(LocationServicesChangeReceiver instance, SmsManager smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectSharedPreferences(LocationServicesChangeReceiver instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectContext(LocationServicesChangeReceiver instance, Context context) {
    instance.context = context;
  }

  public static void injectGeofenceManager(LocationServicesChangeReceiver instance, GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectSendingIntentManager(LocationServicesChangeReceiver instance, SendingIntentManager sendingIntentManager) {
    instance.sendingIntentManager = sendingIntentManager;
  }
}
