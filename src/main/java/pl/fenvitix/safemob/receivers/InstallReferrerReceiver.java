package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import javax.inject.Inject;

import pl.fenvitix.safemob.App;

/**
 * Keeps the referrer Play passes at install as "install_referrer", which WelcomeFragment reads for
 * the campaign.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            sharedPreferences.edit().putString("install_referrer", referrer).apply();
        }
    }
}
