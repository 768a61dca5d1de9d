package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.activities.PanicActivity;
import pl.fenvitix.safemob.events.SetSosRunning;
import pl.fenvitix.safemob.events.SosEventChecker;
import pl.fenvitix.safemob.managers.LocationManager;

/**
 * The SOS button of the protection notification and of the parent block screen: opens the panic
 * countdown (PanicActivity), or tells the one already open. While SOS runs, SafemobService blocks
 * no app, so the call and SMS apps stay usable.
 */
public class PanicReceiver extends BroadcastReceiver {

    @Inject
    public EventBus eventBus;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public LocationManager locationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        eventBus.post(new SetSosRunning(true));
        // A fresh fix for the SOS message that PanicFragment builds.
        locationManager.startLocationUpdates();
        if (PanicActivity.IS_RUNNING) {
            eventBus.post(new SosEventChecker());
            return;
        }
        Intent panic = new Intent(context, PanicActivity.class);
        panic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(panic);
    }
}
