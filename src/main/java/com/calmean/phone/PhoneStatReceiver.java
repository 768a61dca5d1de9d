/*
 * Runs on each phone-state broadcast. It first injects its configuration, then ignores anything
 * that is not a ringing call with a known number while protection is on. For the remaining calls
 * it asks isAllowed, and a refused call is ended through TelecomManager. isAllowed settles a
 * number in three tiers: the whitelist first, then configured numbers, then everything else.
 */
package com.calmean.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.injection.PhoneStatInjector;
import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.managers.ConfigurationManager;
import timber.log.Timber;

/**
 * Checks each incoming call (PHONE_STATE, ringing) against the configuration's numbers while
 * protection is on. Numbers on the numbers whitelist always ring. With accessTypeInBlocked set, a
 * contact whose access type is not "1" is blocked; with accessTypeInExternal set, a number outside
 * the contact list is blocked. A blocked call is ended.
 */
public class PhoneStatReceiver extends BroadcastReceiver {

    /**
     * Filled by the injector at the start of each onReceive; it is null before that.
     */
    public ConfigurationManager configurationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before the checks below, which all read configurationManager.
        PhoneStatInjector.Holder.getInstance(DataComponent.Initializer.init(context)).inject(this);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // A non-ringing state or a missing number returns before the configuration is asked
        // whether protection is on.
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || number == null || !configurationManager.isProtected()) {
            return;
        }
        if (isAllowed(number)) {
            return;
        }
        Timber.d("Call from %s blocked", number);
        // Before API 28 nothing ends the call: it is logged as blocked but keeps ringing, since
        // TelecomManager.endCall exists only from P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            try {
                // Needs the ANSWER_PHONE_CALLS permission; without it the SecurityException is
                // logged and the call goes on.
                telecomManager.endCall();
            } catch (SecurityException e) {
                Timber.e(e, "No permission to end the call");
            }
        }
    }

    public boolean isAllowed(String number) {
        // The whitelist wins over any configured entry for the same number.
        if (configurationManager.isOnNumbersWhitelist(number)) {
            return true;
        }
        if (configurationManager.isInNumberConfig(number)) {
            // Example: a configured number that is not enabled still rings while
            // accessTypeInBlocked is off; it is refused only when it is disabled and that flag is
            // on.
            return configurationManager.isNumberEnabled(number) || !configurationManager.isAccessTypeInBlocked();
        }
        return !configurationManager.isAccessTypeInExternal();
    }
}
