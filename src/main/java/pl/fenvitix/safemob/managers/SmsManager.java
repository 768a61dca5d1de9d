/*
 * Turns an alert into SMS text and sends it to every configured number. sendAlert checks the SMS
 * switch, builds the text from the configured message and the value, then calls sendSms once per
 * number; sendSms chooses single or multipart sending by the length of the text.
 */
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
     * Sends only when the parent enabled SMS alerts, to each alert number.
     */
    public void sendAlert(String alertType, String value) {
        // A null setting counts as off, since only Boolean.TRUE passes.
        if (!Boolean.TRUE.equals(configurationManager.isAlertMsisdnEnabled())) {
            Timber.d("SMS alert %s not sent", alertType);
            return;
        }
        String text = configurationManager.getSmsMessage(alertType);
        // A null or empty value leaves the configured text as it is; otherwise a single space
        // joins them, so "Battery low" with "Home" gives "Battery low Home".
        if (value != null && !value.isEmpty()) {
            text = text + " " + value;
        }
        // Numbers are sent to one after another; an empty list sends nothing.
        for (String number : configurationManager.getMsisdns()) {
            sendSms(number, text);
        }
    }

    private void sendSms(String number, String text) {
        try {
            android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
            // 70 characters fit one SMS in any encoding; a longer text is split by the system.
            if (text.length() <= 70) {
                smsManager.sendTextMessage(number, null, text, null, null);
            } else {
                ArrayList<String> parts = smsManager.divideMessage(text);
                smsManager.sendMultipartTextMessage(number, null, parts, null, null);
            }
        } catch (RuntimeException e) {
            Timber.e(e, "SMS to %s failed", number);
        }
    }
}
