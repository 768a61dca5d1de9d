/*
 * Sets the injected fields of a PanicFragment from twenty Providers held since construction.
 * injectMembers calls get() once on each provider per call. The first sixteen values go through
 * BaseFragment_MembersInjector's static setters for the fields PanicFragment inherits. The last
 * four are written straight to PanicFragment's own public fields by the static inject methods at
 * the end. Whether a value is shared between fragments or fresh for each one depends on its
 * provider, not on this class.
 */
package pl.fenvitix.safemob.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Keeps no state besides the providers, so one instance can inject any number of fragments.
 */
public final class PanicFragment_MembersInjector implements MembersInjector<PanicFragment> {
  /**
   * Providers are kept unresolved; their values are fetched only inside injectMembers, once per
   * injection.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * A plain String provider; its value is passed to BaseFragment_MembersInjector.injectDeviceId.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Two DateTimeFormatter providers are kept: this one for the inherited formatter and
   * parserProvider for PanicFragment.parser, so the two fields can be bound to different
   * formatters.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DateTimeFormatter> parserProvider;

  /**
   * Arguments are matched by position. The two DateTimeFormatter providers share a type, so
   * swapping them still compiles but crosses the parser and the inherited formatter.
   */
  public PanicFragment_MembersInjector(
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
      Provider<EndpointService> endpointServiceProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> parserProvider) {
    // Stores each provider without calling it; nothing is resolved until injectMembers runs.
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
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Static factory that takes the twenty providers in the same order as the constructor and passes
   * them through unchanged.
   */
  public static MembersInjector<PanicFragment> create(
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
      Provider<EndpointService> endpointServiceProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<DateTimeFormatter> parserProvider) {
    return new PanicFragment_MembersInjector(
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
        endpointServiceProvider,
        applicationProviderManagerProvider,
        networkStateManagerProvider,
        locationManagerProvider,
        parserProvider);
  }

  /**
   * Inherited fields are set before PanicFragment's own four. If a provider's get() throws, the
   * fields after it stay unset on that instance.
   */
  @Override
  public void injectMembers(PanicFragment instance) {
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(
        instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(
        instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(
        instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(
        instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectDateTimeFormatter(
        instance, dateTimeFormatterProvider.get());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(
        instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    // These four fields are declared public in PanicFragment, which lets the static setters below
    // assign them directly.
    injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectParser(instance, parserProvider.get());
  }

  /**
   * Assigns the value as given, null included, and can be called on its own to set this single
   * field.
   */
  public static void injectApplicationProviderManager(
      PanicFragment instance, ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }

  public static void injectNetworkStateManager(
      PanicFragment instance, NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectLocationManager(
      PanicFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Receives the value from parserProvider rather than dateTimeFormatterProvider, so the parser
   * field is filled separately from the inherited formatter.
   */
  public static void injectParser(PanicFragment instance, DateTimeFormatter parser) {
    instance.parser = parser;
  }
}
