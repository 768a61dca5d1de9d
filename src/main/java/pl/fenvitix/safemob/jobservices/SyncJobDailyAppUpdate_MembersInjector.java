/*
 * Dagger injector that stores a Provider of EventBus. On injectMembers, it writes the provided bus
 * into the job's public eventBus field.
 */
package pl.fenvitix.safemob.jobservices;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the one injected field of a SyncJobDailyAppUpdate.
 */
public final class SyncJobDailyAppUpdate_MembersInjector implements MembersInjector<SyncJobDailyAppUpdate> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the provider only; get is not called until injection.
   */
  public SyncJobDailyAppUpdate_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SyncJobDailyAppUpdate> create(Provider<EventBus> eventBusProvider) {
    return new SyncJobDailyAppUpdate_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SyncJobDailyAppUpdate instance) {
    // get is called on every injection, so each job instance receives whatever the provider
    // returns at that moment.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so the component can set this field without an injector instance.
   */
  public static void injectEventBus(SyncJobDailyAppUpdate instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
