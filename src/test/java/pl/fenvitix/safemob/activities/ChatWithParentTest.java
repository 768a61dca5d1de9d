/*
 * Runs the child's chat against the parent server and its chat server, which a class rule starts
 * once for all tests. Most tests open ChatActivity from the intent of a notification posted for a
 * parent's push. They then wait, task by task on the main looper, until the chat server or the
 * list shows the expected state. Others bind MessageListAdapter rows directly on a plain activity.
 * Since the chat server outlives each test, every opened chat is closed and its unsubscription
 * awaited before the next test. Checks on the room's history therefore read counts from the server
 * rather than assuming an empty room.
 */
package pl.fenvitix.safemob.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.RemoteInput;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.socket.ConnectionEvent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.ChatFragment;
import pl.fenvitix.safemob.models.chat.CustomStomp;
import pl.fenvitix.safemob.models.chat.CustomStompClient;
import pl.fenvitix.safemob.models.chat.MessageChat;
import pl.fenvitix.safemob.models.chat.MessageListAdapter;
import pl.fenvitix.safemob.network.EndpointChatService;
import pl.fenvitix.safemob.services.FirebaseMessagingService;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.stub.ChatServer;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;

/**
 * The chat with the parent: ChatActivity and ChatFragment opened with the intents of the chat
 * notification, against the REST and chat stand-ins on localhost. (The chat block screen that a
 * parent's blocking message opens, BlockingActivity of type parentchat, has no content of its own:
 * its host of PinParentBlockFragmentChat is missing, so the chat is not opened from it here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWithParentTest {

    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    private static ChatServer chat;
    /**
     * The room key the app uses with the chat server; it is read from the fresh app of each test.
     */
    private String deviceId;
    /**
     * Null unless the test opened ChatActivity; closeChat and the reply test rely on that.
     */
    private ActivityController<ChatActivity> controller;

    @BeforeClass
    public static void chatServer() {
        // The class rule has already started the server here, so its chat server is available.
        chat = parentServer.chat();
    }

    /** A phone has a notification sound, which the chat plays for a message; Robolectric lacks it. */
    @Before
    public void setUp() {
        // The media info is registered under the same DataSource the chat gives its player for the
        // default notification sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
        deviceId = App.getInstance().configurationManager.getDeviceId();
    }

    @After
    public void closeChat() throws InterruptedException {
        if (controller != null) {
            // Waiting for the server to drop the room's subscription keeps a stale subscription
            // from satisfying the next test's open.
            controller.pause().stop().destroy();
            await(() -> !chat.subscribed(deviceId));
        }
    }

    /**
     * Runs the main looper's tasks one by one until done holds, for at most ten seconds: unlike
     * Await.until, each task's effect on the screen shows before the next task runs.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tasks run one at a time, unlike Await.until, which drains the looper in one go.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // With nothing queued it sleeps briefly, so work on other threads can post its
            // results.
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
    }

    /** The chat notification a parent's CHAT_MESSAGE push shows. */
    private Notification chatPush(String content) {
        // The push data the app's messaging service parses: command, sender title, text and this
        // device's id.
        JsonObject push = new JsonObject();
        push.addProperty("command", "CHAT_MESSAGE");
        push.addProperty("title", "Mum");
        push.addProperty("content", content);
        push.addProperty("deviceId", deviceId);
        // A push is delivered by calling onMessageReceived on a service built by Robolectric, with
        // the JSON under the "message" data key.
        Robolectric.setupService(FirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("parent").addData("message", push.toString()).build());
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last notification in the shadow's list is taken as the one this push posted.
        return shown.get(shown.size() - 1);
    }

    /**
     * The chat opened with the intent the chat notification holds, once it shows the history it
     * loads when it opens and again when its socket opens, and its socket subscribes to the room.
     */
    private ChatFragment open(Intent intent) throws InterruptedException {
        // Only create and start at first, so the adapter set at creation can be recorded before
        // any load replaces it.
        controller = Robolectric.buildActivity(ChatActivity.class, intent).create().start();
        ChatFragment chatFragment = (ChatFragment) controller.get().fragment;
        // Every load sets a new adapter instance. Three distinct instances means the initial one
        // plus the loads on open and on socket open: 1 + 2 = 3.
        Set<Object> adapters = new HashSet<>(Collections.singleton(chatFragment.mMessageRecycler.getAdapter()));
        controller.postCreate(null).resume();
        await(() -> {
            adapters.add(chatFragment.mMessageRecycler.getAdapter());
            // The room must also be subscribed, since later steps send or expect messages over the
            // socket.
            return adapters.size() >= 3 && chat.subscribed(deviceId);
        });
        return chatFragment;
    }

    /** The delivery label of the shown message with this text, null when it is not shown. */
    private static String shown(RecyclerView list, String text) {
        // A RecyclerView has no child views until it is measured and laid out. The fixed 1080 ×
        // 4000 size decides which rows get views, so a message scrolled out of view gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Rows are matched on their body text; the first match wins.
            if (text.equals(((TextView) item.findViewById(R.id.text_message_body)).getText().toString())) {
                return ((TextView) item.findViewById(R.id.message_delivered)).getText().toString();
            }
        }
        return null;
    }

    /** How many messages of this type and text the app has sent to the chat server. */
    private static long sent(String type, String message) {
        // Acknowledgements carry no message field, so has() skips them before the text is
        // compared.
        return chat.received().stream().filter(body -> body.get("type").getAsString().equals(type)
                && body.has("message") && message.equals(body.get("message").getAsString())).count();
    }

    /** The id of the newest message of the device's room. */
    private JsonElement newest() {
        // A one-item history request gives the room's newest entry, whose messageUUID is returned
        // as a JSON element.
        return chat.history(deviceId, null, 1).get(0).getAsJsonObject().get("messageUUID");
    }

    /** Whether the app has acknowledged the message with this status. */
    private static boolean acknowledged(JsonElement uuid, String status) {
        // JsonElement equality compares values, so the id matches however it was parsed.
        return chat.received().stream().anyMatch(body -> uuid.equals(body.get("messageUUID"))
                && status.equals(body.get("status").getAsString()));
    }

    /** The parent side's chat files: a small JPEG for each image, a short recording for each voice message. */
    private static class ChatFiles implements EndpointChatService {
        /**
         * Atomic because the adapter may call getChatImage off the test thread.
         */
        final AtomicInteger images = new AtomicInteger();
        private final byte[] jpeg;

        ChatFiles() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A 40 × 30 bitmap compressed once at JPEG quality 90; every image response returns
            // the same bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
        }

        @Override
        public Observable<Response> getChatImage(String messageUUID) {
            images.incrementAndGet();
            // Each call counts one fetch and answers at once with a 200 response carrying the
            // JPEG.
            return Observable.just(new Response("/chat/image/" + messageUUID, 200, "OK", Collections.emptyList(), new TypedByteArray("image/jpeg", jpeg)));
        }

        @Override
        public Observable<Response> getChatVoice(String uuid) {
            // The three bytes are not playable audio; what plays is decided by ShadowMediaPlayer's
            // media info.
            return Observable.just(new Response("/chat/voice/" + uuid, 200, "OK", Collections.emptyList(), new TypedByteArray("audio/mpeg", new byte[]{1, 2, 3})));
        }
    }

    /** A screen's message list over the given messages, in the history's JSON form, and its files. */
    private static MessageListAdapter adapter(Activity screen, EndpointChatService files, String... messages) {
        List<MessageChat> list = new ArrayList<>();
        for (String message : messages) {
            // Each JSON string becomes one MessageChat; fields left out keep their defaults.
            list.add(new Gson().fromJson(message, MessageChat.class));
        }
        // The last argument is the name shown for messages from the watch, as the row test checks.
        return new MessageListAdapter(files, screen, list, null, "Tom's watch");
    }

    /** The list laid out on the screen, newest at the bottom as the chat shows it. */
    private static RecyclerView show(Activity screen, MessageListAdapter adapter) {
        RecyclerView list = new RecyclerView(screen);
        // reverseLayout puts position 0 at the bottom.
        list.setLayoutManager(new LinearLayoutManager(screen, RecyclerView.VERTICAL, true));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Runs the layout pass so the rows exist when the caller looks them up.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void imageMessageIsFetchedOnceShownAndSavedAsAJpegInItsFolder() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChatFiles files = new ChatFiles();
        // One image message from the parent, id m1, with no body text.
        MessageListAdapter adapter = adapter(screen, files, "{\"messageUUID\":\"m1\",\"senderPresentationGroup\":\"PARENT_APP\",\"mimeType\":\"image/jpg\"}");
        // Synchronized because change notifications may come from another thread; each entry
        // records the thread it came on.
        List<Thread> changes = Collections.synchronizedList(new ArrayList<>());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changes.add(Thread.currentThread());
            }
        });
        RecyclerView list = show(screen, adapter);
        ImageView foto = list.getChildAt(0).findViewById(R.id.foto);
        // The image is in view and the adapter has announced the row changed.
        await(() -> foto.getDrawable() != null && !changes.isEmpty());
        // One more second lets any repeated fetch or later change notification show before the
        // counts are checked.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(1, files.images.get());
        // Exactly one change notification, and it came on the main thread.
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), changes);

        // the preview's save button writes the picture and posts a notification that opens it as an image
        list.getChildAt(0).findViewById(R.id.foto).performClick();
        // Runs the click's posted work so the preview dialog is showing.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        // The saved file's name is built from the message id m1 and placed in the named folder of
        // external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Example Hub/ccm1.jpeg").length() > 0);
        // The saved notification is looked up under id 0.
        Notification saved = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("image/jpeg", shadowOf(saved.contentIntent).getSavedIntent().getType());
    }

    @Test
    public void voiceMessagePlaysAgainWhenTappedAgain() throws Exception {
        AtomicInteger loaded = new AtomicInteger();
        // Counts each data source the player loads; a second playback has to load again.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            loaded.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo();
        });
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(screen, adapter(screen, new ChatFiles(), "{\"messageUUID\":\"v1\",\"senderPresentationGroup\":\"PARENT_APP\",\"mimeType\":\"audio/mpeg\"}"));
        // the chat's one player keeps a device's rules: a data source set outside the idle state throws
        Field player = MessageListAdapter.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        shadowOf((MediaPlayer) player.get(null)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        View play = list.getChildAt(0).findViewById(R.id.play_button);
        TextView counter = list.getChildAt(0).findViewById(R.id.time_counter);

        play.performClick();
        // The counter reads "1 s" once playback is under way.
        await(() -> "1 s".equals(counter.getText().toString()));
        // Cleared so the second wait sees a fresh update, not the text left from the first
        // playback.
        counter.setText("");
        play.performClick();
        await(() -> "1 s".equals(counter.getText().toString()));
        // One load per tap: 2.
        assertEquals(2, loaded.get());
    }

    @Test
    public void sentRowShowsTheSeenMarkOnlyWhenSeenAndOnlyTheWatchGetsAName() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(screen);
        Gson gson = new Gson();
        MessageListAdapter adapter = adapter(screen, new ChatFiles());
        // View type 1 creates a sent-message holder and type 2 a received one, as the casts check.
        MessageListAdapter.SentMessageHolder sent = (MessageListAdapter.SentMessageHolder) adapter.onCreateViewHolder(parent, 1);
        // A DELIVERED status without a seen value keeps the seen mark hidden.
        sent.bind(gson.fromJson("{\"message\":\"Hi\",\"status\":\"DELIVERED\"}", MessageChat.class), null, 0);
        assertEquals(View.GONE, sent.itemView.findViewById(R.id.seen).getVisibility());
        // Only the seen field set to SEEN shows the mark.
        sent.bind(gson.fromJson("{\"message\":\"Hi\",\"seen\":\"SEEN\"}", MessageChat.class), null, 0);
        assertEquals(View.VISIBLE, sent.itemView.findViewById(R.id.seen).getVisibility());

        MessageListAdapter.ReceivedMessageHolder received = (MessageListAdapter.ReceivedMessageHolder) adapter.onCreateViewHolder(parent, 2);
        // A message from WATCH shows the watch name passed to the adapter.
        received.bind(gson.fromJson("{\"message\":\"Home soon\",\"senderPresentationGroup\":\"WATCH\"}", MessageChat.class), 0);
        assertEquals("Tom's watch", ((TextView) received.itemView.findViewById(R.id.text_message_name)).getText().toString());
        // Rebinding the same holder for a PARENT_APP message clears the name to empty.
        received.bind(gson.fromJson("{\"message\":\"Dinner\",\"senderPresentationGroup\":\"PARENT_APP\"}", MessageChat.class), 1);
        assertEquals("", ((TextView) received.itemView.findViewById(R.id.text_message_name)).getText().toString());
    }

    @Test
    public void openFromNotificationShowsHistoryAndPagesOlderMessages() throws InterruptedException {
        // The pattern includes the zone offset.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        for (int i = 0; i < 60; i++) {
            // 60 messages from two days ago, one minute apart, so "old 0" is the room's oldest.
            chat.sendFromParent(deviceId, "old " + i, false, OffsetDateTime.now().minusDays(2).plusMinutes(i).format(format));
        }
        // Earlier tests in the class leave messages in this room, so the total is read from the
        // server rather than assumed to be 60.
        int total = chat.history(deviceId, null, 1000).size();
        RecyclerView list = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent()).mMessageRecycler;
        // The first load shows one page of 50 of the newest messages, so "old 0" is not among
        // them.
        assertEquals(50, list.getAdapter().getItemCount());

        list.scrollToPosition(49);
        assertNull(shown(list, "old 0"));
        // A negative vertical fling in the reversed list scrolls toward older rows, which loads
        // the next page.
        list.fling(0, -8000);
        await(() -> list.getAdapter().getItemCount() == total);
        // With everything loaded, the last position is the oldest message.
        list.scrollToPosition(total - 1);
        assertNotNull(shown(list, "old 0"));
    }

    @Test
    public void sentMessageIsMarkedSentThenShownDeliveredAndAnEmptyOneIsNotSent() throws InterruptedException {
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        // An empty text is sent first; the click's work is drained before the real text is
        // entered.
        chatFragment.chatBox.setText("");
        chatFragment.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        chatFragment.chatBox.setText("Hi mum");
        chatFragment.sendButton.performClick();

        // the app marks its message SENT when the server echoes it, and DELIVERED when the parent's side has it
        await(() -> "DELIVERED".equals(shown(chatFragment.mMessageRecycler, "Hi mum")));
        // The newest message in the room is "Hi mum", and the app acknowledged it as SENT.
        assertTrue(acknowledged(newest(), "SENT"));
        assertEquals(1, sent("TextChatMessage", "Hi mum"));
        // The empty message never reached the server.
        assertEquals(0, sent("TextChatMessage", ""));
    }

    @Test
    public void parentsMessageIsShownAcknowledgedAndABlockingOneOpensTheChatBlockScreenAnsweredInTheChat() throws InterruptedException {
        // SafemobService is created before the blocking message arrives and destroyed once the
        // started intent has been read.
        ServiceController<SafemobService> protection = Robolectric.buildService(SafemobService.class).create();
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        // The true flag marks the message as blocking.
        chat.sendFromParent(deviceId, "Put the phone down", true, null);
        // Read right after sending, while this message is still the newest in the room.
        JsonElement uuid = newest();

        await(() -> shown(chatFragment.mMessageRecycler, "Put the phone down") != null);
        await(() -> acknowledged(uuid, "DELIVERED"));
        // The block screen is started from the application context, so the app's shadow records
        // it.
        Intent blockScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        protection.destroy();
        assertEquals(BlockingActivity.class.getName(), blockScreen.getComponent().getClassName());
        assertEquals(BlockingActivity.PARENT_CHAT, blockScreen.getStringExtra(BlockingActivity.TYPE));
        assertEquals("Put the phone down", blockScreen.getStringExtra(BlockingActivity.MESSAGE_KEY));

        // the child answers on the block screen: the answer goes to the chat
        BlockingActivity block = Robolectric.buildActivity(BlockingActivity.class, blockScreen).setup().get();
        ((android.widget.EditText) block.findViewById(R.id.chat_entry)).setText("Sorry");
        // Its work is posted, and the next line drains it before the started activity is read.
        block.findViewById(R.id.button_chatbox_send).performClick();
        ShadowLooper.idleMainLooper();
        // The answer goes on as the "text" extra of a ChatActivity start from the block screen.
        Intent toChat = shadowOf(block).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("Sorry", toChat.getStringExtra("text"));
    }

    @Test
    public void replyFromTheNotificationIsSentThroughANewSession() throws InterruptedException {
        Notification notification = chatPush("Where are you?");
        // The notification's first action carries the reply intent.
        Intent reply = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        Bundle text = new Bundle();
        // The key must match the notification's RemoteInput for the chat to find the reply text.
        text.putCharSequence("text_key_reply", "On my way");
        // Adds the text to the intent as the system does when the user replies from the
        // notification.
        android.app.RemoteInput.addResultsToIntent(notification.actions[0].getRemoteInputs(), reply, text);
        open(reply);

        // Exactly one copy is sent, so the reply is not sent a second time when the session opens.
        await(() -> sent("TextChatMessage", "On my way") == 1);
        assertEquals("CHILD_APP", chat.history(deviceId, null, 1).get(0).getAsJsonObject()
                .get("senderPresentationGroup").getAsString());
        // Sending the reply also removes the chat notification.
        assertTrue(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());

        // the reply's own connection ends with the screen
        CustomStompClient replyClient = controller.get().stompClient;
        controller.pause().stop().destroy();
        // Null so closeChat does not destroy the activity a second time.
        controller = null;
        // Both sides must show the end: the server no longer has the room subscribed, and the
        // client's lifecycle reports CLOSED.
        await(() -> !chat.subscribed(deviceId)
                && replyClient.lifecycle().toBlocking().first().getState() == ConnectionEvent.ConnectionState.CLOSED);
    }

    @Test
    public void lostConnectionShowsTheErrorViewAndReconnects() throws InterruptedException, IOException {
        ChatFragment chatFragment = open(shadowOf(chatPush("Hello").contentIntent).getSavedIntent());
        // The server drops every open socket.
        chat.dropConnections();

        await(() -> chatFragment.errorReconnectView.getVisibility() == View.VISIBLE);
        // The error view hides again only once the chat has reconnected and subscribed to the room
        // again.
        await(() -> chatFragment.errorReconnectView.getVisibility() == View.GONE && chat.subscribed(deviceId));
    }

    @Test
    public void chatWithoutAConversationIdAsksForASessionAndConnects() throws InterruptedException {
        // Opened without the notification's extras.
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ChatFragment.newInstance(null, "null", "null", "null", "Mum", "null", false))
                .commitNow();
        // Passes once the chat server sees a subscription under "32".
        await(() -> chat.subscribed("32"));
    }

    /** A chat server that accepts the socket and closes it at once, each time. */
    @Test
    public void socketClosedByTheServerIsNotReopenedAtOnce() throws Exception {
        AtomicInteger accepted = new AtomicInteger();
        // Port 0 takes a free port; the server listens on loopback only.
        ServerSocket closing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            // One connection at a time. A failure in any step ends only that connection, and the
            // loop ends once the socket is closed.
            while (!closing.isClosed()) {
                try (Socket socket = closing.accept()) {
                    accepted.incrementAndGet();
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String key = null;
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                        if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                            // 18 is the length of "sec-websocket-key:", so the rest is the key
                            // value.
                            key = line.substring(18).trim();
                        }
                    }
                    // The handshake's accept value: the base64 of SHA-1 over the key joined with
                    // the WebSocket protocol's fixed GUID.
                    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    // A WebSocket close frame right after the handshake, so the server ends every
                    // session at once.
                    out.write(new byte[]{(byte) 0x88, 2, 0x03, (byte) 0xE8});
                    out.flush();
                    while (request.read() != -1) {
                        // until the app has closed its side
                    }
                } catch (Exception e) {
                    // the next connection
                }
            }
        });
        // Daemon, so a thread blocked in accept does not keep the JVM running.
        acceptor.setDaemon(true);
        acceptor.start();
        // The chat's socket URL is read from this system property, so the app connects here.
        System.setProperty(CustomStomp.URL_PROPERTY, "ws://localhost:" + closing.getLocalPort());
        try {
            controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(chatPush("Hello").contentIntent).getSavedIntent()).setup();
            await(() -> accepted.get() >= 1);
            long end = System.currentTimeMillis() + 2000;
            await(() -> System.currentTimeMillis() > end);
            // One connection plus at most one retry within two seconds is allowed; reconnecting at
            // once in a loop would push the count well above 2.
            assertTrue(accepted.get() + " connections in two seconds", accepted.get() <= 2);
        } finally {
            // Restores the shared chat server's URL for later tests. Closing the socket then makes
            // accept throw and ends the acceptor loop.
            System.setProperty(CustomStomp.URL_PROPERTY, chat.url());
            closing.close();
        }
    }
}
