package pl.fenvitix.safemob.managers;

import android.content.Context;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import timber.log.Timber;

/**
 * Sends alerts as SMS to the parent's alert numbers. The alert type (Alert.TYPE_* such as
 * "battery_low", "location_off", "protection_off", or AlertLocalization's "panic", "in", "out")
 * is the key of the message text in ConfigurationManager.getSmsMessage; the value (a place or
 * app name, a map link) follows it.
 */
public class SmsManager {

    public Context context;
    public EventBus eventBus;
    public ConfigurationManager configurationManager;

    public SmsManager(Context context, EventBus eventBus, ConfigurationManager configurationManager) {
        this.context = context;
        this.eventBus = eventBus;
        this.configurationManager = configurationManager;
    }

    /**
     * Returns true when at least one SMS went out: the parent enabled SMS alerts and an alert
     * number is set.
     */
    public boolean sendAlert(String alertType, String value) {
        if (!Boolean.TRUE.equals(configurationManager.isAlertMsisdnEnabled())) {
            Timber.d("SMS alert %s not sent", alertType);
            return false;
        }
        String text = configurationManager.getSmsMessage(alertType);
        if (value != null && !value.isEmpty()) {
            text = text + " " + value;
        }
        boolean sent = false;
        for (String number : configurationManager.getMsisdns()) {
            sent |= sendSms(number, text);
        }
        return sent;
    }

    public boolean sendSms(String number, String text) {
        try {
            android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
            // 70 characters fit one SMS in any encoding; a longer text is split by the system.
            if (text.length() <= 70) {
                smsManager.sendTextMessage(number, null, text, null, null);
            } else {
                ArrayList<String> parts = smsManager.divideMessage(text);
                smsManager.sendMultipartTextMessage(number, null, parts, null, null);
            }
            return true;
        } catch (RuntimeException e) {
            Timber.e(e, "SMS to %s failed", number);
            return false;
        }
    }
}
