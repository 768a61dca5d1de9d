/*
 * Fills the injectable fields of a PinParentBlockFragment from twenty-one providers: sixteen go
 * through BaseFragment_MembersInjector and five through this class's own static inject methods.
 * The constructor and create only store the providers. Values are fetched in injectMembers in a
 * fixed order, base layer first. The five static methods are direct field writes that
 * PinParentBlockFragmentImmidietly_MembersInjector also calls for its subtype, so changing their
 * signatures affects that injector too.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import javax.inject.Provider;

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

/**
 * Keeps only the providers, so a single injector can be applied to many fragment instances, asking
 * the providers again each time.
 */
public final class PinParentBlockFragment_MembersInjector implements MembersInjector<PinParentBlockFragment> {
  /**
   * The first sixteen providers are used only for the BaseFragment_MembersInjector calls at the
   * top of injectMembers.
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
   * The last five providers feed this class's own static inject methods, in the order they are
   * declared.
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  /**
   * A ConfigurationManager provider separate from the base one. The base-level field and this
   * layer's field can receive different objects unless both providers return the same shared
   * instance.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider2;

  private final Provider<DayManager> dayManagerProvider;

  /**
   * Stores each provider without null checks. A null provider only fails, with
   * NullPointerException, when injectMembers calls get on it. Several parameters share a type, two
   * ConfigurationManager providers among them, so a swapped argument compiles and silently wires
   * the wrong layer.
   */
  public PinParentBlockFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<RestManager> restManagerProvider, 
      Provider<ConfigurationManager> configurationManagerProvider, 
      Provider<LocationProviderManager> locationProviderManagerProvider, 
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider, 
      Provider<SmsManager> smsManagerProvider, 
      Provider<SendingIntentManager> sendingIntentManagerProvider, 
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Context> appContextProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, 
      Provider<LicenseManager> licenseManagerProvider, 
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<GeofenceManager> geofenceManagerProvider, 
      Provider<EndpointService> endpointServiceProvider, 
      Provider<ApplicationProviderManager> applicationProviderManagerProvider, 
      Provider<NetworkStateManager> networkStateManagerProvider, 
      Provider<TimeMonitor> timeMonitorProvider, 
      Provider<ConfigurationManager> configurationManagerProvider2, 
      Provider<DayManager> dayManagerProvider) {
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
  }

  /**
   * Passes the twenty-one providers straight to the constructor in the same order, returning a new
   * injector on every call.
   */
  public static MembersInjector<PinParentBlockFragment> create(
      Provider<EventBus> eventBusProvider, Provider<RestManager> restManagerProvider, 
      Provider<ConfigurationManager> configurationManagerProvider, 
      Provider<LocationProviderManager> locationProviderManagerProvider, 
      Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider, 
      Provider<SmsManager> smsManagerProvider, 
      Provider<SendingIntentManager> sendingIntentManagerProvider, 
      Provider<String> deviceIdProvider, Provider<DeviceInfo> deviceInfoProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Context> appContextProvider, Provider<DateTimeFormatter> dateTimeFormatterProvider, 
      Provider<LicenseManager> licenseManagerProvider, 
      Provider<NotificationManager> notificationManagerProvider, 
      Provider<GeofenceManager> geofenceManagerProvider, 
      Provider<EndpointService> endpointServiceProvider, 
      Provider<ApplicationProviderManager> applicationProviderManagerProvider, 
      Provider<NetworkStateManager> networkStateManagerProvider, 
      Provider<TimeMonitor> timeMonitorProvider, 
      Provider<ConfigurationManager> configurationManagerProvider2, 
      Provider<DayManager> dayManagerProvider) {
    return new PinParentBlockFragment_MembersInjector(eventBusProvider,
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
        timeMonitorProvider,
        configurationManagerProvider2,
        dayManagerProvider);
  }

  /**
   * A plain field write with no null check: a null value is stored, and a null instance throws
   * NullPointerException. PinParentBlockFragmentImmidietly_MembersInjector also calls this for its
   * own instances.
   */
  public static void injectApplicationProviderManager(
      PinParentBlockFragment instance,
      ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }

  /**
   * Sets configurationManager as seen through a PinParentBlockFragment reference. In injectMembers
   * it runs after the base layer's ConfigurationManager write, which uses a different provider.
   */
  public static void injectConfigurationManager(
      PinParentBlockFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Direct write of dayManager. injectMembers calls it last.
   */
  public static void injectDayManager(
      PinParentBlockFragment instance,
      DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  public static void injectNetworkStateManager(
      PinParentBlockFragment instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  /**
   * Direct write of timeMonitor. The value comes from timeMonitorProvider during injectMembers.
   */
  public static void injectTimeMonitor(PinParentBlockFragment instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * Fetches each value from its provider at call time, so unscoped bindings may yield new objects
   * on every injection. The base layer is written first and this class's five fields after it, so
   * a value written by both layers ends up as this layer's value.
   */
  @Override
  public void injectMembers(PinParentBlockFragment instance) {
    // BaseFragment_MembersInjector accepts this instance and sets the sixteen base-level fields,
    // one provider each.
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
    // This layer's five writes follow the base layer so that they run last within this injector.
    injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
    // configurationManagerProvider2 supplies this layer's ConfigurationManager, independent of the
    // one the base step received.
    injectConfigurationManager(instance, configurationManagerProvider2.get());
    injectDayManager(instance, dayManagerProvider.get());
  }
}
