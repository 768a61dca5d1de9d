package pl.fenvitix.safemob.parsers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingsParser_MembersInjector implements MembersInjector<SettingsParser> {
  private final Provider<EventBus> eventBusProvider;

  public SettingsParser_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SettingsParser> create(Provider<EventBus> eventBusProvider) {
    return new SettingsParser_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SettingsParser instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SettingsParser instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
