package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.fenvitix.safemob.App;

/**
 * Screen on and off, registered at run time by SafemobService (these broadcasts reach no
 * receiver declared in the manifest). SafemobService counts app use only while the screen is on.
 */
public class ScreenReceiver extends BroadcastReceiver {

    public static boolean screenOn = true;
    /**
     * When the screen last went on or off, in epoch milliseconds.
     */
    public static long changedAt;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        changedAt = System.currentTimeMillis();
    }
}
