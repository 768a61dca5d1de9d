/*
 * Sets the injected fields of an App instance from nine providers, covering its EventBus, date
 * formatter, managers, SharedPreferences and TimeMonitor. The constructor and create() only store
 * the providers. injectMembers then resolves each provider and hands the result to a matching
 * static inject method, which assigns the field directly. Because those assignments touch App's
 * fields by name, the fields must be visible from this package and must not be final.
 */
package pl.fenvitix.safemob;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import pl.fenvitix.safemob.utils.SessionIdProvider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Each provider is kept unresolved until injectMembers runs, so the objects are obtained at each
   * injection rather than at construction.
   */
  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final javax.inject.Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it holds a Provider of
   * SessionIdProvider, not a SessionIdProvider itself.
   */
  private final javax.inject.Provider<SessionIdProvider> sessionIdProvider;

  private final javax.inject.Provider<GeofenceManager> geofenceManagerProvider;

  private final javax.inject.Provider<LocationManager> locationManagerProvider;

  private final javax.inject.Provider<ConfigurationManager> configurationManagerProvider;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  private final javax.inject.Provider<TimeMonitor> timeMonitorProvider;

  /**
   * The nine providers all have different types, so passing arguments in the wrong order is
   * rejected at build time rather than wiring the wrong object.
   */
  public App_MembersInjector(javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
      javax.inject.Provider<SessionIdProvider> sessionIdProvider,
      javax.inject.Provider<GeofenceManager> geofenceManagerProvider,
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<TimeMonitor> timeMonitorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeMonitorProvider = timeMonitorProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector<App> so callers depend only on the
   * interface.
   */
  public static MembersInjector<App> create(javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider,
      javax.inject.Provider<NetworkStateManager> networkStateManagerProvider,
      javax.inject.Provider<SessionIdProvider> sessionIdProvider,
      javax.inject.Provider<GeofenceManager> geofenceManagerProvider,
      javax.inject.Provider<LocationManager> locationManagerProvider,
      javax.inject.Provider<ConfigurationManager> configurationManagerProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<TimeMonitor> timeMonitorProvider) {
    return new App_MembersInjector(eventBusProvider, dateTimeFormatterProvider, networkStateManagerProvider, sessionIdProvider, geofenceManagerProvider, locationManagerProvider, configurationManagerProvider, sharedPreferencesProvider, timeMonitorProvider);
  }

  /**
   * Each static inject method writes one field with no null check, so a null argument is stored as
   * is.
   */
  public static void injectEventBus(App instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDateTimeFormatter(App instance, DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectNetworkStateManager(App instance,
      NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }

  public static void injectSessionIdProvider(App instance, SessionIdProvider sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectGeofenceManager(App instance, GeofenceManager geofenceManager) {
    instance.geofenceManager = geofenceManager;
  }

  public static void injectLocationManager(App instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectConfigurationManager(App instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSharedPreferences(App instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectTimeMonitor(App instance, TimeMonitor timeMonitor) {
    instance.timeMonitor = timeMonitor;
  }

  /**
   * Fields are injected in the order listed below, with providers resolved one at a time. If one
   * throws, the fields already set keep their new values and the rest stay unchanged.
   */
  @Override
  public void injectMembers(App instance) {
    // get() is called once per field per injection, so injecting two App instances asks each
    // provider twice.
    injectEventBus(instance, eventBusProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider.get());
    injectGeofenceManager(instance, geofenceManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTimeMonitor(instance, timeMonitorProvider.get());
  }
}
