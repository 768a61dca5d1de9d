/*
 * Dagger MembersInjector for BaseService holding one provider each for the event bus, the
 * configuration manager and the application provider manager. injectMembers takes a value from
 * every provider and stores it in the matching public field through a static helper. It does so in
 * the order event bus, configuration manager, application provider manager, which differs from the
 * field order in BaseService; each assignment stands alone, so the order has no effect.
 */
package pl.fenvitix.safemob.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;

public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ApplicationProviderManager> applicationProviderManagerProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs, so
   * dependencies are resolved again for each injected instance.
   */
  public BaseService_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.applicationProviderManagerProvider = applicationProviderManagerProvider;
  }

  public static MembersInjector<BaseService> create(Provider<EventBus> eventBusProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ApplicationProviderManager> applicationProviderManagerProvider) {
    return new BaseService_MembersInjector(eventBusProvider, configurationManagerProvider, applicationProviderManagerProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectApplicationProviderManager(instance, applicationProviderManagerProvider.get());
  }

  public static void injectEventBus(BaseService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectConfigurationManager(BaseService instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  /**
   * Like the other helpers, it assigns the argument as given, so passing null leaves the field
   * null.
   */
  public static void injectApplicationProviderManager(BaseService instance,
      ApplicationProviderManager applicationProviderManager) {
    instance.applicationProviderManager = applicationProviderManager;
  }
}
