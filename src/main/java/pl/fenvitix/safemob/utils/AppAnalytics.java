package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs one analytics event with a single "value" parameter.
 */
public class AppAnalytics {

    public static void sendEvent(Context context, String event, String value) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
