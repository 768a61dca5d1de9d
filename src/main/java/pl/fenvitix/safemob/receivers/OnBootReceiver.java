package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.services.SafemobService;
import timber.log.Timber;

/**
 * After a boot, protection resumes if it was on: startProtection posts the start events again,
 * and the protection services are started.
 */
public class OnBootReceiver extends BroadcastReceiver {

    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public LocationManager locationManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public TimeMonitor timeMonitor;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        Timber.d("Boot, protected: %s", configurationManager.isProtected());
        if (configurationManager.isProtected()) {
            configurationManager.startProtection();
            SafemobService.start(context);
        }
    }
}
