/*
 * Fills every injected field of a PinWebFragment from a fixed list of twenty-two providers.
 * injectMembers first sets sixteen values through BaseFragment_MembersInjector, then five through
 * PinAppFragment_MembersInjector, and finally the fragment's own sharedPreferences field. Each
 * value is fetched from its provider at injection time, so whether two fragments share an instance
 * depends on each provider. The constructor and create take the providers in the same order, and
 * callers must keep that order because several providers share a type.
 */
package pl.fenvitix.safemob.fragments.config.signin;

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
import pl.fenvitix.safemob.utils.NetworkStateManager;

public final class PinWebFragment_MembersInjector implements MembersInjector<PinWebFragment> {
  /**
   * Feeds the event bus given to the base fragment; like every provider here, it is read once per
   * injectMembers call.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  /**
   * Feeds the configuration manager set through BaseFragment_MembersInjector;
   * configurationManagerProvider2 feeds the separate one set through
   * PinAppFragment_MembersInjector, and the two may yield different instances.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * Supplies the value handed to injectDeviceId; its generic type is only String, so nothing but
   * its position in the argument list ties it to that field.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Feeds the base fragment's shared preferences; sharedPreferencesProvider2 feeds the
   * sharedPreferences field declared on PinWebFragment itself, so the two fields are filled
   * independently.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  /**
   * Feeds the endpoint service, the last of the sixteen values set through
   * BaseFragment_MembersInjector.
   */
  private final Provider<EndpointService> endpointServiceProvider;

  /**
   * First of the five providers whose values go through PinAppFragment_MembersInjector, in the
   * order applicationProviderManager, networkStateManager, timeMonitor, configurationManager,
   * dayManager.
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  /**
   * Has the same type as configurationManagerProvider; only its position after timeMonitorProvider
   * routes it to PinAppFragment's field.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider2;

  private final Provider<DayManager> dayManagerProvider;

  /**
   * Last in every argument list; its value goes to PinWebFragment.sharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider2;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public PinWebFragment_MembersInjector(Provider<EventBus> eventBusProvider,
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
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DayManager> dayManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2) {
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
    this.timeMonitorProvider = timeMonitorProvider;
    this.configurationManagerProvider2 = configurationManagerProvider2;
    this.dayManagerProvider = dayManagerProvider;
    this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
  }

  /**
   * Static factory that forwards all twenty-two providers to the constructor unchanged and in the
   * same order.
   */
  public static MembersInjector<PinWebFragment> create(Provider<EventBus> eventBusProvider,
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
      Provider<ApplicationProviderManager> applicationProviderManagerProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DayManager> dayManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2) {
    // The argument order here must match the constructor's parameter order exactly; with duplicate
    // types in the list, a swap would still compile.
    return new PinWebFragment_MembersInjector(eventBusProvider, restManagerProvider, configurationManagerProvider, locationProviderManagerProvider, alertLocalizationProviderManagerProvider, smsManagerProvider, sendingIntentManagerProvider, deviceIdProvider, deviceInfoProvider, sharedPreferencesProvider, appContextProvider, dateTimeFormatterProvider, licenseManagerProvider, notificationManagerProvider, geofenceManagerProvider, endpointServiceProvider, applicationProviderManagerProvider, networkStateManagerProvider, timeMonitorProvider, configurationManagerProvider2, dayManagerProvider, sharedPreferencesProvider2);
  }

  /**
   * Runs three stages in class order: base fragment, then PinAppFragment, then PinWebFragment.
   * Each get() is a fresh lookup, so a provider without a scope can hand a new object to every
   * fragment.
   */
  @Override
  public void injectMembers(PinWebFragment instance) {
    // Each get() is called right before its value is set, so a provider that throws stops
    // injection partway, with earlier fields already filled.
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
    PinAppFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    PinAppFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PinAppFragment_MembersInjector.injectTimeMonitor(instance, timeMonitorProvider.get());
    // PinAppFragment gets its own configuration manager from the second provider, separate from
    // the base fragment's one set above.
    PinAppFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider2.get());
    PinAppFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // The fragment's own field is set last, from the second SharedPreferences provider, after the
    // one inherited from the base fragment.
    injectSharedPreferences(instance, sharedPreferencesProvider2.get());
  }

  /**
   * Assigns the value directly to the public field with no check, so a null argument leaves the
   * field null.
   */
  public static void injectSharedPreferences(PinWebFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
