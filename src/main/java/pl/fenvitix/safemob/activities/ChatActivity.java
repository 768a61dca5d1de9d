/*
 * Handles a chat intent that can trigger two independent jobs. If the intent carries message text,
 * from a notification's inline reply or a "text" extra, it requests a chat session and opens its
 * own STOMP client over a WebSocket with the session token. When that connection reports OPENED,
 * it sends the text as a TextChatMessage JSON frame and cancels the notification by id.
 * Separately, if the extras hold a DEVICE_ID_KEY other than "null", it shows a ChatFragment built
 * from the chat extras. onDestroy drops the lifecycle subscription and disconnects the client.
 */
package pl.fenvitix.safemob.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.app.RemoteInput;
import androidx.fragment.app.FragmentTransaction;

import okhttp3.WebSocket;

import java.util.HashMap;

import rx.Subscription;

import timber.log.Timber;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.ChatFragment;
import pl.fenvitix.safemob.models.chat.ChatSessionResponse;
import pl.fenvitix.safemob.models.chat.CustomStomp;
import pl.fenvitix.safemob.models.chat.CustomStompClient;
import pl.fenvitix.safemob.network.EndpointService;

public class ChatActivity extends BaseActivity {

    public static final String TAG = ChatActivity.class.getSimpleName();

    /**
     * These match the literal keys that onCreate reads when building the ChatFragment.
     */
    public static final String CHAT_TOKEN = "chatToken";
    public static final String CHAT_SOURCE = "chatSource";
    public static final String CHAT_DESTINATION = "chatDestination";
    public static final String CHAT_NAME = "chatName";
    /**
     * Hides BaseActivity's field of the same name. ChatActivity_MembersInjector fills both, and
     * code in this class reads this one.
     */
    public ConfigurationManager configurationManager;

    public EndpointService endpointService;

    public Fragment fragment;

    /** The reply's own chat connection, released in onDestroy. */
    public CustomStompClient stompClient;
    private Subscription lifecycleSubscription;


    public static void cancelNotification(Context context, int notifyId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifyId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        // Runs after BaseActivity.onCreate has already injected, so endpointService and this
        // class's configurationManager are set before the session request below.
        App.getInstance().getAppComponent().inject(this);

        // A reply of exactly one space is skipped. The request runs on the io scheduler and its
        // result is delivered on the main thread, so connectChatSession runs there.
        if (getIntent() != null && getMessageText(getIntent()) != null && !getMessageText(getIntent()).toString().equals(" ")) {
            endpointService.initChatSession(configurationManager.getDeviceId())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(response -> connectChatSession(response), error -> Timber.e(error));
        }

        // An intent without extras can still have started the reply path above.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // The default is the string "null", so both a missing key and a literal "null" skip the
        // fragment.
        if (!getIntent().getExtras().getString("DEVICE_ID_KEY", "null").equals("null")) {
            fragment = ChatFragment.newInstance(
                    configurationManager.getDeviceId(),
                    getIntent().getExtras().getString("chatToken", "null"),
                    getIntent().getExtras().getString("chatSource", "null"),
                    getIntent().getExtras().getString("chatDestination", "null"),
                    getIntent().getExtras().getString("chatName", "null"),
                    getIntent().getExtras().getString("imageUUID", "null"),
                    getIntent().getExtras().getBoolean("IS_ACTIVE", false)
            );

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }

    private void connectChatSession(ChatSessionResponse response) {
        String chatToken = response.getToken();

        String sourcePrefix = response.getSourcePrefix();

        String destinationPrefix = response.getDestinationPrefix();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Authorization", chatToken);
        // STOMP heart-beat of 10000 ms in each direction, outgoing and incoming.
        headers.put("heart-beat", "10000,10000");

        try {
            // The token goes both in the URL query and in the X-Authorization header. Any
            // exception in this block is logged.
            stompClient = CustomStomp.over(WebSocket.class, System.getProperty(CustomStomp.URL_PROPERTY, CustomStomp.DEFAULT_URL) + "/ws/websocket?token=" + chatToken, headers);

            // connect() is called only on a new client that is not yet connected, and lifecycle
            // events are subscribed right after.
            if (stompClient != null && !stompClient.isConnected()) {
                Timber.d("stomp connect is not connected");
                stompClient.connect();
                if (stompClient != null) {
                    // The error handler is empty, so a lifecycle stream error ends the
                    // subscription silently and nothing is sent.
                    lifecycleSubscription = stompClient.lifecycle()
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .subscribe(connection -> sendTextChatOnOpen(stompClient, destinationPrefix, chatToken, connection), throwable -> {
                            });
                }
            }

        } catch (Exception e) {
            Timber.e(e);
        }

    }

    private void sendTextChatOnOpen(CustomStompClient stompClient, String destinationPrefix, String user_token,
                                    app.socket.ConnectionEvent connection) {
        // States other than OPENED send nothing. Each OPENED event delivered to this subscription
        // sends the text again.
        if (connection.getState().equals(app.socket.ConnectionEvent.ConnectionState.OPENED)) {

            // The Z pattern prints the zone offset without a colon, for example +0100.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            DateTime dt = new DateTime();
            // Only the message goes through JSONObject.quote, which escapes it. The device id and
            // the other values are inserted as they are.
            String text =
                    "{\n" +
                            "    \"type\": \"" + "TextChatMessage" + "\",\n" +
                            "    \"createDate\": \"" + fmt.print(dt) + "\",\n" +
                            "    \"messageUUID\": \"" + "TextChatMessage" + "\",\n" +
                            "    \"senderProfileName\": \"" + "null" + "\",\n" +
                            "    \"senderDeviceId\": \"" + "null"  + "\",\n" +
                            "    \"recipientDeviceId\": \"" + configurationManager.getDeviceId() + "\",\n" +
                            "    \"senderPresentationGroup\": \"CHILD_APP\",\n" +
                            "    \"message\": " + JSONObject.quote(String.valueOf(getMessageText(getIntent()))) + "\n" +
                            "}";

            // Example: destination prefix "/app" and device id "d1" give "/app.room.d1.message".
            // The send's result is only logged.
            stompClient.sendWithToken(destinationPrefix + ".room." + configurationManager.getDeviceId() + ".message", text, user_token)
                    .subscribe(resp -> Timber.d("stomp on send" + resp.toString()),
                            throwable -> Timber.e(throwable));
            // The id comes from the "nId" extra, default 0. The notification is cancelled once the
            // send is issued, not when the server confirms it.
            int notificationId = getIntent().getIntExtra("nId", 0);
            cancelNotification(this, notificationId);

        }
    }

    /**
     * A reply under "text_key_reply" in the RemoteInput.getResultsFromIntent bundle wins over the "text" extra. Returns null
     * when neither is present.
     */
    private CharSequence getMessageText(Intent intent) {

        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        if (remoteInput != null) {
            return remoteInput.getCharSequence("text_key_reply");
        }
        return intent.getStringExtra("text") != null ? intent.getStringExtra("text") : null;

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // The subscription is dropped before disconnecting, so lifecycle events caused by
        // disconnect never reach the sending handler.
        if (lifecycleSubscription != null) {
            lifecycleSubscription.unsubscribe();
        }
        if (stompClient != null) {
            stompClient.disconnect();
        }
        super.onDestroy();
    }
}
