/*
 * Supplies a BaseFragment with its sixteen dependencies by copying a value from each Provider into
 * the matching field. A caller builds the injector once through create or the constructor, which
 * store the providers, then calls injectMembers for each fragment. That method asks every provider
 * for a value afresh on each call and hands it to a static helper that assigns one field. Whether
 * two fragments get the same object depends on how each Provider is bound.
 */
package pl.fenvitix.safemob.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

/**
 * Keeps no state but the providers it was given, so one instance can inject any number of
 * fragments.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Each field holds the source for the BaseFragment field of the same name; none is read before
   * injectMembers runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager>
      alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * The only provider of a plain String, so the device id is told apart by its position and field,
   * not by its type.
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

  /**
   * Arguments are positional, but every parameter has a different type, so passing two of them in
   * the wrong order fails to compile. The providers are stored as given, with no null check.
   */
  public BaseFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider) {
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
  }

  /**
   * Static factory with the same parameters as the constructor, typed as the MembersInjector
   * interface so callers need not name this class.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<RestManager> restManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<LocationProviderManager> locationProviderManagerProvider,
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
      Provider<SmsManager> smsManagerProvider,
      Provider<SendingIntentManager> sendingIntentManagerProvider,
      Provider<String> deviceIdProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> appContextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GeofenceManager> geofenceManagerProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new BaseFragment_MembersInjector(
        eventBusProvider,
        restManagerProvider,
        configurationManagerProvider,
        locationProviderManagerProvider,
        alertLocalizationProviderManagerProvider,
        smsManagerProvider,
        sendingIntentManagerProvider,
        deviceIdProvider,
        deviceInfoProvider,
        sharedPreferencesProvider,
        appContextProvider,
        dateTimeFormatterProvider,
        licenseManagerProvider,
        notificationManagerProvider,
        geofenceManagerProvider,
        endpointServiceProvider);
  }

  /**
   * The fields are set in the order the constructor takes them. If a provider's get throws, the
   * fields before it are already set and those after it keep their old values, so the fragment can
   * be left half injected. A null from a provider is assigned as is.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // Each get may build or look up an object, so the order of these calls is the order in which
    // any side effects of the providers happen.
    injectEventBus(instance, eventBusProvider.get());
    injectRestManager(instance, restManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    injectDeviceId(instance, deviceIdProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectLicenseManager(instance, licenseManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  /**
   * The inject helpers are public and static so one field can be set without building the
   * injector. They write straight to the fragment, so the fields of BaseFragment must stay visible
   * to this package: making one private stops this class compiling.
   */
  public static void injectEventBus(BaseFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectRestManager(BaseFragment instance, RestManager restManager) {
    instance.restManager = restManager;
  }

  public static void injectConfigurationManager(BaseFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectLocationProviderManager(BaseFragment instance,
      LocationProviderManager locationProviderManager) {
    instance.locationProviderManager = locationProviderManager;
  }

  public static void injectAlertLocalizationProviderManager(BaseFragment instance,
      AlertLocalizationProviderManager alertLocalizationProviderManager) {
    instance.alertLocalizationProviderManager = alertLocalizationProviderManager;
  }

  public static void injectSmsManager(BaseFragment instance, SmsManager smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectSendingIntentManager(BaseFragment instance,
      SendingIntentManager sendingIntentManager) {
    instance.sendingIntentManager = sendingIntentManager;
  }

  /**
   * Sets the device id to whatever String the provider returned, empty or null included.
   */
  public static void injectDeviceId(BaseFragment instance, String deviceId) {
    instance.deviceId = deviceId;
  }

  public static void injectDeviceInfo(BaseFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectSharedPreferences(BaseFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the Context the provider gives, as appContext, alongside the rest; the fragment's own
   * context is not used here.
   */
  public static void injectAppContext(BaseFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectDateTimeFormatter(BaseFragment instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectLicenseManager(BaseFragment instance, LicenseManager licenseManager) {
    instance.licenseManager = licenseManager;
  }

  public static void injectNotificationManager(BaseFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectGeofenceManager(BaseFragment instance,
      GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  /**
   * Last helper, matching the last provider in injectMembers.
   */
  public static void injectEndpointService(BaseFragment instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
