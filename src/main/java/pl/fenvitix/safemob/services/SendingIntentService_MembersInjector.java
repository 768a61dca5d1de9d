/*
 * Fills the dependency fields of a SendingIntentService from ten javax.inject providers, following
 * Dagger's MembersInjector contract. The providers are captured once, through the constructor or
 * the create factory, and never change afterwards. Each injectMembers call asks every provider for
 * a value and passes it to the matching static inject method, which writes it straight into the
 * service's field. The static inject methods can also be called alone to set one field without any
 * provider.
 */
package pl.fenvitix.safemob.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Beyond the final provider references the class holds no state, so one instance can inject any
 * number of services, and every injectMembers call reads all providers again.
 */
public final class SendingIntentService_MembersInjector implements MembersInjector<SendingIntentService> {
  /**
   * Each provider field feeds exactly one SendingIntentService field of the same type, and each
   * provider type here is distinct, so a wrong pairing would not compile.
   */
  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SafemobAlarmManager> safemobAlarmManagerProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<AlertsManager> alertsManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UpdateLocalizationProviderManager>
      updateLocalizationProviderManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Arguments are stored exactly as given with no null check, so a null provider fails only later,
   * when injectMembers calls get() on it.
   */
  public SendingIntentService_MembersInjector(
      Provider<EndpointService> endpointServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.safemobAlarmManagerProvider = safemobAlarmManagerProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.alertsManagerProvider = alertsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.updateLocalizationProviderManagerProvider = updateLocalizationProviderManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Returns the same object the constructor would build, typed as the MembersInjector interface,
   * with the arguments forwarded in the same order.
   */
  public static MembersInjector<SendingIntentService> create(
      Provider<EndpointService> endpointServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<AlertsManager> alertsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UpdateLocalizationProviderManager> updateLocalizationProviderManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SendingIntentService_MembersInjector(
        endpointServiceProvider,
        networkStateManagerProvider,
        dateTimeFormatterProvider,
        configurationManagerProvider,
        safemobAlarmManagerProvider,
        licenseManagerProvider,
        alertsManagerProvider,
        sharedPreferencesProvider,
        updateLocalizationProviderManagerProvider,
        notificationManagerProvider);
  }

  /**
   * Writes the field directly rather than through a setter, so SendingIntentService must declare
   * these fields visible from this package; the value is stored as passed, null included,
   * replacing whatever the field held.
   */
  public static void injectAlertsManager(SendingIntentService instance,
      AlertsManager alertsManager) {
    instance.alertsManager = alertsManager;
  }

  public static void injectConfigurationManager(SendingIntentService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectDateTimeFormatter(SendingIntentService instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  /**
   * Like the other inject methods, this needs no provider and can be called on its own to replace
   * only this one field.
   */
  public static void injectEndpointService(SendingIntentService instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectLicenseManager(SendingIntentService instance,
      LicenseManager licenseManager) {
    instance.licenseManager = licenseManager;
  }

  public static void injectNetworkStateManager(SendingIntentService instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectNotificationManager(SendingIntentService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectSafemobAlarmManager(SendingIntentService instance,
      SafemobAlarmManager safemobAlarmManager) {
    instance.safemobAlarmManager = safemobAlarmManager;
  }

  public static void injectSharedPreferences(SendingIntentService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUpdateLocalizationProviderManager(SendingIntentService instance,
      UpdateLocalizationProviderManager updateLocalizationProviderManager) {
    instance.updateLocalizationProviderManager = updateLocalizationProviderManager;
  }

  /**
   * Calls get() on each of the ten providers exactly once, in the order written, and stores each
   * result before asking the next provider. If a get() throws, the fields set before it keep their
   * new values and the later fields keep what they held. Whatever a provider returns is stored
   * unchecked; whether it is a fresh or shared object depends on the provider's binding.
   */
  @Override
  public void injectMembers(SendingIntentService instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSafemobAlarmManager(instance, safemobAlarmManagerProvider.get());
    injectLicenseManager(instance, licenseManagerProvider.get());
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUpdateLocalizationProviderManager(instance, updateLocalizationProviderManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }
}
