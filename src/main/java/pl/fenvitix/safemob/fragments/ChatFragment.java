/*
 * Shows one chat conversation: it loads pages of message history, opens a STOMP connection over a
 * WebSocket with a chat token, listens on the conversation's room topic, and sends typed messages
 * and status acknowledgements to the room. onCreate reads the arguments, onCreateView binds the
 * views and requests the first history page, and onResume makes the first connection attempt. If
 * the token, source or destination is unknown, a chat session is requested first, and its reply
 * triggers the connection. Socket lifecycle events switch the connecting and error views and start
 * 4000 ms reconnect timers. The connect and reconnect flags and reconnectSub are the state that
 * decides whether any attempt goes ahead.
 */
package pl.fenvitix.safemob.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.config.helper.ConfigurationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import okhttp3.WebSocket;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.events.EnableParentBlockEventChat;
import pl.fenvitix.safemob.models.chat.ChatHistoryResponse;
import pl.fenvitix.safemob.models.chat.ChatSessionResponse;
import pl.fenvitix.safemob.models.chat.CustomStomp;
import pl.fenvitix.safemob.models.chat.CustomStompClient;
import pl.fenvitix.safemob.models.chat.MessageChat;
import pl.fenvitix.safemob.models.chat.MessageListAdapter;
import pl.fenvitix.safemob.models.chat.User;
import pl.fenvitix.safemob.network.EndpointChatService;

/**
 * Create it through newInstance, because onCreate reads getArguments() without checking that
 * arguments exist.
 */
public class ChatFragment extends BaseFragment{

    /**
     * Keys for the arguments bundle written by newInstance; "DEVICE_ID_KEY", "IS_ACTIVE" and
     * "imageUUID" are written as string literals instead.
     */
    public static final String CHAT_TOKEN = "chatToken";
    public static final String CHAT_SOURCE = "chatSource";
    public static final String CHAT_DESTINATION = "chatDestination";
    public static final String CHAT_NAME = "chatName";

    /**
     * Only passed to each MessageListAdapter built here; this class never calls it directly.
     */
    public EndpointChatService endpointChatService;
    public ConfigurationHelper configurationHelper;
    @BindView(R.id.profile_name)
    public TextView profileName;
    @BindView(R.id.profile_name_text_view)
    public TextView chatNameView;
    @BindView(R.id.edittext_chatbox)
    public EditText chatBox;
    @BindView(R.id.input_layout)
    public com.google.android.material.textfield.TextInputLayout textLayout;
    @BindView(R.id.button_chatbox_send)
    public ImageButton sendButton;
    @BindView(R.id.reyclerview_message_list)
    public RecyclerView mMessageRecycler;
    @BindView(R.id.connView)
    public RelativeLayout connectView;
    @BindView(R.id.errorView)
    public RelativeLayout errorReconnectView;
    @BindView(R.id.refresh_button)
    public ImageView slideToRefresh;
    public String profileUUID;
    public Bitmap picture;
    public boolean isActive;
    /**
     * Index 0 holds the newest message. The reversed layout draws index 0 at the bottom, incoming
     * messages are inserted at 0, and older history pages are appended at the end. Loading history
     * replaces the whole list object.
     */
    private List<MessageChat> messageList = new ArrayList<>();


    /**
     * Rebuilt each time messageList is replaced, so it always wraps the current list object.
     */
    private MessageListAdapter mMessageAdapter;
    /**
     * Stays null until an attempt with all three credentials; each such connectStompSocket call
     * replaces it with a new client.
     */
    private CustomStompClient mStompClient = null;
    /**info about user*/
    private final User testUserMe = new User("AndroidUser", "0");
    /**
     * Its nickname is set to "test" whenever an incoming message is shown.
     */
    private final User testUserNotME = new User("testOdebrania", "1");
    /**
     * These initial values are placeholders; onMessage overwrites both cursors from each parsed
     * payload.
     */
    private MessageChat messageCursorSender = new MessageChat("", testUserNotME, false, 123L);
    private MessageChat messageCursorReceiver = new MessageChat("", testUserMe, true, 423L);
    /**
     * Set true in onCreate and false in onDetach. The CLOSED and ERROR handlers start timers only
     * while it is true.
     */
    private boolean reconnect = true;
    /**
     * Set true in onCreateView and onResume. The OPENED handler disconnects a socket that opens
     * while it is false.
     */
    private boolean connect;
    private boolean showReconnect;
    /**
     * True after onCreate. The first initChatLoadHistoryAndSetUI call flips it, so only later view
     * creations show the connecting view.
     */
    public  boolean firstTime;
    /**
     * reconnect() sets this back to "null" so the next attempt requests a new session.
     */
    private String chatToken = "null";
    private String chatSource = "null";
    private String chatDestination = "null";
    /**
     * Room id used in the topic and destination names, in history requests and in the "Notify"
     * preference key.
     */
    private String conversationID;
    private String sentMessage;
    private String chatName;
    /**
     * Holds pending reconnect timers. hasSubscriptions is how the code tells whether one is
     * pending, and OPENED clears them all.
     */
    private final CompositeSubscription reconnectSub = new CompositeSubscription();
    private final String TAG = ChatFragment.class.getName();


    /**
     * isActive must not be null, because it is unboxed to a boolean for putBoolean.
     */
    public static ChatFragment newInstance(String conversationID, String token, String source, String destination, String contactName, String uuidPicture, Boolean isActive) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("DEVICE_ID_KEY", conversationID);
        args.putBoolean("IS_ACTIVE", isActive);
        args.putString(CHAT_TOKEN, token);
        args.putString(CHAT_SOURCE, source);
        args.putString(CHAT_DESTINATION, destination);
        args.putString(CHAT_NAME, contactName);
        args.putString("imageUUID", uuidPicture);

        chatFragment.setArguments(args);

        return chatFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so injected members are set before onCreateView uses them.
        App.getInstance().getAppComponent().inject(this);
        // The literal string "null" marks a missing argument. If DEVICE_ID_KEY is absent,
        // conversationID falls back to "32", the token, source and destination stay "null" (so a
        // new session is requested), and the picture and active fields are left unset.
        if (getArguments().getString("DEVICE_ID_KEY", "null").equals("null")) {
            conversationID = "32";
        } else {
            conversationID = getArguments().getString("DEVICE_ID_KEY", "null");
            chatToken = getArguments().getString(CHAT_TOKEN, "null");
            chatSource = getArguments().getString(CHAT_SOURCE, "null");
            chatDestination = getArguments().getString(CHAT_DESTINATION, "null");
            profileUUID = getArguments().getString("imageUUID", "null");
            isActive = getArguments().getBoolean("IS_ACTIVE", false);
        }
        // Read in both branches; "null" means no name, so the title prefix and the Notify flag
        // updates are skipped.
        chatName = getArguments().getString(CHAT_NAME, "null");
        // These are reset on every onCreate, so a recreated fragment starts with reconnecting
        // allowed.
        reconnect = true;
        showReconnect = true;
        firstTime = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_chat_main, container, false);
        // Binds the @BindView fields; every view access below depends on this running first.
        ButterKnife.bind(this, rootView);
        getPictureAsync();
        // initChatLoadHistoryAndSetUI overwrites this text with a "Chat: " prefix.
        if (chatName != null && !chatName.equals("null"))
            chatNameView.setText(chatName);


        profileName.setText(configurationManager.getName());
        initChatLoadHistoryAndSetUI();


        // Lets the reconnect timer started above connect. onResume runs after this, sets the flag
        // again and makes the first attempt.
        connect = true;
        return rootView;
    }

    @Override
    public boolean isBackPressable(){
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If this activity is the only one in its task, HomeActivity is started before finishing,
        // so back leads to the home screen instead of leaving the app.
        if(getActivity() != null){
            if(getActivity().isTaskRoot()){
                startActivity(new Intent(getActivity(), HomeActivity.class));
            }
            getActivity().finish();
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching, so lifecycle events that arrive later schedule no new timers.
        reconnect = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // "running" is true only from onResume until onPause or onDestroy.
        sharedPreferences.edit().putBoolean("running", false).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        connect = true;
        sharedPreferences.edit().putBoolean("running", true).apply();
        // Connects only when there is no client or the client is idle, so a second socket is not
        // opened while one is still connecting.
        if(mStompClient != null){
            if(!mStompClient.isConnected() && !mStompClient.isConnecting()){
                connectStompSocket();
            }
        }else{
            connectStompSocket();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sharedPreferences.edit().putBoolean("running", false).apply();
        // Cleared as in onStop, so the disconnect is not undone by a reconnect; onResume sets it.
        connect = false;
        // A client that is still connecting is not disconnected here. If it opens later, the
        // OPENED handler sees connect false and disconnects it.
        if (mStompClient != null && mStompClient.isConnected()) {
            mStompClient.disconnect();
        }
        if (chatName != null && !chatName.equals("null")) {
            // Clears this conversation's Notify flag and the showAnimation flag, but only when a
            // contact name is known.
            sharedPreferences.edit().putBoolean("Notify" + conversationID, false).apply();
            sharedPreferences.edit().putBoolean("showAnimation", false).apply();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (!messageList.isEmpty() && mMessageRecycler != null) {
            // In the reversed layout, position 0 is the newest message at the bottom.
            mMessageRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onStop() {
        connect = false;
        if (mStompClient != null && mStompClient.isConnected()) {
            mStompClient.disconnect();
        }
        super.onStop();
    }

    public void reloadMessages() {
        // Rebinds only position 0, the newest message.
        mMessageAdapter.notifyItemChanged(0);
    }

    private void onChatSessionReceived(ChatSessionResponse chatSessionResponse) {
        // The reply supplies all three credentials; connectStompSocket then takes its connecting
        // branch, still subject to the connect gate.
        chatToken = chatSessionResponse.getToken();
        chatSource = chatSessionResponse.getSourcePrefix();
        chatDestination = chatSessionResponse.getDestinationPrefix();
        connectStompSocket();
    }

    private void onChatSessionError(Throwable throwable) {
        Timber.e(throwable, "stomp init chat ERROR");
        // Resetting the token makes the next attempt request a session again.
        chatToken = "null";
    }

    private void getPictureAsync() {
        Timber.d("no saved" + profileUUID);

    }

    /**
     * The timer's tick value is ignored.
     */
    private void onReconnectTimer(Long aLong) {
        reconnectIfNotConnecting();
    }

    /**
     * In 4000 ms, onReconnectTimer reconnects, but only when a client exists and is neither
     * connected nor connecting.
     */
    private void scheduleReconnect() {
        // The subscription goes into reconnectSub, so the OPENED handler's clear cancels a timer
        // that has not fired yet.
        reconnectSub.add(rx.Observable
                .timer(4000, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::onReconnectTimer, throwable -> Timber.e(throwable, "error while restarting activity")));
    }

    private void reconnectIfNotConnecting() {
        // With a null client nothing happens, so a timer that fires before onResume has created a
        // client does not connect.
        if (mStompClient != null && !mStompClient.isConnected() && !mStompClient.isConnecting()) {
            connectStompSocket();
        }
    }


    /**
     * Sets the title and input counter, shows the current list, requests the first history page
     * and installs the fling listener that loads older pages.
     */
    private void initChatLoadHistoryAndSetUI(){
        if(chatName != null && !chatName.equals("null")) {
            chatNameView.setText("Chat: " + chatName);
            sharedPreferences.edit().putBoolean("Notify" + conversationID, false).apply();
        }

        textLayout.setCounterEnabled(true);
        // The counter only shows the length against 25. The listener below marks the limit with an
        // error.
        textLayout.setCounterMaxLength(25);
        textLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on layout changes of textLayout, not on every keystroke.
                String s = chatBox.getText().toString();
                // Empty input puts the hint on the EditText and clears the layout's label. At one
                // character both hints are cleared.
                if(s.length() == 0){
                    chatBox.setHint("TEST");
                    textLayout.setHint("");
                }else if(s.length() == 1){
                    chatBox.setHint("");
                    textLayout.setHint("");
                }else if(s.length() == 25){
                    if(chatBox.getError() == null) {
                        chatBox.setError("TOO MUCH");
                    }
                }else if(s.length() == 24){
                    chatBox.setError(null);
                }
            }
        });

        if(firstTime) {
            firstTime = !firstTime;
        }else{
            connectView.setVisibility(View.VISIBLE);
        }

        // Starts a timer only if none is pending, so a recreated view does not add a second one.
        if(!reconnectSub.hasSubscriptions()){
            scheduleReconnect();
        }
        SecureRandom rand = new SecureRandom();
        // nextInt(1000)+1 yields 1 to 1000. The user is a field, so each view creation appends
        // another suffix, for example "AndroidUser42", then "AndroidUser42917".
        testUserMe.setNickname(testUserMe.getNickname()+(rand.nextInt(1000)+1));
        // Guards against a history response that left the list null.
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        mMessageAdapter = new MessageListAdapter(endpointChatService, getActivity(), messageList, picture, chatName);
        // The reversed layout anchors index 0 at the bottom, and older messages extend upward.
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.scrollToPosition(0);
        // First page: a null cursor and a page size of "50". loadInitialHistory replaces the list
        // with the response.
        endpointService.getHistory(conversationID, null, "50").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(this::loadInitialHistory, throwable -> Timber.e(throwable, "stomp init chat history ERROR"));

        mMessageRecycler.setOnFlingListener(new RecyclerView.OnFlingListener() {
            private void appendHistory(ChatHistoryResponse chatHistoryResponse) {
                // Older messages go to the end of the list, which is the top of the reversed view.
                messageList.addAll(chatHistoryResponse.getChatHistories());
                mMessageAdapter.notifyDataSetChanged();
            }
            @Override
            public boolean onFling(final int velocityX, final int velocityY) {
                // Pages only when the list is non-empty, the last visible position equals the last
                // index and velocityY is negative. For example, with 50 messages, last visible 49
                // and velocityY -1200, it requests 50 more using message 49's createDate as the
                // cursor.
                if(messageList != null && !messageList.isEmpty() && ((LinearLayoutManager) mMessageRecycler.getLayoutManager()).findLastVisibleItemPosition() == (messageList.size() -1) && velocityY < 0) {
                    endpointService.getHistory(conversationID, messageList.get(messageList.size() - 1).getCreateDate(), "50").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(this::appendHistory, throwable -> Timber.e(throwable, "stomp init chat history ERROR"));
                }
                // Returning false lets RecyclerView carry out its normal fling as well.
                return false;
            }
        });
    }

    private void loadInitialHistory(ChatHistoryResponse chatHistoryResponse) {
        messageList = chatHistoryResponse.getChatHistories();
        // A new adapter is built for the new list object instead of notifying the existing
        // adapter, which was built with the previous list.
        mMessageAdapter = new MessageListAdapter(endpointChatService, getActivity(), messageList, picture, chatName);
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.scrollToPosition(0);
    }

    /**
     * With all three credentials known, it builds a new client for the token URL, connects it, and
     * subscribes to its lifecycle and the room topic. Otherwise it requests a chat session whose
     * reply fills the credentials and calls back here.
     */
    private void connectStompSocket() {
        // connect gates every connection attempt. onPause and onStop clear it before
        // disconnecting, so the reconnect that the CLOSED handler schedules returns at once
        // instead of reopening the socket.
        if(!connect){
            return;
        }

        // If any credential is the "null" marker, the else branch requests a session instead.
        if (!chatToken.equals("null") && !chatSource.equals("null") && !chatDestination.equals("null")) {
            Map<String, String> headers = new HashMap();
            headers.put("X-Authorization", chatToken);
            // STOMP heart-beat header: the client can send heartbeats every 10000 ms and asks the
            // server to send them every 10000 ms.
            headers.put("heart-beat", "10000,10000");

            try {
                // The base URL comes from a system property or the default. The token is sent both
                // as a query parameter and in the X-Authorization header.
                mStompClient = CustomStomp.over(WebSocket.class, System.getProperty(CustomStomp.URL_PROPERTY, CustomStomp.DEFAULT_URL) + "/ws/websocket?token=" + chatToken, headers);
                if (mStompClient != null && !mStompClient.isConnected()) {
                    Timber.d("stomp connect is not connected");
                    mStompClient.connect();
                }
                if (mStompClient != null) {
                    // Events are observed on the main thread because the handler changes view
                    // visibility.
                    mStompClient.lifecycle().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation()).subscribe(new rx.functions.Action1<app.socket.ConnectionEvent>() {
                        @Override
                        public void call(app.socket.ConnectionEvent lifecycleEvent) {
                            ChatFragment.this.handleConnectionLifecycle(lifecycleEvent);
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            // An error in the lifecycle stream starts a new connection attempt at
                            // once, still subject to the connect gate.
                            ChatFragment.this.onLifecycleError(t);
                        }
                    });

                    // STOMP escapes ':' as "\c"
                    String formattedDeviceID = conversationID.replace(":", "\\c");
                    //Recieve message from subscription and reload message
                    mStompClient.topic(chatSource+".room." + formattedDeviceID + ".message").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation()).subscribe(stompFrame -> {
                        ChatFragment.this.onStompMessage(stompFrame);
                    }, throwable -> Timber.e(throwable, "Stomp message Error global: "));
                }
            } catch (Exception e) {
                // Failures are only logged here; no retry is scheduled from this catch.
                Timber.e(e, "Stomp Error global");
            }
        } else {
            // The session is requested for this device's id; success leads back here through
            // onChatSessionReceived.
            endpointService.initChatSession(configurationManager.getDeviceId()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(chatSessionResponse -> {
                        ChatFragment.this.onChatSessionReceived(chatSessionResponse);
                    }, throwable -> {
                        ChatFragment.this.onChatSessionError(throwable);
                    });
        }
    }

    /**
     * The position argument is ignored; all items are rebound and the view scrolls to the newest.
     */
    private void onMessageReceived(int p) {
        mMessageAdapter.notifyDataSetChanged();
        mMessageRecycler.scrollToPosition(0);
    }

    private void handleConnectionLifecycle(app.socket.ConnectionEvent lifecycleEvent) {
        switch (lifecycleEvent.getState()) {
            case OPENED:
                // Even after disconnecting, the rest of this case still runs, hiding the views and
                // reloading history.
                if (mStompClient != null && !connect) {
                    mStompClient.disconnect();
                }
                connectView.setVisibility(View.GONE);
                errorReconnectView.setVisibility(View.GONE);
                showReconnect = true;
                // History is reloaded on each open, so messages sent while disconnected appear.
                endpointService.getHistory(conversationID, null, "50").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(this::loadHistoryOnOpen, throwable -> Timber.e(throwable, "stomp init chat history ERROR"));

                if(reconnectSub.hasSubscriptions()){
                    // Cancels any pending reconnect or restart timer now that the socket is open.
                    reconnectSub.clear();
                }

                break;
            case CLOSED:
                Timber.d("stomp could not connect to chat");
                // onDetach clears reconnect, so a closed socket is not reopened after the fragment
                // is detached. The reopening waits 4000 ms, so a server that keeps closing the
                // socket is not called again at once.
                if (reconnect) {
                    scheduleReconnect();
                }
                break;
            case ERROR:
                // An error with this exact text leaves the error view hidden but still reaches the
                // restart logic below.
                if (!lifecycleEvent.getError().toString().equals("java.lang.NullPointerException: ssl == null")) {
                    errorReconnectView.setVisibility(View.VISIBLE);
                    Timber.d("stomp could not connect to chat1" + lifecycleEvent.getError());
                }
                // showReconnect lets a run of errors schedule at most one restart timer. OPENED
                // sets it back to true.
                if (showReconnect) {
                    showReconnect = !showReconnect;
                    if (reconnect && !reconnectSub.hasSubscriptions()) {
                        // Unlike the CLOSED timer, interval repeats every 4000 ms until cleared.
                        // If the socket never opens, each tick at 4 s, 8 s, 12 s and so on calls
                        // reconnect() and requests a new session.
                        reconnectSub.add(rx.Observable
                                .interval(4000, TimeUnit.MILLISECONDS)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(this::onRestartTimer, throwable -> Timber.e(throwable, "error while restarting activity")));
                    }
                }
                break;

        }
    }

    private void loadHistoryOnOpen(ChatHistoryResponse chatHistoryResponse) {
        // Same rebuild as loadInitialHistory, run after each OPENED event.
        messageList = chatHistoryResponse.getChatHistories();
        mMessageAdapter = new MessageListAdapter(endpointChatService, getActivity(), messageList, picture, chatName);
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.scrollToPosition(0);
    }

    private void onLifecycleError(Throwable error) {
        connectStompSocket();
    }

    private void onStompMessage(app.socket.stomp.StompFrame stompMessage) {

            Timber.d("Stomp message global" + stompMessage.getBody());
            // onMessage changes the list; the notify and scroll below run again after it.
            ChatFragment.this.onMessage(stompMessage.getBody());

            mMessageAdapter.notifyDataSetChanged();
            mMessageRecycler.scrollToPosition(0);
    }

    private void onRestartTimer(Long aLong) {
        reconnect();
    }

    private void reconnect() {
        // The "null" token forces connectStompSocket into its session-request branch, so a new
        // token is fetched instead of reusing the old one.
        chatToken = "null";
        connectStompSocket();
    }

    @OnClick(R.id.button_chatbox_send)
    public void send(View view) {
        if (mStompClient != null && mStompClient.isConnected()) {
            DateTime now = new DateTime();
            // Z prints the zone offset without a colon, such as +0100.
            String dateFormatted = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").print(now);
            // Only the message text goes through JSONObject.quote, which adds quotes and escapes
            // it; the other fields are fixed literals or inserted as they are.
            String jsonRoom = "{\n    \"type\": \"TextChatMessage\",\n    \"createDate\": \"" + dateFormatted + "\",\n    \"messageUUID\": \"TextChatMessage\",\n    \"senderProfileName\": \"null\",\n    \"senderDeviceId\": \"null\",\n    \"recipientDeviceId\": \""
                    + conversationID + "\",\n    \"senderPresentationGroup\": \"CHILD_APP\",\n    \"message\": " + JSONObject.quote(chatBox.getText().toString()) + "\n}";
            // Text that is exactly empty, one space or two spaces is not sent; three spaces would
            // be.
            if (!chatBox.getText().toString().equals("") && !chatBox.getText().toString().equals(" ") && !chatBox.getText().toString().equals("  ")) {
                mStompClient.sendWithToken(chatDestination+".room." + conversationID + ".message", jsonRoom, this.chatToken).subscribe(aVoid -> Timber.d("stomp on send" + aVoid.toString()), throwable -> {
                    Timber.e(throwable, "Failed to subscribe");
                });

                // The box is cleared only when a message was sent, so skipped input stays visible.
                sentMessage = chatBox.getText().toString();
                chatBox.setText("");
            }
        } else if (mStompClient != null) {
            // This tap sends nothing; the user must tap again once the client is connected.
            mStompClient.connect();

        } else {
            Map<String, String> headers = new HashMap();
            headers.put("X-Authorization", this.chatToken);
            headers.put("heart-beat", "10000,10000");
            try {
                // The client is created but not connected here.
                mStompClient = CustomStomp.over(WebSocket.class, System.getProperty(CustomStomp.URL_PROPERTY, CustomStomp.DEFAULT_URL) + "/ws/websocket?token=" + chatToken, headers);
            } catch (Exception e) {
                Timber.e(e, "Stomp send error");
            }
        }
    }

    /**
     * There are three cases. A status update marks the matching messages DELIVERED and stops. A
     * CHILD_APP message is shown with a sound, marked SENT, and acknowledged with status "SENT".
     * Anything else is shown and acknowledged with "DELIVERED".
     */
    public void onMessage(final String data) {
        messageCursorSender = new MessageChat("", testUserNotME, false, 123L);
        // The placeholder built on the previous line is replaced at once by the parsed payload.
        messageCursorSender = new com.google.gson.Gson().fromJson(data, MessageChat.class);
        // createdAt is the local time of receipt, not a value taken from the payload.
        messageCursorSender.setCreatedAt(DateTime.now().getMillis());
        // This check comes before the type dispatch, so a status update with the blocking flag
        // also posts the event, with the message text and 0.
        if(messageCursorSender.isBlocking()){
            org.greenrobot.eventbus.EventBus.getDefault().post(new EnableParentBlockEventChat(messageCursorSender.getMessage(), 0));
        }
        // A status update only changes local state; no acknowledgement is sent back for it.
        if (messageCursorSender.getType() != null && messageCursorSender.getType().equals("MessageStatusUpdate")) {
            setMessageAsDelivered(messageCursorSender.getMessageUUID(), "DELIVERED");
            return;
        } else if (messageCursorSender.getSenderPresentationGroup() != null && messageCursorSender.getSenderPresentationGroup().equals("CHILD_APP")) {
            messageCursorReceiver = new MessageChat("", testUserMe, true, 423L);
            // The payload is parsed a second time so the list holds an object separate from
            // messageCursorSender.
            messageCursorReceiver = new com.google.gson.Gson().fromJson(data, MessageChat.class);
            messageCursorReceiver.setCreatedAt(DateTime.now().getMillis());
            if (messageCursorReceiver.getSenderPresentationGroup().equals("CHILD_APP")) {
                testUserNotME.setNickname("test");
                messageList.add(0, messageCursorReceiver);
                mMessageAdapter.notifyDataSetChanged();
                mMessageRecycler.scrollToPosition(0);
                onMessageReceived(0);
                // The default notification sound plays only for CHILD_APP messages.
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
                r.play();
            }
            if (messageCursorSender != null) {
                setMessageAsDelivered(messageCursorSender.getMessageUUID(), "SENT");
                // The acknowledgement is built by concatenation, reusing the messageUUID and
                // createDate from the received payload.
                String jsonRoom = "{\"type\":\"MessageStatusUpdate\",\"messageUUID\":\"" + messageCursorSender.getMessageUUID() + "\",\"createDate\":\"" + messageCursorSender.getCreateDate() + "\",\"status\":\"SENT\"}";
                mStompClient.sendWithToken(chatDestination+".room." + conversationID + ".message", jsonRoom, this.chatToken).subscribe(aVoid -> Timber.d("stomp on send" + aVoid.toString()), throwable -> {
                    Timber.e(throwable, "Failed to list rooms");
                });
            }
        } else {
            testUserNotME.setNickname("test");
            messageList.add(0, messageCursorSender);
            mMessageAdapter.notifyDataSetChanged();
            mMessageRecycler.scrollToPosition(0);
            onMessageReceived(0);
            // Other senders are acknowledged with DELIVERED, and their message object itself is
            // inserted into the list.
            String jsonRoom = "{\"type\":\"MessageStatusUpdate\",\"messageUUID\":\"" + messageCursorSender.getMessageUUID() + "\",\"createDate\":\"" + messageCursorSender.getCreateDate() + "\",\"status\":\"DELIVERED\"}";
            mStompClient.sendWithToken(chatDestination+".room." + conversationID + ".message", jsonRoom, this.chatToken).subscribe(aVoid -> Timber.d("stomp on send" + aVoid.toString()), throwable -> {
                Timber.e(throwable, "Failed to list rooms");
            });
        }
    }

    /**
     * Sets the given status on every message whose UUID matches, so duplicates are all updated,
     * and notifies once per match. With no match nothing changes.
     */
    private void setMessageAsDelivered(String messageUUID, String status) {
        for (MessageChat message : messageList) {
            if (message != null && message.getMessageUUID() != null && message.getMessageUUID().equals(messageUUID)) {
                message.status = status;
                mMessageAdapter.notifyDataSetChanged();
            }

        }

    }
}
