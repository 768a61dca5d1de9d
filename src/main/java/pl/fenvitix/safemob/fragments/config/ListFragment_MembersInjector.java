/*
 * Fills a ListFragment's injected fields from Dagger providers. The constructor, or the equivalent
 * static create, stores one Provider per dependency. injectMembers calls get() on each one, sets
 * the sixteen BaseFragment fields through BaseFragment_MembersInjector, then sets the four
 * ListFragment fields through the static inject methods here. Both parameter lists are positional,
 * so callers must pass the providers in the declared order. Whatever a provider returns, null
 * included, is assigned without checks.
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
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.fragments.BaseFragment_MembersInjector;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

/**
 * Each provider field is final and set once in the constructor, so an injector always fills
 * instances from the same providers.
 */
public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * Passed to injectDeviceId; its value is read again on every injectMembers call.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Assigned as appContext on the base fragment, separate from the fragment's own getContext().
   */
  private final Provider<Context> appContextProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  /**
   * These last four providers feed fields declared on ListFragment itself rather than on
   * BaseFragment.
   */
  private final Provider<DayManager> dayManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  /**
   * Only stores the providers. No get() call happens here, so no dependency is obtained until
   * injectMembers runs.
   */
  public ListFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<DayManager> dayManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider, Provider<AlertsManager> alertsManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider) {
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
    this.dayManagerProvider = dayManagerProvider;
    this.timeMonitorProvider = timeMonitorProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
  }

  /**
   * Static factory that forwards all twenty providers to the constructor in the same order.
   */
  public static MembersInjector<ListFragment> create(Provider<EventBus> eventBusProvider,
      Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<DayManager> dayManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider, Provider<AlertsManager> alertsManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider) {
    return new ListFragment_MembersInjector(eventBusProvider, restManagerProvider,
        configurationManagerProvider, locationProviderManagerProvider,
        alertLocalizationProviderManagerProvider, smsManagerProvider,
        sendingIntentManagerProvider, deviceIdProvider, deviceInfoProvider,
        sharedPreferencesProvider, appContextProvider, dateTimeFormatterProvider,
        licenseManagerProvider, notificationManagerProvider, geofenceManagerProvider,
        endpointServiceProvider, dayManagerProvider, timeMonitorProvider, alertsManagerProvider,
        applicationProviderManagerProvider);
  }

  /**
   * Asks every provider again on each call; whether that yields a shared or a new object depends
   * on the binding's scope, not on this class. Each line only assigns a field, so the order
   * decides only when each provider runs.
   */
  @Override
  public void injectMembers(ListFragment instance) {
    // Base-class fields come first, set through the helper class that owns those assignments.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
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
    // ListFragment's own fields come next, set through the static methods below.
    injectDayManager(instance, dayManagerProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building a whole injector; this works
   * because the field is public.
   */
  public static void injectDayManager(ListFragment instance, DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  /**
   * Sets the TimeMonitor whose database onCreateView queries.
   */
  public static void injectTimeMonitor(ListFragment instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * Sets the manager that notifyParentOn uses to store alerts.
   */
  public static void injectAlertsManager(ListFragment instance, AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  /**
   * Sets the manager whose application list is passed to both adapters.
   */
  public static void injectApplicationProviderManager(ListFragment instance,
      ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }
}
