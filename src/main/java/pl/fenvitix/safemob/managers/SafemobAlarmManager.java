/*
 * Schedules and cancels wake-up alarms through the system AlarmManager, each delivered as a
 * broadcast to AlarmReceiver. setAlarm and cancelAlarm both build their PendingIntent through
 * pendingIntent, which uses the alarm id as the request code, so the id alone tells the system
 * which alarm is meant.
 */
package pl.fenvitix.safemob.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.safemob.receivers.AlarmReceiver;
import timber.log.Timber;

/**
 * Sets and cancels the alarms that AlarmReceiver handles. Each alarm has an id, sent along as the
 * ALARM_ID extra; a new alarm with the same id replaces the old one.
 */
public class SafemobAlarmManager {

    public static final String ALARM_ID = "ALARM_ID";

    public Context context;
    public EventBus eventBus;
    public ConfigurationManager configurationManager;
    public LocationProviderManager locationProviderManager;

    public SafemobAlarmManager(Context context, EventBus eventBus, ConfigurationManager configurationManager,
                               LocationProviderManager locationProviderManager) {
        this.context = context;
        this.eventBus = eventBus;
        this.configurationManager = configurationManager;
        this.locationProviderManager = locationProviderManager;
    }

    public void setAlarm(int alarmId, long triggerAtMillis) {
        Timber.d("Alarm %s at %s", alarmId, triggerAtMillis);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The id goes in as both the request code and the ALARM_ID extra; with FLAG_UPDATE_CURRENT
        // a second setAlarm for the same id reuses the pending intent, so the new time replaces
        // the old one.
        PendingIntent pendingIntent = pendingIntent(alarmId, new Intent(context, AlarmReceiver.class).putExtra(ALARM_ID, alarmId));
        // From API 23 setAndAllowWhileIdle lets the alarm fire during Doze; older systems take
        // plain set. RTC_WAKEUP means triggerAtMillis is wall-clock epoch time and the device
        // wakes for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    public void cancelAlarm(int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent has no extra, yet it still matches the one that was set: pending intents
        // compare the request code and the intent's target, not its extras.
        alarmManager.cancel(pendingIntent(alarmId, new Intent(context, AlarmReceiver.class)));
    }

    private PendingIntent pendingIntent(int alarmId, Intent intent) {
        return PendingIntent.getBroadcast(context, alarmId, intent, NotificationManager.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
