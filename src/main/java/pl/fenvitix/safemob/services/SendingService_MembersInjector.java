/*
 * Fills the dependency fields of a SendingService from twenty providers, following Dagger's
 * MembersInjector contract. The providers are captured once at construction. Each injectMembers
 * call first passes the event bus, configuration manager and application provider manager through
 * BaseService_MembersInjector, whose static setters write fields declared for the base service,
 * then writes the remaining seventeen fields through this class's own static inject methods. Two
 * providers share the DateTimeFormatter type and one supplies a plain String, so for those only
 * argument position decides which value lands in which field.
 */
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
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Beyond the final provider references the class holds no state, so one instance can inject many
 * services, and each injectMembers call reads every provider again.
 */
public final class SendingService_MembersInjector implements MembersInjector<SendingService> {
  /**
   * The first three provider fields feed fields set by BaseService_MembersInjector; this class has
   * no static inject method of its own for them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  private final Provider<SafemobAlarmManager> safemobAlarmManagerProvider;

  private final Provider<AlertLocalizationProviderManager>
      alertLocalizationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UpdateLocalizationProviderManager>
      updateLocalizationProviderManagerProvider;

  /**
   * parserProvider and dateTimeFormatterProvider have the same type, so nothing at compile time
   * stops them being swapped; parserProvider feeds the parser field and dateTimeFormatterProvider
   * feeds the dateTimeFormatter field.
   */
  private final Provider<DateTimeFormatter> parserProvider;

  /**
   * Feeds the deviceId field; the String it returns is stored as is, without any check.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider fails only when
   * injectMembers calls its get(). The thirteenth and nineteenth parameters are both
   * DateTimeFormatter providers, so passing them in the wrong order still compiles and quietly
   * swaps the parser and dateTimeFormatter fields.
   */
  public SendingService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<RestManager> restManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<DateTimeFormatter> parserProvider,
      Provider<String> deviceIdProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.restManagerProvider = restManagerProvider;
    this.timeMonitorProvider = timeMonitorProvider;
    this.safemobAlarmManagerProvider = safemobAlarmManagerProvider;
    this.alertLocalizationProviderManagerProvider = alertLocalizationProviderManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.updateLocalizationProviderManagerProvider = updateLocalizationProviderManagerProvider;
    this.parserProvider = parserProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Forwards the twenty arguments to the constructor in the same order and returns the result
   * typed as the MembersInjector interface; the same ordering caution about the two
   * DateTimeFormatter providers applies here.
   */
  public static MembersInjector<SendingService> create(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<RestManager> restManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<DateTimeFormatter> parserProvider,
      Provider<String> deviceIdProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SendingService_MembersInjector(eventBusProvider, configurationManagerProvider, applicationProviderManagerProvider, endpointServiceProvider, restManagerProvider, timeMonitorProvider, safemobAlarmManagerProvider, alertLocalizationProviderManagerProvider, networkStateManagerProvider, alertsManagerProvider, deviceInfoProvider, updateLocalizationProviderManagerProvider, parserProvider, deviceIdProvider, locationManagerProvider, sharedPreferencesProvider, licenseManagerProvider, geofenceManagerProvider, dateTimeFormatterProvider, notificationManagerProvider);
  }

  /**
   * Each static inject method writes the field directly, so SendingService must declare these
   * fields visible from this package; the value is stored as passed, null included, replacing any
   * earlier value, and no provider is needed to call it.
   */
  public static void injectAlertLocalizationProviderManager(SendingService instance,
      AlertLocalizationProviderManager alertLocalizationProviderManager) {
    instance.alertLocalizationProviderManager = alertLocalizationProviderManager;
  }

  public static void injectAlertsManager(SendingService instance, AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  public static void injectDateTimeFormatter(SendingService instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  /**
   * The field's type is plain String, so any String value is accepted here.
   */
  public static void injectDeviceId(SendingService instance, String deviceId) {
    instance.deviceId = deviceId;
  }

  public static void injectDeviceInfo(SendingService instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectEndpointService(SendingService instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectGeofenceManager(SendingService instance,
      GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectLicenseManager(SendingService instance, LicenseManager licenseManager) {
    instance.licenseManager = licenseManager;
  }

  public static void injectLocationManager(SendingService instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNetworkStateManager(SendingService instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectNotificationManager(SendingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * Takes the same type as injectDateTimeFormatter but writes a separate field, so the two
   * formatters stay distinct only if each caller picks the right method.
   */
  public static void injectParser(SendingService instance, DateTimeFormatter parser) {
    instance.parser = parser;
  }

  public static void injectRestManager(SendingService instance, RestManager restManager) {
    instance.restManager = restManager;
  }

  public static void injectSafemobAlarmManager(SendingService instance,
      SafemobAlarmManager safemobAlarmManager) {
    instance.safemobAlarmManager = safemobAlarmManager;
  }

  public static void injectSharedPreferences(SendingService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTimeMonitor(SendingService instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  public static void injectUpdateLocalizationProviderManager(SendingService instance,
      UpdateLocalizationProviderManager updateLocalizationProviderManager) {
    instance.updateLocalizationProviderManager = updateLocalizationProviderManager;
  }

  /**
   * Sets the three base-service fields before the seventeen fields handled here, calling get() on
   * each of the twenty providers exactly once in the order written. If a get() throws, fields
   * already written keep their new values and the remaining fields keep what they held. Whether a
   * provider hands out a fresh or a shared object depends on its binding.
   */
  @Override
  public void injectMembers(SendingService instance) {
    // These three calls go through the base injector's static setters, which accept a
    // SendingService instance, so the base fields are filled by the same code the base injector
    // uses.
    BaseService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseService_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseService_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectRestManager(instance, restManagerProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
    injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManagerProvider.get());
    // parserProvider is paired with the parser field here, while dateTimeFormatterProvider is
    // paired with dateTimeFormatter further down; both pairings must stay in step with the
    // constructor's argument order.
    injectParser(instance, parserProvider.get());
    injectDeviceId(instance, deviceIdProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectLicenseManager(instance, licenseManagerProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    // Last write of the call; after it returns, all twenty fields hold the values their providers
    // gave during this call.
    injectNotificationManager(instance, notificationManagerProvider.get());
  }
}
