/*
 * Dagger members injector for SyncJobDaily. The constructor only keeps three providers.
 * injectMembers fetches one value from each and writes it into the job through the static inject
 * methods, in this order: event bus, day manager, notification manager. Each static method can
 * also be called alone to set one field.
 */
package pl.fenvitix.safemob.jobservices;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.NotificationManager;

/**
 * Fills the three injected fields of a SyncJobDaily.
 */
public final class SyncJobDaily_MembersInjector implements MembersInjector<SyncJobDaily> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DayManager> dayManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public SyncJobDaily_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.dayManagerProvider = dayManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Forwards its arguments in the same order the constructor takes them.
   */
  public static MembersInjector<SyncJobDaily> create(Provider<EventBus> eventBusProvider,
      Provider<DayManager> dayManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SyncJobDaily_MembersInjector(eventBusProvider, dayManagerProvider, notificationManagerProvider);
  }

  /**
   * Fields are set in declaration order. If one get throws, the fields after it stay null.
   */
  @Override
  public void injectMembers(SyncJobDaily instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectDayManager(instance, dayManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * The bus set here is the one SyncJobDaily posts NotifyAccessTimeChanged on.
   */
  public static void injectEventBus(SyncJobDaily instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Assigns the public field directly, so the field must not be made private.
   */
  public static void injectDayManager(SyncJobDaily instance, DayManager dayManager) {
    instance.dayManager = dayManager;
  }

  /**
   * The last field set during injectMembers.
   */
  public static void injectNotificationManager(SyncJobDaily instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
