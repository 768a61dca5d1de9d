/*
 * Base started service that injects an EventBus, an ApplicationProviderManager and a
 * ConfigurationManager from the app component in onCreate, and helps the service run in the
 * foreground. On API 26 and above, startForegroundServiceOreo asks getPermanentNotification for
 * the notification matching the given id and passes both to startForeground.
 * getPermanentNotification picks the text by id and sets a tap action that opens WelcomeActivity.
 * Before returning the notification, it registers the silent, badge-less channel the notification
 * is posted on.
 */
package pl.fenvitix.safemob.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.WelcomeActivity;

public class BaseService extends Service {

    @Inject
    public EventBus eventBus;
    @Inject
    public ApplicationProviderManager applicationProviderManager;
    @Inject
    public ConfigurationManager configurationManager;
    private static final String TAG = BaseService.class.getSimpleName();
    /**
     * Used as the notification channel id, both on each built notification and when the channel is
     * created.
     */
    public static final String ALARM = "ALARM_ID";



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate, so the three fields are set before onStartCommand
        // runs.
        App.getInstance().getAppComponent().inject(this);
    }

    public Notification getPermanentNotification(int notificationId) {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // The request code is the current time cut down to an int, so calls made in different
        // milliseconds usually get separate PendingIntents; FLAG_UPDATE_CURRENT goes through the
        // project's immutable helper first.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, pl.fenvitix.safemob.managers.NotificationManager.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = null;
        // Each known id picks its own content text, and all three use the same icon, priority, tap
        // action and channel; for any other id notification stays null and null is returned.
        switch (notificationId) {
            case SafemobService.NOTIFICATION_ID:
                notification = new Notification.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.monitoring_service))
                        .setSmallIcon(R.drawable.pc_icon_transparent)
                        .setContentIntent(pendingIntent)
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setChannelId(ALARM)
                        .build();
                break;
            case 345345:
                notification = new Notification.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.icon_service))
                        .setSmallIcon(R.drawable.pc_icon_transparent)
                        .setContentIntent(pendingIntent)
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setChannelId(ALARM)
                        .build();
                break;
            case SendingService.NOTIFICATION_ID:
                notification = new Notification.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.sending_service))
                        .setSmallIcon(R.drawable.pc_icon_transparent)
                        .setContentIntent(pendingIntent)
                        .setPriority(Notification.PRIORITY_DEFAULT)
                        .setChannelId(ALARM)
                        .build();
                break;
        }

        // The channel is registered on every call with default importance, no sound and no badge,
        // under the same id the notification above refers to.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel =
                new NotificationChannel(ALARM, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(false);
        notificationChannel.setSound(null, null);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return notification;
    }

    public void startForegroundServiceOreo(final int notificationId, boolean serviceWantsToBeForeground) {
        // Below API 26 the call does nothing, and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Timber.i("startForegroundServiceOreo: " + notificationId);
            startForeground(notificationId, getPermanentNotification(notificationId));
        }
    }
}
