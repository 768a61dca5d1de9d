/*
 * Builds GeofenceManager objects from fifteen Providers, one per constructor argument. The
 * providers are only stored when the factory is made, and their get methods run each time the
 * factory's get runs, so what managers share depends on how each provider is scoped. Every manager
 * built registers itself on its EventBus in its constructor, so each get call adds another
 * subscriber to the geofence start, stop and update events.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.GeofencingClient;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * Implements javax.inject.Provider, so it can stand wherever a Provider<GeofenceManager> is
 * expected.
 */
public final class GeofenceManager_Factory implements Provider<GeofenceManager> {
    /**
     * Held without being called. The fields follow the order of the GeofenceManager constructor
     * parameters.
     */
    private final Provider<GeofencingClient> geofencingClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigurationManager> configurationManagerProvider;
    private final Provider<SafemobAlarmManager> safemobAlarmManagerProvider;
    private final Provider<DayManager> dayManagerProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<SmsManager> smsManagerProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<LocationProviderManager> locationProviderManagerProvider;
    private final Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<LicenseManager> licenseManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    /**
     * Only stores the providers. Nothing is built and no provider is queried here, so a provider
     * that fails shows up on the first get, not at construction.
     */
    public GeofenceManager_Factory(
            Provider<GeofencingClient> geofencingClientProvider,
            Provider<Context> contextProvider,
            Provider<ConfigurationManager> configurationManagerProvider,
            Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
            Provider<DayManager> dayManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SmsManager> smsManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<LocationProviderManager> locationProviderManagerProvider,
            Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
            Provider<DateTimeFormatter> dateTimeFormatterProvider,
            Provider<LicenseManager> licenseManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        this.geofencingClientProvider = geofencingClientProvider;
        this.contextProvider = contextProvider;
        this.configurationManagerProvider = configurationManagerProvider;
        this.safemobAlarmManagerProvider = safemobAlarmManagerProvider;
        this.dayManagerProvider = dayManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.smsManagerProvider = smsManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.locationProviderManagerProvider = locationProviderManagerProvider;
        this.alertLocalizationProviderManagerProvider = alertLocalizationProviderManagerProvider;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        this.licenseManagerProvider = licenseManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public GeofenceManager get() {
        // Each provider is asked once per call, in the constructor's parameter order. If one of
        // them throws, no manager is built and the values already fetched are not used.
        return newInstance(
            geofencingClientProvider.get(),
            contextProvider.get(),
            configurationManagerProvider.get(),
            safemobAlarmManagerProvider.get(),
            dayManagerProvider.get(),
            networkStateManagerProvider.get(),
            smsManagerProvider.get(),
            locationManagerProvider.get(),
            sharedPreferencesProvider.get(),
            locationProviderManagerProvider.get(),
            alertLocalizationProviderManagerProvider.get(),
            dateTimeFormatterProvider.get(),
            licenseManagerProvider.get(),
            eventBusProvider.get(),
            notificationManagerProvider.get());
    }

    /**
     * Wraps the given providers in a factory. Unlike DayManager_Factory.create, it makes a new
     * factory on every call instead of returning a shared one.
     */
    public static GeofenceManager_Factory create(
            Provider<GeofencingClient> geofencingClientProvider,
            Provider<Context> contextProvider,
            Provider<ConfigurationManager> configurationManagerProvider,
            Provider<SafemobAlarmManager> safemobAlarmManagerProvider,
            Provider<DayManager> dayManagerProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<SmsManager> smsManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<LocationProviderManager> locationProviderManagerProvider,
            Provider<AlertLocalizationProviderManager> alertLocalizationProviderManagerProvider,
            Provider<DateTimeFormatter> dateTimeFormatterProvider,
            Provider<LicenseManager> licenseManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        return new GeofenceManager_Factory(
            geofencingClientProvider,
            contextProvider,
            configurationManagerProvider,
            safemobAlarmManagerProvider,
            dayManagerProvider,
            networkStateManagerProvider,
            smsManagerProvider,
            locationManagerProvider,
            sharedPreferencesProvider,
            locationProviderManagerProvider,
            alertLocalizationProviderManagerProvider,
            dateTimeFormatterProvider,
            licenseManagerProvider,
            eventBusProvider,
            notificationManagerProvider);
    }

    /**
     * Builds a manager straight from ready values, bypassing the providers. The constructor it
     * calls still registers the manager on the bus, just as get does.
     */
    public static GeofenceManager newInstance(
            GeofencingClient geofencingClient,
            Context context,
            ConfigurationManager configurationManager,
            SafemobAlarmManager safemobAlarmManager,
            DayManager dayManager,
            NetworkStateManager networkStateManager,
            SmsManager smsManager,
            LocationManager locationManager,
            SharedPreferences sharedPreferences,
            LocationProviderManager locationProviderManager,
            AlertLocalizationProviderManager alertLocalizationProviderManager,
            DateTimeFormatter dateTimeFormatter,
            LicenseManager licenseManager,
            EventBus eventBus,
            NotificationManager notificationManager) {
        // The arguments pass through unchanged and in the same order as the constructor's
        // parameters.
        return new GeofenceManager(
            geofencingClient,
            context,
            configurationManager,
            safemobAlarmManager,
            dayManager,
            networkStateManager,
            smsManager,
            locationManager,
            sharedPreferences,
            locationProviderManager,
            alertLocalizationProviderManager,
            dateTimeFormatter,
            licenseManager,
            eventBus,
            notificationManager);
    }
}
