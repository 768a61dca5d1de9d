/*
 * Fills a DebugFragment's injected fields from a fixed set of javax.inject providers, implementing
 * Dagger's MembersInjector. The static create method and the constructor store twenty-four
 * providers, and injectMembers then calls get on each one and writes the value into the fragment.
 * The first sixteen values go through BaseFragment_MembersInjector. The last eight go through this
 * class's own static inject methods, which assign the fragment's fields directly. Four types
 * appear twice, once for each route, so the providers of those types are told apart only by their
 * position.
 */
package pl.fenvitix.safemob.fragments.config;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.fragments.BaseFragment_MembersInjector;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.SessionIdProvider;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  /**
   * Providers from here down to endpointServiceProvider feed BaseFragment_MembersInjector, and the
   * rest feed this class's own inject methods.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  /**
   * Feeds the configuration manager set through BaseFragment_MembersInjector, while
   * configurationManagerProvider2 feeds the one this class assigns itself; whether both fields end
   * up holding the same object depends on how each provider was bound.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * A plain String provider, so any String binding passed in this position type-checks; its value
   * goes to BaseFragment_MembersInjector.injectDeviceId.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  /**
   * Second provider of an already used type, kept apart from configurationManagerProvider;
   * dateTimeFormatterProvider2, sharedPreferencesProvider2 and
   * alertLocalizationProviderManagerProvider2 likewise each pair with a first provider that feeds
   * BaseFragment_MembersInjector.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider2;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider2;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider2;

  private final Provider<SessionIdProvider> sessionIdProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider2;

  /**
   * Stores the providers without calling get, so nothing is built until injectMembers runs. Four
   * types are passed twice and String is a common type, so swapping two same-typed arguments still
   * compiles but sends values into the wrong fields. The parameter order must stay matched with
   * create and with the use of each field in injectMembers.
   */
  public DebugFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DateTimeFormatter> dateTimeFormatterProvider2,
      Provider<LocationManager> locationManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider2) {
    // Assignments map one to one onto the parameters; for the duplicated pairs a mix-up here would
    // not be caught by the types.
    this.eventBusProvider = eventBusProvider;
    this.restManagerProvider = restManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.locationProviderManagerProvider = locationProviderManagerProvider;
    this.alertLocalizationProviderManagerProvider = alertLocalizationProviderManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.sendingIntentManagerProvider = sendingIntentManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appContextProvider = appContextProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.timeMonitorProvider = timeMonitorProvider;
    this.configurationManagerProvider2 = configurationManagerProvider2;
    this.dateTimeFormatterProvider2 = dateTimeFormatterProvider2;
    this.locationManagerProvider = locationManagerProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
    this.sessionIdProvider = sessionIdProvider;
    this.alertLocalizationProviderManagerProvider2 = alertLocalizationProviderManagerProvider2;
  }

  /**
   * Forwards its arguments to the constructor in the same positional order, so adding or removing
   * a dependency means changing this signature, the constructor and the call below together.
   */
  public static MembersInjector<DebugFragment> create(
      Provider<EventBus> eventBusProvider, Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DateTimeFormatter> dateTimeFormatterProvider2,
      Provider<LocationManager> locationManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider2) {
    return new DebugFragment_MembersInjector(eventBusProvider, restManagerProvider, configurationManagerProvider, locationProviderManagerProvider, alertLocalizationProviderManagerProvider, smsManagerProvider, sendingIntentManagerProvider, deviceIdProvider, deviceInfoProvider, sharedPreferencesProvider, appContextProvider, dateTimeFormatterProvider, licenseManagerProvider, notificationManagerProvider, geofenceManagerProvider, endpointServiceProvider, timeMonitorProvider, configurationManagerProvider2, dateTimeFormatterProvider2, locationManagerProvider, alertsManagerProvider, sharedPreferencesProvider2, sessionIdProvider, alertLocalizationProviderManagerProvider2);
  }

  /**
   * Each static inject method writes one field directly, which lets a caller set a single
   * dependency without any provider. The field must be visible from this package for the
   * assignment to compile, and a null instance throws NullPointerException.
   */
  public static void injectAlertLocalizationProviderManager(DebugFragment instance,
      AlertLocalizationProviderManager alertLocalizationProviderManager) {
    instance.alertLocalizationProviderManager = alertLocalizationProviderManager;
  }

  public static void injectAlertsManager(DebugFragment instance, AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  public static void injectConfigurationManager(DebugFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDateTimeFormatter(DebugFragment instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectLocationManager(DebugFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSessionIdProvider(DebugFragment instance,
      SessionIdProvider sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectSharedPreferences(DebugFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTimeMonitor(DebugFragment instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * Calls get on every provider once per call, so an unscoped provider yields a new object on each
   * injection. Values for BaseFragment_MembersInjector are written before the ones this class
   * assigns. Where a type appears twice the two get calls are separate, so the pair may hold
   * different objects.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    // Uses the first ConfigurationManager provider; its twin, configurationManagerProvider2, is
    // read further down for the field this class assigns.
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    // From here on the values go into the fields this class assigns itself, using the second
    // provider of each duplicated type.
    injectTimeMonitor(instance, timeMonitorProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider2.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider2.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider2.get());
    injectSessionIdProvider(instance, sessionIdProvider.get());
    injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider2.get());
  }
}
