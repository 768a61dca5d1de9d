/*
 * Fills every injected field of PinParentBlockFragmentChat from twenty-six providers held since
 * construction. The fields belong to three levels: the base fragment, PinParentBlockFragment and
 * this class. Each level gets its own provider even when the type repeats, so ConfigurationManager
 * appears three times and the other managers twice. Nothing is resolved when the injector is
 * built. Each injectMembers call asks every provider for a value and assigns it, top of the
 * hierarchy first. The static inject methods each set one field of this class.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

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

public final class PinParentBlockFragmentChat_MembersInjector implements MembersInjector<PinParentBlockFragmentChat> {
  /**
   * The providers from here through endpointServiceProvider feed the fields that
   * BaseFragment_MembersInjector sets. They are listed in the same order injectMembers uses them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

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
   * These five providers feed PinParentBlockFragment's fields. This class declares fields with the
   * same names, which hide those, so each set is filled separately.
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  /**
   * The numeric suffixes only keep same-typed providers apart. configurationManagerProvider feeds
   * the base fragment, configurationManagerProvider2 feeds PinParentBlockFragment, and
   * configurationManagerProvider3 feeds this class.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider2;

  private final Provider<DayManager> dayManagerProvider;

  /**
   * The last five providers feed the fields declared in PinParentBlockFragmentChat itself.
   * finishTemporary reads these, for example through configurationManager.getDeviceId().
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider2;

  private final Provider<NetworkStateManager> networkStateManagerProvider2;

  private final Provider<TimeMonitor> timeMonitorProvider2;

  private final Provider<ConfigurationManager> configurationManagerProvider3;

  private final Provider<DayManager> dayManagerProvider2;

  /**
   * Only stores the providers. No get() happens here, so building the injector creates no
   * dependency. The arguments are positional: a caller that swaps two providers of the same type
   * compiles fine but fills the wrong level's field.
   */
  public PinParentBlockFragmentChat_MembersInjector(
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
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DayManager> dayManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider2,
      Provider<NetworkStateManager> networkStateManagerProvider2,
      Provider<TimeMonitor> timeMonitorProvider2,
      Provider<ConfigurationManager> configurationManagerProvider3,
      Provider<DayManager> dayManagerProvider2) {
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
    this.applicationProviderManagerProvider2 = applicationProviderManagerProvider2;
    this.networkStateManagerProvider2 = networkStateManagerProvider2;
    this.timeMonitorProvider2 = timeMonitorProvider2;
    this.configurationManagerProvider3 = configurationManagerProvider3;
    this.dayManagerProvider2 = dayManagerProvider2;
  }

  /**
   * Static factory with the same parameter list and order as the constructor. It returns a new
   * injector on each call and passes every argument through unchanged.
   */
  public static MembersInjector<PinParentBlockFragmentChat> create(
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
      Provider<TimeMonitor> timeMonitorProvider,
      Provider<ConfigurationManager> configurationManagerProvider2,
      Provider<DayManager> dayManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider2,
      Provider<NetworkStateManager> networkStateManagerProvider2,
      Provider<TimeMonitor> timeMonitorProvider2,
      Provider<ConfigurationManager> configurationManagerProvider3,
      Provider<DayManager> dayManagerProvider2) {
    return new PinParentBlockFragmentChat_MembersInjector(
        eventBusProvider, restManagerProvider, configurationManagerProvider, locationProviderManagerProvider, alertLocalizationProviderManagerProvider, smsManagerProvider, sendingIntentManagerProvider, deviceIdProvider, deviceInfoProvider, sharedPreferencesProvider, appContextProvider, dateTimeFormatterProvider, licenseManagerProvider, notificationManagerProvider, geofenceManagerProvider, endpointServiceProvider, applicationProviderManagerProvider, networkStateManagerProvider, timeMonitorProvider, configurationManagerProvider2, dayManagerProvider, applicationProviderManagerProvider2, networkStateManagerProvider2, timeMonitorProvider2, configurationManagerProvider3, dayManagerProvider2);
  }

  /**
   * Each call resolves all twenty-six providers again. Whether two calls, or the three
   * ConfigurationManager slots, receive the same object depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(PinParentBlockFragmentChat instance) {
    // Fields are filled from the top of the hierarchy down: base fragment first, then
    // PinParentBlockFragment, then this class.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    // The fragment's onStop and finishTemporary edit a sharedPreferences field. This line fills
    // the base fragment's field of that name.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    // These calls write PinParentBlockFragment's copies of the five managers. Code inside that
    // class reads these copies, not the ones set below, because field access follows the declaring
    // class.
    PinParentBlockFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectTimeMonitor(instance, timeMonitorProvider.get());
    PinParentBlockFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider2.get());
    PinParentBlockFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // These calls write the copies declared in PinParentBlockFragmentChat. Only code in that class
    // reads them.
    injectApplicationProviderManager(instance, applicationProviderManagerProvider2.get());
    injectNetworkStateManager(instance, networkStateManagerProvider2.get());
    injectTimeMonitor(instance, timeMonitorProvider2.get());
    injectConfigurationManager(instance, configurationManagerProvider3.get());
    injectDayManager(instance, dayManagerProvider2.get());
  }

  /**
   * Sets one field directly. It is public and static, so it can be called without an injector
   * instance.
   */
  public static void injectApplicationProviderManager(PinParentBlockFragmentChat instance,
      ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }

  public static void injectNetworkStateManager(PinParentBlockFragmentChat instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  /**
   * Like the other static setters, it assigns without a null check, so a null argument is stored
   * as is.
   */
  public static void injectTimeMonitor(PinParentBlockFragmentChat instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * This targets the subclass's configurationManager, which finishTemporary uses to get the device
   * id.
   */
  public static void injectConfigurationManager(PinParentBlockFragmentChat instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * This fills only the subclass's dayManager. PinParentBlockFragment's copy is set separately
   * through its own injector.
   */
  public static void injectDayManager(PinParentBlockFragmentChat instance, DayManager dayManager) {
    instance.dayManager = dayManager;
  }
}
