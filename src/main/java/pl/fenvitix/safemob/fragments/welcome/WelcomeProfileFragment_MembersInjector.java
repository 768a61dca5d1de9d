/*
 * Dagger members injector for WelcomeProfileFragment. It keeps one Provider for each injected
 * field. When injectMembers runs on a fragment, it calls get on each provider and writes the
 * result into that fragment. The static inject methods of this class and of
 * BaseFragment_MembersInjector do the actual writes. The component can also call them alone to set
 * a single field. Values are taken from the providers at injection time, never when the injector
 * is built.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.safemob.fragments.BaseFragment_MembersInjector;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.ValidationHelper;

/**
 * Sets the sixteen BaseFragment fields through BaseFragment_MembersInjector, then the two declared
 * in WelcomeProfileFragment. endpointService is written twice, by each layer, from its own provider.
 */
public final class WelcomeProfileFragment_MembersInjector implements MembersInjector<WelcomeProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RestManager> restManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<LocationProviderManager> locationProviderManagerProvider;

  private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SendingIntentManager> sendingIntentManagerProvider;

  /**
   * A plain String provider. Its value goes to BaseFragment's deviceId field.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GeofenceManager> geofenceManagerProvider;

  /**
   * Feeds the base-layer endpointService write done through BaseFragment_MembersInjector.
   */
  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ValidationHelper> validationHelperProvider;

  /**
   * Feeds this class's own endpointService write, which runs after the base-layer write.
   */
  private final Provider<EndpointService> endpointServiceProvider2;

  /**
   * Only stores the providers and never calls get, so no dependency is built until injectMembers
   * runs.
   */
  public WelcomeProfileFragment_MembersInjector(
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
      Provider<ValidationHelper> validationHelperProvider,
      Provider<EndpointService> endpointServiceProvider2) {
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
    this.validationHelperProvider = validationHelperProvider;
    this.endpointServiceProvider2 = endpointServiceProvider2;
  }

  /**
   * Static factory the component calls. It forwards the arguments unchanged, so their order must
   * match the constructor's exactly. The two EndpointService providers have the same type, so a
   * swap between them would still compile, and only their position tells them apart.
   */
  public static MembersInjector<WelcomeProfileFragment> create(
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
      Provider<ValidationHelper> validationHelperProvider,
      Provider<EndpointService> endpointServiceProvider2) {
    return new WelcomeProfileFragment_MembersInjector(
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
        validationHelperProvider,
        endpointServiceProvider2);
  }

  /**
   * get is called once per provider on each injection, in field order. If a get throws, every
   * field after it stays unset. For example, a failure in the LicenseManager provider leaves the
   * notification, geofence, endpoint and validation fields unset.
   */
  @Override
  public void injectMembers(WelcomeProfileFragment instance) {
    // BaseFragment fields go through the base injector's static setters, so this class does not
    // assign them itself.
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
    // Base-layer write of endpointService, using endpointServiceProvider.
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    // The two fields declared by WelcomeProfileFragment are set only after all sixteen base
    // fields.
    injectValidationHelper(instance, validationHelperProvider.get());
    // Runs after the base-layer write, so on the field seen through WelcomeProfileFragment the
    // value from endpointServiceProvider2 is the last one set.
    injectEndpointService(instance, endpointServiceProvider2.get());
  }

  /**
   * Public and static, so the component can set this field on an existing fragment without
   * building an injector. The field itself must be visible from this package.
   */
  public static void injectValidationHelper(WelcomeProfileFragment instance, ValidationHelper validationHelper) {
    instance.validationHelper = validationHelper;
  }

  /**
   * instance has the type WelcomeProfileFragment, so this assigns the endpointService field as
   * resolved from that class.
   */
  public static void injectEndpointService(WelcomeProfileFragment instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
