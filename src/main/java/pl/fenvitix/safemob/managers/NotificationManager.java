/*
 * Wraps the platform notification service. Every post goes through notify, which first creates the
 * channels, so a notification never names a channel that does not exist. Notifications share one
 * builder that sets the icon and a tap action opening WelcomeActivity. The static helpers add the
 * mutability flag a PendingIntent needs, and other managers use mutable for intents the system
 * fills in.
 */
package pl.fenvitix.safemob.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.services.BaseService;
import pl.fenvitix.safemob.services.SafemobService;

/**
 * The app's notifications and their channels: protection (the channel of the permanent service
 * notifications), panic (the protection notification with its SOS button, channel "Alarm") and
 * chat (the channel FirebaseMessagingService posts chat messages on).
 */
public class NotificationManager {

    /**
     * Shares BaseService.ALARM as its id, so the service and this class name the same channel.
     */
    public static final String CHANNEL_PROTECTION = BaseService.ALARM;
    /**
     * Used as both the id and the visible name of the channel.
     */
    public static final String CHANNEL_PANIC = "Alarm";
    public static final String CHANNEL_CHAT = "default_channel_id";

    public Context context;

    public NotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Looked up on each use rather than held in a field.
     */
    private android.app.NotificationManager manager() {
        return (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creating a channel that exists already changes nothing the user set.
     */
    public void createChannels() {
        // Channels exist only from Android 8.0; on earlier versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel protection = new NotificationChannel(CHANNEL_PROTECTION, context.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT);
        protection.setShowBadge(false);
        // No sound on the protection channel, so the lasting service notification stays silent.
        protection.setSound(null, null);
        manager().createNotificationChannel(protection);
        manager().createNotificationChannel(new NotificationChannel(CHANNEL_PANIC, CHANNEL_PANIC, android.app.NotificationManager.IMPORTANCE_DEFAULT));
        // High importance lets chat messages appear as heads-up notifications.
        NotificationChannel chat = new NotificationChannel(CHANNEL_CHAT, "Chat channel", android.app.NotificationManager.IMPORTANCE_HIGH);
        chat.enableVibration(true);
        manager().createNotificationChannel(chat);
    }

    /**
     * The lasting protection notification, whose SOS button starts the panic countdown through
     * PanicReceiver. It takes the id of SafemobService's foreground notification, replacing it.
     */
    public void showProtectionNotification() {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent. It is
        // immutable because nothing is filled into it.
        PendingIntent panicIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, PanicReceiver.class), immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        // Posted on the panic channel, not on CHANNEL_PROTECTION. Being ongoing, the user cannot
        // swipe it away.
        Notification notification = builder(CHANNEL_PANIC, context.getString(R.string.app_name), context.getString(R.string.monitoring_service))
                .setOngoing(true)
                .addAction(0, "SOS", panicIntent)
                .build();
        notify(SafemobService.NOTIFICATION_ID, notification);
    }

    public void cancel(int id) {
        manager().cancel(id);
    }

    private NotificationCompat.Builder builder(String channel, String title, String text) {
        // Every notification opens WelcomeActivity on tap, through one shared, immutable
        // PendingIntent with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, WelcomeActivity.class), immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        return new NotificationCompat.Builder(context, channel)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.pc_icon_transparent)
                .setContentIntent(contentIntent);
    }

    private void notify(int id, Notification notification) {
        // Runs before every post. Repeating it is harmless because existing channels are left as
        // they are.
        createChannels();
        manager().notify(id, notification);
    }

    /** The flags with FLAG_IMMUTABLE added where the platform has it; Android 12+ needs one of the two. */
    public static int immutable(int flags) {
        // FLAG_IMMUTABLE exists from API 23. For example, FLAG_UPDATE_CURRENT alone comes back
        // unchanged on API 22, and with the immutable bit added on API 23 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /** The flags with FLAG_MUTABLE added from Android 12, for an intent the system fills in. */
    public static int mutable(int flags) {
        // FLAG_MUTABLE exists from API 31. Below that, a PendingIntent is mutable by default, so
        // the flags pass through unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? flags | PendingIntent.FLAG_MUTABLE : flags;
    }
}
