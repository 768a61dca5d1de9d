package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import javax.inject.Inject;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.managers.NotificationManager;

/**
 * The battery runs low (ACTION_BATTERY_LOW): while protection is on the parent side gets a
 * "battery_low" alert with the charge level in percent.
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Inject
    public EventBus eventBus;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        if (!Intent.ACTION_BATTERY_LOW.equals(intent.getAction()) || !configurationManager.isProtected()) {
            return;
        }
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        DataComponent data = DataComponent.Initializer.init(context);
        data.alertManager().add(new Alert(Alert.TYPE_LOW_BATTERY, String.valueOf(level), data.dateTimeFormatter().print(new DateTime())));
        eventBus.post(new SendDataEvent());
    }
}
