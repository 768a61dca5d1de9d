package pl.fenvitix.safemob.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.events.StartRemoteLoggingEvent;
import pl.fenvitix.data.events.StopRemoteLoggingEvent;
import pl.fenvitix.data.models.configuration.Configuration;
import pl.fenvitix.data.models.configuration.Profile;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ParentSide;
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
import pl.fenvitix.safemob.utils.logger.RemoteLog;

import timber.log.Timber;

/** The parent side's push commands, as Firebase hands each message to FirebaseMessagingService. */
@RunWith(RobolectricTestRunner.class)
public class PushCommandsTest {

    private final App app = App.getInstance();
    private final SharedPreferences prefs = app.sharedPreferences;
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private final FirebaseMessagingService service =
            Robolectric.buildService(FirebaseMessagingService.class).create().get();

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    @Before
    public void listen() throws Exception {
        // What FirebaseInitProvider does as the process starts on a phone (Robolectric installs no
        // provider): the default FirebaseApp from the google-services values. Firebase keeps it,
        // and its topic queue, once a process, and each test is a new process.
        FirebaseApp.clearInstancesForTest();
        Field topicsStore = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
        topicsStore.setAccessible(true);
        topicsStore.set(null, null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        FirebaseApp.clearInstancesForTest();
    }

    private void push(String json) {
        service.onMessageReceived(new RemoteMessage.Builder("parent@fcm.googleapis.com").addData("message", json).build());
    }

    private <T> T posted(Class<T> type) {
        return type.cast(posted.stream().filter(type::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError(type.getSimpleName() + " not in " + posted)));
    }

    private <T> T pushed(String json, Class<T> type) {
        posted.clear();
        push(json);
        return posted(type);
    }

    @Test
    public void eachCommandPostsItsEvent() {
        pushed("{\"command\":\"PIN_CHANGE\"}", GcmPinChangeEvent.class);
        assertEquals(ResponseGetValidLicenseSuccessEvent.GetValidFlow.LICENSE_MANAGEMENT,
                pushed("{\"command\":\"GET_LICENSE\"}", GetValidLicense.class).getFlow());
        assertEquals("d2", pushed("{\"command\":\"UPDATE_DEVICE_STATUS_PARAMS\",\"notifyControlDeviceId\":\"d2\"}",
                GetStatusForceSend.class).getNotifyControlDeviceId());
        assertEquals("Dinner", pushed("{\"command\":\"BLOCK_PHONE_ON\",\"message\":\"Dinner\"}",
                EnableParentBlockEventIMM.class).getMessage());
        assertTrue(pushed("{\"command\":\"FORCE_UPDATE\"}", UpdateAppEvent.class).isForced());
        pushed("{\"command\":\"DISABLE_BOOT_BLOCK_VIEW\"}", DissmissBootBlockViewEvent.class);
        assertEquals(5, pushed("{\"command\":\"REMOTE_LOG_START\",\"duration\":\"5\"}", StartRemoteLoggingEvent.class).getMinutes());
        assertEquals(30, pushed("{\"command\":\"REMOTE_LOG_START\"}", StartRemoteLoggingEvent.class).getMinutes());
        pushed("{\"command\":\"REMOTE_LOG_STOP\"}", StopRemoteLoggingEvent.class);
        ChangeTempTime appTime = pushed("{\"command\":\"PARENT_GRANT_APP_TIME\",\"properties\":{\"APP_PACKAGE\":\"com.example.game\",\"TIME\":\"15\"}}",
                ChangeTempTime.class);
        assertEquals("com.example.game", appTime.getPackageName());
        assertEquals(Integer.valueOf(15), appTime.getTime());

        pushed("{\"command\":\"BLOCK_PHONE_OFF\"}", DisableParentBlockEvent.class);
        posted(DisableParentBlockEventIMM.class);
    }

    @Test
    public void parentsNewPinConfigurationAndGrantedTimeReachThePhone() throws Exception {
        SendingService sending = Robolectric.buildService(SendingService.class).create().get();
        // The parent's edits, as the parent side keeps them.
        sending.endpointService.setPin("new-hash", "2026-12-15").toBlocking().first();
        Gson gson = new Gson();
        Configuration edited = gson.fromJson(gson.toJson(app.configurationManager.getConfiguration()), Configuration.class);
        edited.getProfile().setName("Ola");
        sending.endpointService.setConfiguration(sending.deviceId, edited).toBlocking().first();

        push("{\"command\":\"PIN_CHANGE\"}");
        push("{\"command\":\"CONFIG\"}");
        Await.until("new PIN stored", () -> "new-hash".equals(prefs.getString("pin", null)));
        Await.until("configuration applied", () -> "Ola".equals(app.configurationManager.getConfiguration().getProfile().getName()));

        assertFalse(app.configurationManager.isTempAvailable("com.example.game"));
        push("{\"command\":\"PARENT_GRANT_APP_TIME\",\"properties\":{\"APP_PACKAGE\":\"com.example.game\",\"TIME\":\"15\"}}");
        assertTrue(app.configurationManager.isTempAvailable("com.example.game"));
        assertTrue(app.configurationManager.isAllowedApplication("com.example.game"));
    }

    @Test
    public void enableProtectionTurnsProtectionOn() {
        pushed("{\"command\":\"ENABLE_PROTECTION\"}", EnableProtectionEvent.class);
        assertTrue(prefs.getBoolean("IS_PROTECTED", false));
    }

    @Test
    public void messagesWithoutAKnownCommandDoNothing() {
        push("{\"message\":\"no command\"}");
        push("{\"command\":\"SELF_DESTRUCT\"}");
        push("not json {");
        service.onMessageReceived(new RemoteMessage.Builder("parent@fcm.googleapis.com").addData("other", "x").build());
        assertEquals(List.of(), posted);
    }

    @Test
    public void grantedPcTimeAllowsRequestsTodayAndGrantsMinutesUnlessZero() {
        DateTime now = DateTime.now();
        String today = "ALLLOW_SENDING_REQUESTS" + now.getYear() + now.getDayOfYear();
        ChangeTempTime granted = pushed("{\"command\":\"PARENT_GRANT_PC_TIME\",\"message\":\"20\"}", ChangeTempTime.class);
        assertEquals("all", granted.getPackageName());
        assertEquals(Integer.valueOf(20), granted.getTime());
        assertTrue(prefs.getBoolean(today, false));

        prefs.edit().clear().commit();
        posted.clear();
        push("{\"command\":\"PARENT_GRANT_PC_TIME\",\"message\":\"0\"}");
        assertEquals(List.of(), posted);
        assertTrue(prefs.getBoolean(today, false));
    }

    @Test
    public void releaseLogsAreShownAndHidden() {
        push("{\"command\":\"REMOTE_LOG_SHOW\"}");
        assertTrue(prefs.getBoolean("show_release_logs", false));
        push("{\"command\":\"REMOTE_LOG_HIDE\"}");
        assertFalse(prefs.getBoolean("show_release_logs", true));
    }

    @Test
    public void configChangeAppliesProfileAndApplicationElementsAndAnnouncesOthers() {
        push("{\"command\":\"CONFIG\",\"configurationElements\":{\"list\":["
                + "{\"key\":\"PROFILE\",\"name\":\"Kid\"},{\"key\":\"APPLICATION\",\"recentApplicationsBlock\":true},"
                + "{\"key\":\"LOCATION\"}]}}");
        // One announcement, for the element this side does not apply itself.
        assertEquals(1, posted.stream().filter(event -> event instanceof GcmConfigChangeEvent).count());
        assertEquals(5, posted(GcmConfigChangeEvent.class).getValue());
        Profile profile = app.configurationManager.getConfiguration().getProfile();
        assertEquals("Kid", profile.getName());
        assertEquals(Boolean.TRUE, profile.getApplicationControl().getRecentApplicationsBlock());

        pushed("{\"command\":\"CONFIG\"}", GcmConfigChangeEvent.class);
        pushed("{\"command\":\"CONFIG\",\"configurationElements\":{\"list\":[]}}", GcmConfigChangeEvent.class);
    }

    @Test
    public void disableProtectionResetsTheDeviceAndRestartsTheApp() throws Exception {
        app.configurationManager.startProtection();
        InstalledApps.add(app, "game", "game", 1);

        pushed("{\"command\":\"DISABLE_PROTECTION\"}", DeviceDeletedResetApp.class);
        posted(DisableProtectionEvent.class);

        Intent[] restart = new Intent[1];
        Await.until("the app restarted", () -> (restart[0] = shadowOf(app).getNextStartedActivity()) != null
                && restart[0].getComponent().getClassName().equals(WelcomeActivity.class.getName()));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart[0].getFlags());
        assertFalse(prefs.contains("IS_PROTECTED"));
        try (Cursor apps = app.getContentResolver().query(SafemobApplicationProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, apps.getCount());
        }
    }

    @Test
    public void chatMessageBlocksWhenAskedAndNotifiesWithAReplyThatOpensTheChat() {
        push("{\"command\":\"CHAT_MESSAGE\",\"title\":\"Mum\",\"content\":\"Come home\",\"deviceId\":\"d1\",\"blocking\":true}");
        assertEquals("Come home", posted(EnableParentBlockEventChat.class).getMessage());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("default_channel_id", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("default_channel_id"));
        assertEquals("Mum", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come home", notification.extras.getString(Notification.EXTRA_TEXT));
        Notification.Action reply = notification.actions[0];
        assertEquals("text_key_reply", reply.getRemoteInputs()[0].getResultKey());
        Intent chat = shadowOf(reply.actionIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("CHAT" + "d1", chat.getAction());
        assertEquals("d1", chat.getStringExtra("DEVICE_ID_KEY"));
    }

    @Test
    public void remoteConfigUpdateFetchesThePublishedValuesOverTheDefaults() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setServerValue("sos_number", "112");
        service.onMessageReceived(new RemoteMessage.Builder("/topics/REMOTE_CONFIG_UPDATE").addData("REMOTE_CONFIG_UPDATE", "1").build());
        ShadowLooper.idleMainLooper();
        posted(GetRemoteConfigEvent.class);
        assertEquals("112", remoteConfig.getString("sos_number"));
        assertTrue(remoteConfig.getString("sos_message").startsWith("$1"));
    }

    @Test
    public void newTokenSubscribesToConfigUpdatesAndGoesToTheParentSide() throws Exception {
        Robolectric.buildService(SendingService.class).create();
        service.onNewToken("token-1");
        assertEquals("token-1", posted(SetGcmRegistrationIdEvent.class).getToken());
        assertEquals("token-1", FirebaseAnalytics.getInstance(app).getUserId());
        Await.until("push id registered", () -> parentServer.sent().has("registrationId"));
        assertEquals("token-1", parentServer.sent().get("registrationId").getAsString());
        // Firebase keeps the subscription queued until Google Play services give it a token.
        SharedPreferences firebase = FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        Await.until("topic subscription queued", () -> firebase.getString("topic_operation_queue", "").contains("S!REMOTE_CONFIG_UPDATE"));
    }

    private static List<String> probeKeys(Map<String, Object> database) {
        return database.entrySet().stream().filter(line -> "probe".equals(((RemoteLog) line.getValue()).getMessage()))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    @Test
    public void remoteLoggingSendsTimberLinesUnderTheDeviceAndDayUntilItsTimeIsUp() {
        // Trees planted by the Apps of earlier tests in this JVM hold those Apps' settings.
        List<Timber.Tree> forest = Timber.forest();
        forest.subList(0, forest.size() - 2).forEach(Timber::uproot);
        Map<String, Object> database = FirebaseDatabase.getInstance().getValues();
        database.clear();
        prefs.edit().putString("allow_remote_logs", "0").commit();

        push("{\"command\":\"REMOTE_LOG_START\",\"duration\":\"5\"}");
        Timber.i("probe");
        String day = "logs/" + app.configurationManager.getDeviceId() + "/" + DateTimeFormat.forPattern("dd-MM-yyyy").print(DateTime.now()) + "/";
        List<String> probes = probeKeys(database);
        assertEquals(1, probes.size());
        assertTrue(probes.get(0), probes.get(0).startsWith(day));

        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        Timber.i("probe");
        assertEquals(probes, probeKeys(database));

        // A new start runs for its own time, not to the end that the one before it set.
        push("{\"command\":\"REMOTE_LOG_START\",\"duration\":\"5\"}");
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        push("{\"command\":\"REMOTE_LOG_START\",\"duration\":\"5\"}");
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        Timber.i("probe");
        assertEquals(2, probeKeys(database).size());
    }
}
