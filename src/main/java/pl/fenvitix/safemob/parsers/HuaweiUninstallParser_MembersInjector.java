package pl.fenvitix.safemob.parsers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HuaweiUninstallParser_MembersInjector implements MembersInjector<HuaweiUninstallParser> {
  private final Provider<EventBus> eventBusProvider;

  public HuaweiUninstallParser_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HuaweiUninstallParser> create(Provider<EventBus> eventBusProvider) {
    return new HuaweiUninstallParser_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(HuaweiUninstallParser instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(HuaweiUninstallParser instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
