/*
 * Fills the dependency fields of a DashboardFragment from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor and create only store twenty-two providers
 * and resolve nothing. injectMembers calls get() on every provider once per call. It hands the
 * first sixteen values to BaseFragment_MembersInjector's static helpers for the base fragment's
 * fields, and assigns the last six through this class's own static setters. Values are fetched on
 * every call, so whether two fragments share an instance depends on how each provider is scoped.
 */
package pl.fenvitix.safemob.fragments.config.home;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.fragments.BaseFragment_MembersInjector;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
    /**
     * Each field holds an unresolved provider. The first sixteen feed base fragment fields, and
     * the remaining six feed fields set through this class's own setters.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<RestManager> restManagerProvider;
    /**
     * Feeds the base fragment's configuration manager. injectMembers later fills the dashboard's
     * configurationManager from dashboardConfigurationManagerProvider, so the two fields may hold
     * different instances.
     */
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;
    private final javax.inject.Provider<LocationProviderManager> locationProviderManagerProvider;
    private final javax.inject.Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;
    private final javax.inject.Provider<SmsManager> smsManagerProvider;
    private final javax.inject.Provider<SendingIntentManager> sendingIntentManagerProvider;
    /**
     * A plain String provider whose value is passed unchanged to the base fragment's
     * injectDeviceId.
     */
    private final javax.inject.Provider<String> deviceIdProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<Context> appContextProvider;
    /**
     * Feeds the base fragment's formatter. The dashboard's parser comes from parserProvider
     * instead, so the two are only the same object if both providers return it.
     */
    private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final javax.inject.Provider<LicenseManager> licenseManagerProvider;
    private final javax.inject.Provider<NotificationManager> notificationManagerProvider;
    private final javax.inject.Provider<GeofenceManager> geofenceManagerProvider;
    private final javax.inject.Provider<EndpointService> endpointServiceProvider;
    private final javax.inject.Provider<TimeMonitor> timeMonitorProvider;
    private final javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider;
    private final javax.inject.Provider<AlertsManager> alertsManagerProvider;
    // Supplies the fragment's own configurationManager field, separate from the base fragment's one
    private final javax.inject.Provider<ConfigurationManager> dashboardConfigurationManagerProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateManagerProvider;
    /**
     * The second DateTimeFormatter provider, used only for the dashboard's parser field.
     */
    private final javax.inject.Provider<DateTimeFormatter> parserProvider;

    /**
     * Only stores the providers and never calls get(), so building an injector cannot fail on a
     * dependency that is not ready yet. Nothing is null-checked here, so a null provider shows up
     * later as a NullPointerException inside injectMembers.
     */
    public DashboardFragment_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
                                      javax.inject.Provider<RestManager> restManagerProvider,
                                      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                      javax.inject.Provider<LocationProviderManager> locationProviderManagerProvider,
                                      javax.inject.Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
                                      javax.inject.Provider<SmsManager> smsManagerProvider,
                                      javax.inject.Provider<SendingIntentManager> sendingIntentManagerProvider,
                                      javax.inject.Provider<String> deviceIdProvider,
                                      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                      javax.inject.Provider<Context> appContextProvider,
                                      javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                      javax.inject.Provider<LicenseManager> licenseManagerProvider,
                                      javax.inject.Provider<NotificationManager> notificationManagerProvider,
                                      javax.inject.Provider<GeofenceManager> geofenceManagerProvider,
                                      javax.inject.Provider<EndpointService> endpointServiceProvider,
                                      javax.inject.Provider<TimeMonitor> timeMonitorProvider,
                                      javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider,
                                      javax.inject.Provider<AlertsManager> alertsManagerProvider,
                                      javax.inject.Provider<ConfigurationManager> dashboardConfigurationManagerProvider,
                                      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
                                      javax.inject.Provider<DateTimeFormatter> parserProvider) {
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
        this.applicationProviderManagerProvider = applicationProviderManagerProvider;
        this.alertsManagerProvider = alertsManagerProvider;
        this.dashboardConfigurationManagerProvider = dashboardConfigurationManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Returns a new injector holding the same providers in the same order. Arguments are
     * positional, and two pairs share a type: the two ConfigurationManager and the two
     * DateTimeFormatter providers. Swapping either pair still compiles but silently wires each
     * value into the other field.
     */
    public static MembersInjector<DashboardFragment> create(javax.inject.Provider<EventBus> eventBusProvider,
                                                                   javax.inject.Provider<RestManager> restManagerProvider,
                                                                   javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
                                                                   javax.inject.Provider<LocationProviderManager> locationProviderManagerProvider,
                                                                   javax.inject.Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
                                                                   javax.inject.Provider<SmsManager> smsManagerProvider,
                                                                   javax.inject.Provider<SendingIntentManager> sendingIntentManagerProvider,
                                                                   javax.inject.Provider<String> deviceIdProvider,
                                                                   javax.inject.Provider<DeviceInfo> deviceInfoProvider,
                                                                   javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
                                                                   javax.inject.Provider<Context> appContextProvider,
                                                                   javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                                                   javax.inject.Provider<LicenseManager> licenseManagerProvider,
                                                                   javax.inject.Provider<NotificationManager> notificationManagerProvider,
                                                                   javax.inject.Provider<GeofenceManager> geofenceManagerProvider,
                                                                   javax.inject.Provider<EndpointService> endpointServiceProvider,
                                                                   javax.inject.Provider<TimeMonitor> timeMonitorProvider,
                                                                   javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider,
                                                                   javax.inject.Provider<AlertsManager> alertsManagerProvider,
                                                                   javax.inject.Provider<ConfigurationManager> dashboardConfigurationManagerProvider,
                                                                   javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
                                                                   javax.inject.Provider<DateTimeFormatter> parserProvider) {
        return new DashboardFragment_MembersInjector(eventBusProvider,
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
                timeMonitorProvider,
                applicationProviderManagerProvider,
                alertsManagerProvider,
                dashboardConfigurationManagerProvider,
                networkStateManagerProvider,
                parserProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        // Base-class fields go through BaseFragment_MembersInjector's static helpers, so they are
        // set the same way a plain BaseFragment injection would set them.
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
        // From here on, the values go to fields assigned through this class's own static setters
        // below.
        injectTimeMonitor(instance, timeMonitorProvider.get());
        injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
        injectAlertsManager(instance, alertsManagerProvider.get());
        // Uses dashboardConfigurationManagerProvider, not the configurationManagerProvider used a
        // few calls earlier for the base field.
        injectConfigurationManager(instance, dashboardConfigurationManagerProvider.get());
        injectNetworkStateManager(instance, networkStateManagerProvider.get());
        // The parser gets its own DateTimeFormatter provider, distinct from the base fragment's
        // formatter.
        injectParser(instance, parserProvider.get());
    }

    /**
     * The setters assign the field directly with no null check. They are public static, so they
     * can be called without an injector instance, the same way injectMembers calls the base
     * helpers.
     */
    public static void injectTimeMonitor(DashboardFragment instance, TimeMonitor timeMonitor) {
        instance.timeMonitor = timeMonitor;
    }

    /**
     * Plain field assignment. The value is whatever applicationProviderManagerProvider returned
     * for this injection.
     */
    public static void injectApplicationProviderManager(DashboardFragment instance, ApplicationProviderManager applicationProviderManager) {
        instance.applicationProviderManager = applicationProviderManager;
    }

    /**
     * Plain field assignment. The value is whatever alertsManagerProvider returned for this
     * injection.
     */
    public static void injectAlertsManager(DashboardFragment instance, AlertsManager alertsManager) {
        instance.alertsManager = alertsManager;
    }

    /**
     * The field access is resolved against the static type DashboardFragment. If that class
     * declares its own configurationManager, that field is set here rather than the base one.
     */
    public static void injectConfigurationManager(DashboardFragment instance, ConfigurationManager configurationManager) {
        instance.configurationManager = configurationManager;
    }

    /**
     * Plain field assignment. The value is whatever networkStateManagerProvider returned for this
     * injection.
     */
    public static void injectNetworkStateManager(DashboardFragment instance, NetworkStateManager networkStateManager) {
        instance.networkStateManager = networkStateManager;
    }

    /**
     * Stores the formatter from parserProvider, which is independent of the base fragment's
     * dateTimeFormatter.
     */
    public static void injectParser(DashboardFragment instance, DateTimeFormatter parser) {
        instance.parser = parser;
    }
}
