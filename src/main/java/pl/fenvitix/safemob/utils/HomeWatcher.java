/*
 * Detects Home and Recent Apps presses by listening for the system broadcast sent when system
 * dialogs close, then reading that broadcast's reason extra. A caller first sets a listener, which
 * also creates the receiver, and then pairs startWatch with stopWatch. The wasRegistered flag
 * keeps each of those from registering or unregistering twice, and both do nothing before a
 * listener is set. Matching reasons are passed on to the listener.
 */
package pl.fenvitix.safemob.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import timber.log.Timber;

public class HomeWatcher {
    public static final String TAG = "HomeWatcher";

    /**
     * True only between a startWatch that registered the receiver and the next stopWatch, so
     * stopWatch never unregisters a receiver that is not registered, which Android rejects with an
     * exception.
     */
    public Boolean wasRegistered = false;
    private Context mContext;
    private IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public HomeWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // The receiver exists only from this call on, so a startWatch made earlier registers
        // nothing.
        mReceiver = new InnerReceiver();
    }

    public void startWatch() {
        if (mReceiver != null && !wasRegistered) {
            mContext.registerReceiver(mReceiver, mFilter);
            wasRegistered = true;
        }
    }

    public void stopWatch() {
        if (mReceiver != null && wasRegistered) {
            mContext.unregisterReceiver(mReceiver);
            wasRegistered = false;
        }
    }

    public class InnerReceiver extends BroadcastReceiver {
        public final String SYSTEM_DIALOG_REASON_KEY = "reason";
        public final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        public final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Broadcasts without a reason extra are ignored, and only homekey and recentapps
                // reach the listener, while any other reason is just logged.
                if (reason != null) {
                    Timber.i("action:" + action + ",reason:" + reason);
                    if (mListener != null) {
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            mListener.onHomePressed();
                        } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                            mListener.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }
}
