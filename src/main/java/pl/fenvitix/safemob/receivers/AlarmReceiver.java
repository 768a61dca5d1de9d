package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.services.SafemobService;
import timber.log.Timber;

/**
 * The alarms SafemobAlarmManager sets (extra ALARM_ID): while protection is on, the protection
 * services are kept running and the waiting data is sent.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public DayManager dayManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public LocationManager locationManager;
    @Inject
    public SafemobAlarmManager safemobAlarmManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public TimeMonitor timeMonitor;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        Timber.d("Alarm %s", intent.getIntExtra(SafemobAlarmManager.ALARM_ID, 0));
        if (configurationManager.isProtected()) {
            SafemobService.start(context);
            eventBus.post(new SendDataEvent());
        }
    }
}
