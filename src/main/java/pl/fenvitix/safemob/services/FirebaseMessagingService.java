/*
 * Receives Firebase Cloud Messaging pushes and acts on the JSON in each push's "message" data
 * field, choosing an action by its command string. Most commands end in an event posted on the
 * injected EventBus, while a few write shared preferences or edit the cached configuration
 * directly. A disable-protection command waits one second, wipes local data on an IO thread and
 * deletes the FCM token. It then fetches a new token, relaunches the welcome screen and kills the
 * process. Chat commands become notifications with a reply action, and new tokens are posted as an
 * event and used as the analytics user id.
 */
package pl.fenvitix.safemob.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import org.joda.time.DateTime;

import pl.fenvitix.data.contentproviders.AlertLocalizationContentProvider;
import pl.fenvitix.data.contentproviders.UpdateLocalizationContentProvider;
import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesProvider;
import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.contentproviders.eventdebug.SafemobDebugProvider;
import pl.fenvitix.data.contentproviders.groups.GroupsProvider;
import pl.fenvitix.data.contentproviders.locations.LocationContentProvider;
import pl.fenvitix.data.contentproviders.statistics.SafemobStatisticsProvider;
import pl.fenvitix.data.events.StartRemoteLoggingEvent;
import pl.fenvitix.data.events.StopRemoteLoggingEvent;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.StartRemoteLog;
import pl.fenvitix.data.models.UpdateLocalization;
import pl.fenvitix.data.models.configuration.elements.ConfigurationApplicationElement;
import pl.fenvitix.data.models.configuration.elements.ConfigurationElement;
import pl.fenvitix.data.models.configuration.elements.ConfigurationProfileElement;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.events.DeviceDeletedResetApp;
import pl.fenvitix.safemob.events.DisableParentBlockEvent;
import pl.fenvitix.safemob.events.DisableParentBlockEventIMM;
import pl.fenvitix.safemob.events.DisableProtectionEvent;
import pl.fenvitix.safemob.events.DissmissBootBlockViewEvent;
import pl.fenvitix.safemob.events.EnableParentBlockEventChat;
import pl.fenvitix.safemob.events.EnableParentBlockEventIMM;
import pl.fenvitix.safemob.events.EnableProtectionEvent;
import pl.fenvitix.safemob.events.GcmConfigChangeEvent;
import pl.fenvitix.safemob.events.GcmPinChangeEvent;
import pl.fenvitix.safemob.events.GetStatusForceSend;
import pl.fenvitix.safemob.events.GetValidLicense;
import pl.fenvitix.safemob.events.SetGcmRegistrationIdEvent;
import pl.fenvitix.safemob.events.UpdateAppEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetValidLicenseSuccessEvent;
import pl.fenvitix.safemob.models.ChangeTempTime;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.models.chat.ChatNotification;
import pl.fenvitix.safemob.models.network.GcmResponse;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = FirebaseMessagingService.class.getCanonicalName();
    /**
     * Command strings compared with GcmResponse.getCommand() in handleMessage, each selecting one
     * switch case; the chat command is matched by a literal instead of a constant.
     */
    public static final String GCM_PIN_CHANGE = "PIN_CHANGE";
    public static final String GCM_CONFIG_CHANGE = "CONFIG";
    public static final String GCM_LICENSE_CHANGE = "GET_LICENSE";
    public static final String GCM_GET_STATUS = "UPDATE_DEVICE_STATUS_PARAMS";
    public static final String GCM_DISABLE_PROTECTION = "DISABLE_PROTECTION";
    public static final String GCM_ENABLE_PROTECTION = "ENABLE_PROTECTION";
    public static final String GCM_PARENT_BLOCK_ON = "BLOCK_PHONE_ON";
    public static final String GCM_PARENT_BLOCK_OFF = "BLOCK_PHONE_OFF";
    /**
     * The switch matches this constant's value, "PARENT_GRANT_PC_TIME", not its name.
     */
    public static final String PARENT_GRANT_APP_PERMISSION = "PARENT_GRANT_PC_TIME";
    public static final String PARENT_GRANT_APP_TIME = "PARENT_GRANT_APP_TIME";
    public static final String GCM_FORCE_UPDATE = "FORCE_UPDATE";
    public static final String GCM_DISABLE_BOOT_BLOCK_VIEW = "DISABLE_BOOT_BLOCK_VIEW";
    public static final String GCM_REMOTE_LOG_START = "REMOTE_LOG_START";
    public static final String GCM_REMOTE_LOG_STOP = "REMOTE_LOG_STOP";
    public static final String GCM_SHOW_RELEASE_LOGS = "REMOTE_LOG_SHOW";
    public static final String GCM_HIDE_RELEASE_LOGS = "REMOTE_LOG_HIDE";

    /**
     * These fields are filled by the inject call in onMessageReceived and stay null until then, so
     * handleMessage and resetDevice may only run after that call.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public TimeMonitor timeMonitor;

    @Inject
    public Gson gson;

    @Inject
    public NetworkStateManager networkStateManager;

    /**
     * Wipes local state in a fixed order: the time-monitor database, then protection, then
     * preferences and cached configuration, then every content provider's rows, then the FCM token
     * and scheduled jobs. Everything sits in one try block, so an exception in any step is logged
     * and all later steps are skipped, including the token deletion that leads to the restart.
     */
    private void resetDevice(Integer state) {
        try {
            timeMonitor.deleteDatabase();
            configurationManager.stopProtection();


            // apply() writes the cleared preferences asynchronously and returns immediately, so
            // the following steps do not wait for the disk write.
            sharedPreferences.edit().clear().apply();
            configurationManager.clearAll();

            // A null selection deletes every row. The paired notifyChange tells registered
            // observers of that URI to reload, so open lists show the empty data.
            getContentResolver().delete(SafemobApplicationProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(SafemobApplicationProvider.CONTENT_URI, null);

            getContentResolver().delete(GroupsProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(GroupsProvider.CONTENT_URI, null);

            getContentResolver().delete(SafemobDebugProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(SafemobDebugProvider.CONTENT_URI, null);

            getContentResolver().delete(AlertLocalizationContentProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(AlertLocalizationContentProvider.CONTENT_URI, null);

            getContentResolver().delete(UpdateLocalizationContentProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(UpdateLocalizationContentProvider.CONTENT_URI, null);

            getContentResolver().delete(LocationContentProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(LocationContentProvider.CONTENT_URI, null);

            getContentResolver().delete(SafemobStatisticsProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(SafemobStatisticsProvider.CONTENT_URI, null);

            getContentResolver().delete(SafemobAlertsProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(SafemobAlertsProvider.CONTENT_URI, null);

            getContentResolver().delete(SafemobAlertMessagesProvider.CONTENT_URI, null, null);
            getContentResolver().notifyChange(SafemobAlertMessagesProvider.CONTENT_URI, null);

            // The listener runs when the deletion task finishes, whether it succeeded or failed.
            // It then chains into restartOnTokenReady and restartApp, so the process is killed
            // only after a new token has been requested.
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(task -> restartOnTokenReady(task));


            // Cancels every job scheduled through the Evernote job library, so no scheduled work
            // runs against the wiped data.
            com.evernote.android.job.JobManager.instance().cancelAll();

        } catch (Exception ex) {
            Timber.e(ex, "Error reseting device ");
        }
    }

    /**
     * Error callback for the delayed reset Observable in deviceDeleted.
     */
    private void logError(Throwable throwable) {
        Timber.e(getClass().getName(), "porn back error" + throwable.getMessage(), throwable);
    }

    /**
     * Emits the single value 1 after a one-second delay and runs resetDevice on an IO thread. The
     * method returns at once, so handleMessage posts DisableProtectionEvent before any data is
     * wiped.
     */
    private void deviceDeleted() {
        Timber.d("DeviceDeletedResetApp");
        Observable.just(1).delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(integer -> resetDevice(integer), throwable -> logError(throwable));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context. CLEAR_TASK
     * drops the existing activities so WelcomeActivity starts alone, just before the current
     * process is killed.
     */
    private void restartApp(Task task) {
        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        DeviceStateManager.killPid(getApplicationContext());
    }

    /**
     * Requests a token whatever the deletion outcome was. Relaunching the app is left to the
     * completion of this request.
     */
    private void restartOnTokenReady(Task task){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenTask -> restartApp(tokenTask));
    }

    /**
     * Uses uptime in milliseconds, cast to int, as the id. The cast wraps after 2,147,483,647 ms,
     * about 24.8 days of uptime. Two notifications created in the same millisecond get the same
     * id, so the later replaces the earlier.
     */
    private static int getNotificationId() {
        return (int) SystemClock.uptimeMillis();
    }


    /**
     * Chat notification channel. The CHAT_MESSAGE case creates it on Android O and later, and
     * prepareChatNotification posts into it.
     */
    public String channelId = "default_channel_id";


    /**
     * Parses the payload as a GcmResponse and dispatches on its command. A null payload or null
     * command does nothing, and malformed JSON is only logged. Other runtime exceptions, such as a
     * failed number parse or a missing TIME property, are not caught here and reach
     * onMessageReceived.
     */
    private void handleMessage(String data) {
        if (data != null) {
            try {
                GcmResponse gcmResponse = gson.fromJson(data, GcmResponse.class);
                String command = gcmResponse.getCommand();
                if (command != null) {
                    switch (command) {
                        case GCM_PIN_CHANGE:
                            Timber.d("Received GCM change pin");
                            eventBus.post(new GcmPinChangeEvent());
                            break;
                        case GCM_CONFIG_CHANGE:
                            Timber.d("Received GCM change config");
                            // CONFIG applies known element types directly to the cached
                            // configuration. A missing or empty element list falls back to posting
                            // GcmConfigChangeEvent, the same event an unknown element key
                            // produces.
                            if (gcmResponse.getConfigurationElements() != null) {
                                List<ConfigurationElement> configurationElements = gcmResponse.getConfigurationElements().getList();
                                if (!configurationElements.isEmpty()) {
                                    for (ConfigurationElement element : configurationElements) {
                                        Timber.d("ConfigurationElement found: %s", element.getKey());
                                        // Each element is handled by its key: PROFILE and
                                        // APPLICATION edit fields in place, and any other key
                                        // posts a change event.
                                        switch (element.getKey()) {
                                            case PROFILE:
                                                // The cast relies on a PROFILE key always arriving
                                                // as a ConfigurationProfileElement.
                                                ConfigurationProfileElement profileElement = (ConfigurationProfileElement) element;
                                                // A null name means the push did not carry the
                                                // field, so the stored profile name is kept.
                                                if (profileElement.getName() != null) {
                                                    configurationManager
                                                            .getConfiguration()
                                                            .getProfile()
                                                            .setName(profileElement.getName());
                                                }
                                                break;
                                            case APPLICATION:
                                                ConfigurationApplicationElement applicationElement = (ConfigurationApplicationElement) element;
                                                // The same rule applies here: only a non-null
                                                // recent-applications flag overwrites the stored
                                                // one.
                                                if (applicationElement.getRecentApplicationsBlock() != null) {
                                                    configurationManager
                                                            .getConfiguration()
                                                            .getProfile()
                                                            .getApplicationControl()
                                                            .setRecentApplicationsBlock(applicationElement.getRecentApplicationsBlock());
                                                }
                                                break;
                                            case UNKNOWN:
                                            default:
                                                // This posts once per unrecognised element, so three
                                                // unknown elements in one push give three events.
                                                eventBus.post(new GcmConfigChangeEvent(5));
                                                break;
                                        }
                                    }
                                    // Called once, after every element in the loop has been
                                    // applied, and only when the list was non-empty.
                                    configurationManager.updateConfigurationElements();
                                } else {
                                    eventBus.post(new GcmConfigChangeEvent(5));
                                }
                            } else {
                                eventBus.post(new GcmConfigChangeEvent(5));
                            }
                            break;
                        case GCM_LICENSE_CHANGE:
                            Timber.d("Received GCM licence refresh");
                            eventBus.post(new GetValidLicense(ResponseGetValidLicenseSuccessEvent.GetValidFlow.LICENSE_MANAGEMENT));
                            break;
                        case GCM_GET_STATUS:
                            Timber.d("Received GCM get status");
                            // Passes the control device id from the push into the forced status
                            // send.
                            eventBus.post(new GetStatusForceSend(gcmResponse.getNotifyControlDeviceId()));
                            break;
                        case GCM_DISABLE_PROTECTION:
                            Timber.d("Received GCM turn off PIN");
                            // Posted sticky so that subscribers registering later still receive it
                            // on registration. The sticky event and DisableProtectionEvent both go
                            // out before the delayed reset starts.
                            eventBus.postSticky(new DeviceDeletedResetApp());
                            deviceDeleted();
                            eventBus.post(new DisableProtectionEvent());
                            break;
                        case GCM_ENABLE_PROTECTION:
                            Timber.d("Received GCM turn on PIN");
                            eventBus.post(new EnableProtectionEvent());
                            break;
                        case GCM_PARENT_BLOCK_ON:
                            Timber.d("Received GCM turn on parent block" + gcmResponse.getMessage());
                            // The push's message text is passed along with the block event.
                            eventBus.post(new EnableParentBlockEventIMM(gcmResponse.getMessage(), 0));
                            break;
                        case GCM_PARENT_BLOCK_OFF:
                            Timber.d("Received GCM turn off Parent block");
                            // Both block-off events are posted, so the subscribers of each block
                            // variant are notified.
                            eventBus.post(new DisableParentBlockEvent());
                            eventBus.post(new DisableParentBlockEventIMM());
                            break;
                        case PARENT_GRANT_APP_PERMISSION:
                            Timber.d("allow app ChangeTempTime" + gcmResponse.getMessage());
                            DateTime dateTime = DateTime.now();
                            // The key joins the current year and day of year, so the flag is set
                            // per calendar day. It is set even when the message is null or "0".
                            sharedPreferences.edit().putBoolean("ALLLOW_SENDING_REQUESTS" + dateTime.getYear() + dateTime.getDayOfYear(), true).apply();
                            // Only a non-null value other than "0" grants time. For example "15"
                            // posts ChangeTempTime("all", 15). A non-numeric value makes
                            // Integer.valueOf throw, and the JsonSyntaxException handler does not
                            // catch that.
                            if (gcmResponse.getMessage() != null && !gcmResponse.getMessage().equals("0")) {
                                eventBus.post(new ChangeTempTime("all", Integer.valueOf(gcmResponse.getMessage())));
                            }
                            break;
                        case PARENT_GRANT_APP_TIME:
                            // Re-parses the whole payload as UpdateLocalization to read its
                            // properties map. APP_PACKAGE may be null, but a missing TIME makes
                            // requireNonNull throw before any event is posted.
                            UpdateLocalization updateLocalization = new Gson().fromJson(data, UpdateLocalization.class);
                            eventBus.post(new ChangeTempTime(
                                    updateLocalization.getProperties().get("APP_PACKAGE"),
                                    Integer.valueOf(Objects.requireNonNull(updateLocalization.getProperties().get("TIME")))));
                            break;
                        case GCM_REMOTE_LOG_START:
                            StartRemoteLog startRemoteLog = new Gson().fromJson(data, StartRemoteLog.class);
                            int remoteLoggingDurationMinutes = 0;
                            try {
                                // For example "45" gives 45 minutes. A null or non-numeric
                                // duration makes parseInt throw NumberFormatException, which falls
                                // back to 30 minutes. Negative numbers pass through unchanged.
                                remoteLoggingDurationMinutes = Integer.parseInt(startRemoteLog.getDuration());
                            } catch (NumberFormatException nfe) {
                                remoteLoggingDurationMinutes = 30;
                                Timber.e(nfe, "Wrong number format, setting default 60 min");
                            }
                            eventBus.post(new StartRemoteLoggingEvent(remoteLoggingDurationMinutes));
                            break;
                        case GCM_REMOTE_LOG_STOP:
                            eventBus.post(new StopRemoteLoggingEvent());
                            break;
                        case GCM_SHOW_RELEASE_LOGS:
                            // These two commands persist the same "show_release_logs" flag, one
                            // setting it true and the other false.
                            sharedPreferences.edit().putBoolean("show_release_logs", true).apply();
                            break;
                        case GCM_HIDE_RELEASE_LOGS:
                            sharedPreferences.edit().putBoolean("show_release_logs", false).apply();
                            break;

                        case GCM_FORCE_UPDATE: {

                            // Marks the update event as forced before posting it.
                            UpdateAppEvent updateAppEvent = new UpdateAppEvent();
                            updateAppEvent.setForced(true);
                            eventBus.post(updateAppEvent);


                            break;
                        }

                        case GCM_DISABLE_BOOT_BLOCK_VIEW:
                            eventBus.post(new DissmissBootBlockViewEvent());
                            break;
                        case "CHAT_MESSAGE":
                            Timber.d("show SafemobGcm geffef" + shouldShowNotification(getApplicationContext()));
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                // getNotificationChannel returns null only until the channel
                                // exists, so the channel is created by the first chat push and
                                // reused afterwards. High importance lets the notification show as
                                // a heads-up alert.
                                if (notificationManager.getNotificationChannel(channelId) == null) {
                                    NotificationChannel channel = new NotificationChannel(channelId, "Chat channel", NotificationManager.IMPORTANCE_HIGH);

// Configure the notification channel.
                                    channel.setLightColor(Color.GREEN);
                                    channel.enableVibration(true);

                                    notificationManager.createNotificationChannel(channel);
                                }

                            }
                            // Parses the same payload a second time, as a ChatNotification, to
                            // build the notification.
                            prepareChatNotification(notificationManager, gson.fromJson(data, ChatNotification.class), getApplicationContext(), "test");


                            break;
                        default:
                            Timber.d("Received unexpected GCM state: " + command);
                            break;
                    }
                }
            } catch (JsonSyntaxException e) {
                Timber.e(e, "Failed handleMessage: " + data);
            }
        }
    }

    private void notifyPhoneAboutRefresh(String message) {


        boolean connected = networkStateManager.isConnected();


        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, WelcomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, pl.fenvitix.safemob.managers.NotificationManager.immutable(PendingIntent.FLAG_ONE_SHOT));

        Intent panicIntent = new Intent(this, PanicReceiver.class);
        PendingIntent panicPendingIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), panicIntent, pl.fenvitix.safemob.managers.NotificationManager.immutable(PendingIntent.FLAG_UPDATE_CURRENT));

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.protection_notification);

        contentView.setViewVisibility(R.id.accessibility_indicator, View.GONE);
        contentView.setViewVisibility(R.id.accessibility_indicator_off, View.GONE);

        EditText work = new EditText(getApplicationContext());
        work.setText("");

        contentView.setOnClickPendingIntent(R.id.notif_panic_button, panicPendingIntent);

        Notification notification;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notification = new Notification.Builder(this, "Alarm")
                    .setContentTitle(message)
                    .setContentText("isConnected:" + connected)
                    .setSmallIcon(R.drawable.pc_icon_transparent)
                    .setContentIntent(pendingIntent)
                    .setChannelId("Alarm")
                    .build();
            NotificationChannel defaultChannel = new NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_DEFAULT);
            if (mgr != null) {
                mgr.createNotificationChannel(defaultChannel);
            }

        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("enforsed")
                    .setContentText("isConnected:" + connected)
                    .setSmallIcon(R.drawable.pc_icon_transparent)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        if (mgr != null) {
            mgr.notify(View.generateViewId(), notification);
        }

    }

    /**
     * Posts one chat notification. When the chat is marked blocking, a chat-triggered parent block
     * event is posted first. Then a notification is built whose tap opens ChatActivity for the
     * sender device. On Lollipop and later it also gets an inline reply action.
     */
    private void prepareChatNotification(NotificationManager notificationManager, ChatNotification chatNotification, Context context, String bigTextMessage) {


        // One value serves three roles: the notification id, the PendingIntent request code and
        // the "nId" extra. This ties the notification, its intents and ChatActivity together.
        int nId = getNotificationId();


        Timber.d("show SafemobGcm geffef");
        Timber.d("blocking chat Gcm" + chatNotification.getBlocking());
        if (chatNotification.getBlocking()) {
            eventBus.post(new EnableParentBlockEventChat(chatNotification.getContent(), 0));
        }


        String title = chatNotification.getTitle();
        String content = chatNotification.getContent();

        Intent chatIntent = new Intent(context, ChatActivity.class);
        // Intent equality includes the action. Putting the device id in it keeps pending intents
        // for different devices from being treated as the same intent.
        chatIntent.setAction("CHAT" + chatNotification.getDeviceId());
        chatIntent.putExtra("DEVICE_ID_KEY", chatNotification.getDeviceId());
        chatIntent.putExtra("nId", nId);
        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The two branches build the same notification, except that only this one adds the inline
        // reply action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String replyLabel = getString(R.string.reply);
            String KEY_TEXT_REPLY = "text_key_reply";
            RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY)
                    .setLabel(replyLabel)
                    .build();
            // The reply PendingIntent is mutable because the system must add the typed RemoteInput
            // text to its intent. FLAG_ONE_SHOT lets it be sent only once.
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.ic_arrow_ic, replyLabel, PendingIntent.getActivity(context, nId, chatIntent, pl.fenvitix.safemob.managers.NotificationManager.mutable(PendingIntent.FLAG_ONE_SHOT)))
                    .addRemoteInput(remoteInput)
                    .setAllowGeneratedReplies(true)
                    .build();
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(content);
            notificationBuilder.setSmallIcon(R.drawable.pc_icon_transparent);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.addAction(action);
            // NotificationCompat ignores the channel id below Android O, so the same builder code
            // works on every version.
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setColor(context.getResources().getColor(R.color.accent));
            // The tap target opens the same chat intent, but through an immutable PendingIntent,
            // because nothing needs to be added to it.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, nId, chatIntent, pl.fenvitix.safemob.managers.NotificationManager.immutable(PendingIntent.FLAG_ONE_SHOT)));


            /*big text style*/
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.bigText(chatNotification.getContent());
            notificationBuilder.setStyle(notificationStyle);

            Notification notification = notificationBuilder.build();
            // Sets auto-cancel on the built notification as well, so a tap dismisses it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // A later notify with the same nId would replace this notification instead of adding a
            // second one.
            notificationManager.notify(nId, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(content);
            notificationBuilder.setSmallIcon(R.drawable.pc_icon_transparent);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setColor(context.getResources().getColor(R.color.accent));
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, nId, chatIntent, pl.fenvitix.safemob.managers.NotificationManager.immutable(PendingIntent.FLAG_ONE_SHOT)));

            /*big text style*/
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.bigText(chatNotification.getContent());
            notificationBuilder.setStyle(notificationStyle);

            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(nId, notification);

        }
    }


    /**
     * Handles two independent parts of a push. A REMOTE_CONFIG_UPDATE data key triggers a
     * remote-config fetch, and a "message" field is dispatched through handleMessage. One push can
     * carry both, and both are then acted on.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.d("GCM/FCM message: " + remoteMessage.getData().toString());
        if (remoteMessage.getData().containsKey("REMOTE_CONFIG_UPDATE")) {
            // Uses the default EventBus because the injected field is not yet set at this point.
            EventBus.getDefault().post(new GetRemoteConfigEvent());
        }

        // Injection runs on every message, before handleMessage reads eventBus, gson and the other
        // injected fields.
        App.getInstance().getAppComponent().inject(this);
        Timber.d("onMessageReceived");
        Map<String, String> data = remoteMessage.getData();


        Timber.d("onMessageReceived: " + remoteMessage.getFrom());
        if (data != null && !data.isEmpty()) {
            // Pushes without a "message" field are only logged and otherwise ignored.
            if (data.get("message") != null) {
                Timber.d("message" + data.get("message"));
                handleMessage(data.get("message"));
            }
        }


    }

    /**
     * Runs on token issue and rotation, including after the deleteToken/getToken sequence in
     * resetDevice. Injection has not run here, so the default EventBus is used.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Timber.d("set onNewToken FCM id to : " + s);
        // Subscribes to the topic named after the data key that onMessageReceived checks.
        FirebaseMessaging.getInstance().subscribeToTopic("REMOTE_CONFIG_UPDATE");
        FirebaseAnalytics.getInstance(getApplicationContext()).setUserId(s);
        // Hands the new token to subscribers, which keep it as the device's registration id.
        EventBus.getDefault().post(new SetGcmRegistrationIdEvent(s));
    }

    /**
     * Returns false only when the "running" preference is true. An unset preference defaults to
     * false, which gives true.
     */
    public boolean shouldShowNotification(Context context) {
        return !sharedPreferences.getBoolean("running", false);
    }
}
