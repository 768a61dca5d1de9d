package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;

import javax.inject.Inject;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.safemob.App;

/**
 * Another user took the phone over (ACTION_USER_BACKGROUND): while protection is on, a
 * "user_in_background" alert waits for the next sending.
 */
public class UserSwitchReceiver extends BroadcastReceiver {

    @Inject
    public ConfigurationManager configurationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        if (Intent.ACTION_USER_BACKGROUND.equals(intent.getAction()) && configurationManager.isProtected()) {
            DataComponent data = DataComponent.Initializer.init(context);
            data.alertManager().add(new Alert(Alert.TYPE_USER_SWITCHED, "0", data.dateTimeFormatter().print(new DateTime())));
        }
    }
}
