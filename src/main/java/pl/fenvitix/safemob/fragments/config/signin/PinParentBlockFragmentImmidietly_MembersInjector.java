/*
 * Fills the injectable fields of a PinParentBlockFragmentImmidietly from twenty-six javax.inject
 * providers, which the injector keeps for its whole life. The constructor and create only store
 * the providers. Nothing is fetched until injectMembers runs. injectMembers then works in three
 * fixed layers: sixteen base fields through BaseFragment_MembersInjector, five fields through
 * PinParentBlockFragment_MembersInjector, then the same five field names again through this
 * class's own static inject methods. Each static method is a plain field write, so a caller can
 * set one field on an existing instance without building the injector.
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
 * Holds no state other than the providers, so one injector can be applied to any number of
 * fragment instances, and every application asks the providers again.
 */
public final class PinParentBlockFragmentImmidietly_MembersInjector implements MembersInjector<PinParentBlockFragmentImmidietly> {
  /**
   * The first sixteen providers, from eventBusProvider through endpointServiceProvider, feed only
   * the BaseFragment_MembersInjector calls at the start of injectMembers.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * Typed as a bare String, and its value is handed to injectDeviceId unchanged, including a null
   * or empty value.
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
   * This group of five providers, applicationProviderManagerProvider through dayManagerProvider,
   * feeds the PinParentBlockFragment_MembersInjector step. They are listed in the same order in
   * which injectMembers uses them.
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<TimeMonitor> timeMonitorProvider;

  /**
   * A second ConfigurationManager provider, separate from the base one. Because they are different
   * Provider objects, the base-level field and the parent-fragment field can get different objects
   * unless both providers return the same shared instance.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider2;

  private final Provider<DayManager> dayManagerProvider;

  /**
   * The last five providers serve this class's own inject methods. They have the same types as the
   * previous five, so only their position in the constructor call tells them apart.
   */
  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider2;

  private final Provider<NetworkStateManager> networkStateManagerProvider2;

  private final Provider<TimeMonitor> timeMonitorProvider2;

  private final Provider<ConfigurationManager> configurationManagerProvider3;

  private final Provider<DayManager> dayManagerProvider2;

  /**
   * Only stores the providers and checks none of them for null. A null provider goes unnoticed
   * until injectMembers calls get on it and throws NullPointerException. Parameter order must
   * match the fields exactly: there are three ConfigurationManager providers and two each of
   * ApplicationProviderManager, NetworkStateManager, TimeMonitor and DayManager, so swapping two
   * of the same type still compiles but wires the wrong layer.
   */
  public PinParentBlockFragmentImmidietly_MembersInjector(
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
   * Forwards all twenty-six providers to the constructor in the same order, with no checks or
   * caching, so each call returns a new injector.
   */
  public static MembersInjector<PinParentBlockFragmentImmidietly> create(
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
      Provider<DayManager> dayManagerProvider, 
      Provider<ApplicationProviderManager> applicationProviderManagerProvider2, 
      Provider<NetworkStateManager> networkStateManagerProvider2, 
      Provider<TimeMonitor> timeMonitorProvider2, 
      Provider<ConfigurationManager> configurationManagerProvider3, 
      Provider<DayManager> dayManagerProvider2) {
    return new PinParentBlockFragmentImmidietly_MembersInjector(eventBusProvider,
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
        dayManagerProvider,
        applicationProviderManagerProvider2,
        networkStateManagerProvider2,
        timeMonitorProvider2,
        configurationManagerProvider3,
        dayManagerProvider2);
  }

  /**
   * Writes the field directly with no null check. A null value is stored as is, while a null
   * instance throws NullPointerException on the field access.
   */
  public static void injectApplicationProviderManager(
      PinParentBlockFragmentImmidietly instance,
      ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }

  /**
   * Sets configurationManager as seen through a PinParentBlockFragmentImmidietly reference;
   * injectMembers calls this last of the three ConfigurationManager writes.
   */
  public static void injectConfigurationManager(
      PinParentBlockFragmentImmidietly instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Same plain write as the others. It is called from injectMembers with dayManagerProvider2, not
   * dayManagerProvider.
   */
  public static void injectDayManager(
      PinParentBlockFragmentImmidietly instance,
      DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  public static void injectNetworkStateManager(
      PinParentBlockFragmentImmidietly instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  /**
   * Direct write of timeMonitor; injectMembers passes the value from timeMonitorProvider2.
   */
  public static void injectTimeMonitor(
      PinParentBlockFragmentImmidietly instance,
      TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * Every get call happens here, at injection time. A provider for an unscoped binding may build a
   * new object on each call, while a scoped one hands back its shared instance. Order matters:
   * base fields first, then the PinParentBlockFragment layer, then this class's layer. Where a
   * later step writes a field an earlier step already wrote, the later value is the one that
   * stays.
   */
  @Override
  public void injectMembers(PinParentBlockFragmentImmidietly instance) {
    // The instance is accepted by BaseFragment_MembersInjector's methods, which set the sixteen
    // base-level fields one provider at a time.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectRestManager(instance, restManagerProvider.get());
    BaseFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider.get());
    BaseFragment_MembersInjector.injectLocationProviderManager(instance, locationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectAlertLocalizationProviderManager(instance, alertLocalizationProviderManagerProvider.get());
    BaseFragment_MembersInjector.injectSmsManager(instance, smsManagerProvider.get());
    BaseFragment_MembersInjector.injectSendingIntentManager(instance, sendingIntentManagerProvider.get());
    // The device id string goes in next to the other base values, fetched from its provider at
    // this point.
    BaseFragment_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    BaseFragment_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    BaseFragment_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    BaseFragment_MembersInjector.injectLicenseManager(instance, licenseManagerProvider.get());
    BaseFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseFragment_MembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    // These calls compile because a PinParentBlockFragmentImmidietly can be passed where a
    // PinParentBlockFragment is expected. They set the parent layer's five fields from the first
    // set of matching providers.
    PinParentBlockFragment_MembersInjector.injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PinParentBlockFragment_MembersInjector.injectTimeMonitor(instance, timeMonitorProvider.get());
    // configurationManagerProvider2 feeds the parent layer here, distinct from the base-layer
    // provider used above.
    PinParentBlockFragment_MembersInjector.injectConfigurationManager(instance, configurationManagerProvider2.get());
    PinParentBlockFragment_MembersInjector.injectDayManager(instance, dayManagerProvider.get());
    // The second set of providers writes the same five names through this class's methods. If
    // those names resolve to the same fields as in the parent, these values overwrite the ones
    // just set, so moving this block above the parent step would change which objects the fragment
    // keeps.
    injectApplicationProviderManager(instance, applicationProviderManagerProvider2.get());
    injectNetworkStateManager(instance, networkStateManagerProvider2.get());
    injectTimeMonitor(instance, timeMonitorProvider2.get());
    // The third ConfigurationManager write, from configurationManagerProvider3, runs after both
    // earlier layers.
    injectConfigurationManager(instance, configurationManagerProvider3.get());
    injectDayManager(instance, dayManagerProvider2.get());
  }
}
