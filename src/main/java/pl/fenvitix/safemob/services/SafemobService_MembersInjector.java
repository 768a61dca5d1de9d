package pl.fenvitix.safemob.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.AccessibilityManager;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.services.BaseService_MembersInjector;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Fills the fields of a SafemobService: BaseService's three members through
 * BaseService_MembersInjector's static helpers first, then the service's own.
 */
public final class SafemobService_MembersInjector implements MembersInjector<SafemobService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<DayManager> dayManagerProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SafemobAlarmManager> safemobAlarmManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<String> deviceIdProvider;

  public SafemobService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<String> deviceIdProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
    this.dayManagerProvider = dayManagerProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.safemobAlarmManagerProvider = safemobAlarmManagerProvider;
    this.locationProviderManagerProvider = locationProviderManagerProvider;
    this.updateLocalizationProviderManagerProvider = updateLocalizationProviderManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.sendingIntentManagerProvider = sendingIntentManagerProvider;
    this.timeMonitorProvider = timeMonitorProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.alertLocalizationProviderManagerProvider = alertLocalizationProviderManagerProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<SafemobService> create(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<String> deviceIdProvider) {
    return new SafemobService_MembersInjector(eventBusProvider, configurationManagerProvider, applicationProviderManagerProvider, dayManagerProvider, licenseManagerProvider, sharedPreferencesProvider, safemobAlarmManagerProvider, locationProviderManagerProvider, updateLocalizationProviderManagerProvider, locationManagerProvider, dateTimeFormatterProvider, alertsManagerProvider, geofenceManagerProvider, sendingIntentManagerProvider, timeMonitorProvider, networkStateManagerProvider, alertLocalizationProviderManagerProvider, accessibilityManagerProvider, endpointServiceProvider, notificationManagerProvider, deviceIdProvider);
  }

  @Override
  public void injectMembers(SafemobService instance) {
    BaseService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseService_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    injectDayManager(instance, dayManagerProvider.get());
    injectLicenseManager(instance, licenseManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    injectAccessibilityManager(instance, accessibilityManagerProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDeviceId(instance, deviceIdProvider.get());
  }

  public static void injectDayManager(SafemobService instance, DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  public static void injectLicenseManager(SafemobService instance, LicenseManager licenseManager) {
    instance.licenseManager = licenseManager;
  }

  public static void injectSharedPreferences(SafemobService instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSafemobAlarmManager(SafemobService instance, SafemobAlarmManager safemobAlarmManager) {
    instance.safemobAlarmManager = safemobAlarmManager;
  }

  public static void injectLocationProviderManager(SafemobService instance, LocationProviderManager locationProviderManager) {
    instance.locationProviderManager = locationProviderManager;
  }

  public static void injectUpdateLocalizationProviderManager(SafemobService instance, UpdateLocalizationProviderManager updateLocalizationProviderManager) {
    instance.updateLocalizationProviderManager = updateLocalizationProviderManager;
  }

  public static void injectLocationManager(SafemobService instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDateTimeFormatter(SafemobService instance, DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectAlertsManager(SafemobService instance, AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  public static void injectGeofenceManager(SafemobService instance, GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectSendingIntentManager(SafemobService instance, SendingIntentManager sendingIntentManager) {
    instance.sendingIntentManager = sendingIntentManager;
  }

  public static void injectTimeMonitor(SafemobService instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  public static void injectNetworkStateManager(SafemobService instance, NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectAlertLocalizationProviderManager(SafemobService instance, AlertLocalizationProviderManager alertLocalizationProviderManager) {
    instance.alertLocalizationProviderManager = alertLocalizationProviderManager;
  }

  public static void injectAccessibilityManager(SafemobService instance, AccessibilityManager accessibilityManager) {
    instance.accessibilityManager = accessibilityManager;
  }

  public static void injectEndpointService(SafemobService instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectNotificationManager(SafemobService instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDeviceId(SafemobService instance, String deviceId) {
    instance.deviceId = deviceId;
  }
}
