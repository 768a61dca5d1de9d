package pl.fenvitix.safemob.parsers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class YouTubeGoParser_MembersInjector implements MembersInjector<YouTubeGoParser> {
  private final Provider<EventBus> eventBusProvider;

  public YouTubeGoParser_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<YouTubeGoParser> create(Provider<EventBus> eventBusProvider) {
    return new YouTubeGoParser_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(YouTubeGoParser instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(YouTubeGoParser instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
