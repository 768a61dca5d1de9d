package pl.fenvitix.safemob.receivers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.network.EndpointService;

/**
 * Fills the injected fields of an ApplicationReceiver. The field "parser" holds the
 * DateTimeFormatter.
 */
public final class ApplicationReceiver_MembersInjector implements MembersInjector<ApplicationReceiver> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<DateTimeFormatter> parserProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationReceiver_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<DateTimeFormatter> parserProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.parserProvider = parserProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ApplicationReceiver> create(Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<DateTimeFormatter> parserProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationReceiver_MembersInjector(eventBusProvider, endpointServiceProvider, parserProvider, configurationManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ApplicationReceiver instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectParser(instance, parserProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectEventBus(ApplicationReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectEndpointService(ApplicationReceiver instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectParser(ApplicationReceiver instance, DateTimeFormatter parser) {
    instance.parser = parser;
  }

  public static void injectConfigurationManager(ApplicationReceiver instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectSharedPreferences(ApplicationReceiver instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
