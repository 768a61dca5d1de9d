/*
 * A Dagger members injector that fills the injected fields of an existing PinAppFragment from
 * twenty-one providers. The providers come in through create or the constructor and are only
 * stored. injectMembers then calls get on each one once, in declaration order, and passes the
 * results to setters. The first sixteen values go through the static methods of
 * BaseFragment_MembersInjector. The last five go through this class's own static methods, which
 * write PinAppFragment's public fields directly. ConfigurationManager appears twice: one value
 * goes to BaseFragment_MembersInjector and the other to PinAppFragment's own configurationManager
 * field.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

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

/**
 * MembersInjector works on an instance that already exists instead of constructing one. That suits
 * fragments, which the Android framework creates.
 */
public final class PinAppFragment_MembersInjector implements MembersInjector<PinAppFragment> {
    /**
     * One provider is kept per injected value. get is only called in injectMembers, so creating
     * the injector builds none of the dependencies.
     */
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<RestManager> restManagerProvider;
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;
    private final javax.inject.Provider<LocationProviderManager> locationProviderManagerProvider;
    private final javax.inject.Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;
    private final javax.inject.Provider<SmsManager> smsManagerProvider;
    private final javax.inject.Provider<SendingIntentManager> sendingIntentManagerProvider;
    /**
     * Feeds BaseFragment_MembersInjector.injectDeviceId. PinAppFragment sends that deviceId with
     * updateApp in finishPermanent.
     */
    private final javax.inject.Provider<String> deviceIdProvider;
    private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;
    /**
     * The SharedPreferences from this provider is where PinAppFragment reads the "pin" hash and
     * the "login" value.
     */
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<Context> appContextProvider;
    private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final javax.inject.Provider<LicenseManager> licenseManagerProvider;
    private final javax.inject.Provider<NotificationManager> notificationManagerProvider;
    private final javax.inject.Provider<GeofenceManager> geofenceManagerProvider;
    /**
     * Supplies the endpointService whose updateApp call finishPermanent makes.
     */
    private final javax.inject.Provider<EndpointService> endpointServiceProvider;
    private final javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider;
    private final javax.inject.Provider<NetworkStateManager> networkStateManagerProvider;
    private final javax.inject.Provider<TimeMonitor> timeMonitorProvider;
    /**
     * Second ConfigurationManager provider, used only for PinAppFragment's own
     * configurationManager field. Whether it yields the same object as the first one depends on
     * the binding's scope in the component.
     */
    private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider2;
    private final javax.inject.Provider<DayManager> dayManagerProvider;

    /**
     * Only stores references. The argument order must match create and the component's call:
     * several parameters share a type, such as the two ConfigurationManager providers, and a swap
     * would still compile.
     */
    public PinAppFragment_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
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
                                          javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider,
                                          javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
                                          javax.inject.Provider<TimeMonitor> timeMonitorProvider,
                                          javax.inject.Provider<ConfigurationManager> configurationManagerProvider2,
                                          javax.inject.Provider<DayManager> dayManagerProvider) {  this.eventBusProvider = eventBusProvider;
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
     * Static factory with the same parameter order as the constructor, which it simply calls.
     */
    public static MembersInjector<PinAppFragment> create(
            javax.inject.Provider<EventBus> eventBusProvider,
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
            javax.inject.Provider<ApplicationProviderManager> applicationProviderManagerProvider,
            javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
            javax.inject.Provider<TimeMonitor> timeMonitorProvider,
            javax.inject.Provider<ConfigurationManager> configurationManagerProvider2,
            javax.inject.Provider<DayManager> dayManagerProvider) {
        return new PinAppFragment_MembersInjector(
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
                timeMonitorProvider,
                configurationManagerProvider2,
                dayManagerProvider);
    }

    /**
     * All inherited fields are set first, then this class's own. Each provider's get runs once per
     * injected instance, and whether that gives a new or a shared object depends on the binding's
     * scope.
     */
    @Override
    public void injectMembers(PinAppFragment instance) {
        // An exception from any get stops injection partway, and the fields after it stay unset.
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
        // From here on, the target fields are PinAppFragment's own public fields rather than
        // inherited ones.
        injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
        injectNetworkStateManager(instance, networkStateManagerProvider.get());
        injectTimeMonitor(instance, timeMonitorProvider.get());
        // This value goes to PinAppFragment.configurationManager, which getApplication,
        // isOnBlackList, setTempAvailable and isAllowedApplication are called on.
        injectConfigurationManager(instance, configurationManagerProvider2.get());
        injectDayManager(instance, dayManagerProvider.get());
       }

    /**
     * These static setters need no injector instance and assign directly, so a null argument is
     * stored as it is. The stored manager writes the updated app in onAppUpdated.
     */
    public static void injectApplicationProviderManager(PinAppFragment instance, ApplicationProviderManager applicationProviderManager) {
        instance.applicationProviderManager = applicationProviderManager;
    }

    /**
     * isConnected on this manager decides in onCreateView whether the permanent button is removed.
     */
    public static void injectNetworkStateManager(PinAppFragment instance, NetworkStateManager networkStateManager) {
        instance.networkStateManager = networkStateManager;
    }

    /**
     * The database behind this TimeMonitor is what onNext queries through appDurationDao on every
     * tick.
     */
    public static void injectTimeMonitor(PinAppFragment instance, TimeMonitor timeMonitor) {
        instance.timeMonitor = timeMonitor;
    }

    /**
     * Writes only the subclass field. The value from configurationManagerProvider went to the base
     * injector earlier.
     */
    public static void injectConfigurationManager(PinAppFragment instance, ConfigurationManager configurationManager) {
        instance.configurationManager = configurationManager;
    }

    /**
     * The DayManager set here is what checkTime calls.
     */
    public static void injectDayManager(PinAppFragment instance, DayManager dayManager) {
        instance.dayManager = dayManager;
    }
}
