package pl.fenvitix.safemob.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.RemoteInput;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.socket.ConnectionEvent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.ChatFragment;
import pl.fenvitix.safemob.models.chat.CustomStompClient;
import pl.fenvitix.safemob.services.FirebaseMessagingService;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.stub.ChatServer;
import pl.fenvitix.safemob.stub.ParentServer;

/**
 * The chat with the parent: ChatActivity and ChatFragment opened with the intents of the chat
 * notification, against the REST and chat stand-ins on localhost. (The chat block screen that a
 * parent's blocking message opens, BlockingActivity of type parentchat, has no content of its own:
 * its host of PinParentBlockFragmentChat is missing, so the chat is not opened from it here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWithParentTest {

    private static ParentServer server;
    private static ChatServer chat;
    private String deviceId;
    private ActivityController<ChatActivity> controller;

    @BeforeClass
    public static void startServers() throws IOException {
        server = ParentServer.start();
        chat = server.chat();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** A phone has a notification sound, which the chat plays for a message; Robolectric lacks it. */
    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
        deviceId = App.getInstance().configurationManager.getDeviceId();
    }

    @After
    public void closeChat() throws InterruptedException {
        if (controller != null) {
            controller.pause().stop().destroy();
            await(() -> !chat.subscribed(deviceId));
        }
    }

    /**
     * Runs the main looper's tasks one by one until done holds, for at most ten seconds: unlike
     * Await.until, each task's effect on the screen shows before the next task runs.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
    }

    /** The chat notification a parent's CHAT_MESSAGE push shows. */
    private Notification chatPush(String content) {
        JsonObject push = new JsonObject();
        push.addProperty("command", "CHAT_MESSAGE");
        push.addProperty("title", "Mum");
        push.addProperty("content", content);
        push.addProperty("deviceId", deviceId);
        Robolectric.setupService(FirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("parent").addData("message", push.toString()).build());
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    /**
     * The chat opened with the intent the chat notification holds, once it shows the history it
     * loads when it opens and again when its socket opens, and its socket subscribes to the room.
     */
    private ChatFragment open(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(ChatActivity.class, intent).create().start();
        ChatFragment chatFragment = (ChatFragment) controller.get().fragment;
        Set<Object> adapters = new HashSet<>(Collections.singleton(chatFragment.mMessageRecycler.getAdapter()));
        controller.postCreate(null).resume();
        await(() -> {
            adapters.add(chatFragment.mMessageRecycler.getAdapter());
            return adapters.size() >= 3 && chat.subscribed(deviceId);
        });
        return chatFragment;
    }

    /** The delivery label of the shown message with this text, null when it is not shown. */
    private static String shown(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (text.equals(((TextView) item.findViewById(R.id.text_message_body)).getText().toString())) {
                return ((TextView) item.findViewById(R.id.message_delivered)).getText().toString();
            }
        }
        return null;
    }

    /** How many messages of this type and text the app has sent to the chat server. */
    private static long sent(String type, String message) {
        return chat.received().stream().filter(body -> body.get("type").getAsString().equals(type)
                && body.has("message") && message.equals(body.get("message").getAsString())).count();
    }

    /** The id of the newest message of the device's room. */
    private JsonElement newest() {
        return chat.history(deviceId, null, 1).get(0).getAsJsonObject().get("messageUUID");
    }

    /** Whether the app has acknowledged the message with this status. */
    private static boolean acknowledged(JsonElement uuid, String status) {
        return chat.received().stream().anyMatch(body -> uuid.equals(body.get("messageUUID"))
                && status.equals(body.get("status").getAsString()));
    }

    @Test
    public void openFromNotificationShowsHistoryAndPagesOlderMessages() throws InterruptedException {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        for (int i = 0; i < 60; i++) {
            chat.sendFromParent(deviceId, "old " + i, false, OffsetDateTime.now().minusDays(2).plusMinutes(i).format(format));
        }
        int total = chat.history(deviceId, null, 1000).size();
        RecyclerView list = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent()).mMessageRecycler;
        assertEquals(50, list.getAdapter().getItemCount());

        list.scrollToPosition(49);
        assertNull(shown(list, "old 0"));
        list.fling(0, -8000);
        await(() -> list.getAdapter().getItemCount() == total);
        list.scrollToPosition(total - 1);
        assertNotNull(shown(list, "old 0"));
    }

    @Test
    public void sentMessageIsMarkedSentThenShownDeliveredAndAnEmptyOneIsNotSent() throws InterruptedException {
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        chatFragment.text.setText("");
        chatFragment.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        chatFragment.text.setText("Hi mum");
        chatFragment.sendButton.performClick();

        // the app marks its message SENT when the server echoes it, and DELIVERED when the parent's side has it
        await(() -> "DELIVERED".equals(shown(chatFragment.mMessageRecycler, "Hi mum")));
        assertTrue(acknowledged(newest(), "SENT"));
        assertEquals(1, sent("TextChatMessage", "Hi mum"));
        assertEquals(0, sent("TextChatMessage", ""));
    }

    @Test
    public void parentsMessageIsShownAcknowledgedAndABlockingOneOpensTheChatBlockScreenAnsweredInTheChat() throws InterruptedException {
        ServiceController<SafemobService> protection = Robolectric.buildService(SafemobService.class).create();
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        chat.sendFromParent(deviceId, "Put the phone down", true, null);
        JsonElement uuid = newest();

        await(() -> shown(chatFragment.mMessageRecycler, "Put the phone down") != null);
        await(() -> acknowledged(uuid, "DELIVERED"));
        Intent blockScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        protection.destroy();
        assertEquals(BlockingActivity.class.getName(), blockScreen.getComponent().getClassName());
        assertEquals(BlockingActivity.PARENT_CHAT, blockScreen.getStringExtra(BlockingActivity.TYPE));
        assertEquals("Put the phone down", blockScreen.getStringExtra(BlockingActivity.MESSAGE_KEY));

        // the child answers on the block screen: the answer goes to the chat
        BlockingActivity block = Robolectric.buildActivity(BlockingActivity.class, blockScreen).setup().get();
        ((android.widget.EditText) block.findViewById(R.id.chat_entry)).setText("Sorry");
        block.findViewById(R.id.button_chatbox_send).performClick();
        ShadowLooper.idleMainLooper();
        Intent toChat = shadowOf(block).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("Sorry", toChat.getStringExtra("text"));
    }

    @Test
    public void replyFromTheNotificationIsSentThroughANewSession() throws InterruptedException {
        Notification notification = chatPush("Where are you?");
        Intent reply = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Bundle text = new Bundle();
        text.putCharSequence("text_key_reply", "On my way");
        android.app.RemoteInput.addResultsToIntent(notification.actions[0].getRemoteInputs(), reply, text);
        open(reply);

        await(() -> sent("TextChatMessage", "On my way") == 1);
        assertEquals("CHILD_APP", chat.history(deviceId, null, 1).get(0).getAsJsonObject()
                .get("senderPresentationGroup").getAsString());
        assertTrue(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // the reply's own connection ends with the screen
        CustomStompClient replyClient = controller.get().stompClient;
        controller.pause().stop().destroy();
        controller = null;
        await(() -> !chat.subscribed(deviceId)
                && replyClient.lifecycle().toBlocking().first().getState() == ConnectionEvent.ConnectionState.CLOSED);
    }

    @Test
    public void lostConnectionShowsTheErrorViewAndReconnects() throws InterruptedException, IOException {
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        chat.dropConnections();

        await(() -> chatFragment.errorReconnectView.getVisibility() == View.VISIBLE);
        await(() -> chatFragment.errorReconnectView.getVisibility() == View.GONE && chat.subscribed(deviceId));
    }
}
