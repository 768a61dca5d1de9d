/*
 * Shows a block screen whose title and subtitle come either from a stored message or from the
 * minutes value passed in the arguments, and takes a typed chat message where other variants take
 * a PIN. onCreate injects dependencies and reads "left" before onCreateView builds the text.
 * Sending a non-empty message opens ChatActivity in a cleared task and resets the chat block flags
 * in shared preferences. Stopping the screen also marks the block as not running.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class PinParentBlockFragmentChat extends PinParentBlockFragment {
    private static final String TAG = PinParentBlockFragmentChat.class.getSimpleName();

    @Inject
    public ApplicationProviderManager applicationProviderManager;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public DayManager dayManager;

    @BindView(R.id.pin_button)
    public Button finishTemporary;
    @BindView(R.id.chat_entry)
    public EditText chatEntry;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.subTitle)
    public TextView subTitleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_pin_from_chat, container, false);
        ButterKnife.bind(this, view);
        // The key passed here is the one finishTemporary later removes, "strictMSG_" + "CHAT".
        // message is tested right after this call.
        initUI("strictMSG_CHAT");
        if (message != null) {
            titleView.setText("");
            subTitleView.setText(message);
            subTitleView.setTextSize(18F);
        } else {
            // With left = 15 the title reads the parent_permit string, a space, then "15m".
            // Arguments that lack the "left" key give 0.
            titleView.setText(getString(R.string.parent_permit) + " " + left + "m");
            subTitleView.setText(getString(R.string.limit_exceed));

        }
        return view;
    }

    @OnClick(R.id.button_chatbox_send)
    public void send() {
        finishTemporary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and argument reading happen here. onCreate runs before onCreateView, so the
        // managers and left are ready when the text is built.
        App.getInstance().getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            left = args.getInt("left");
        }
    }

    @Override
    public void onStop() {
        // The flag is cleared before super.onStop, so it drops whenever the screen stops, whether
        // or not a message was sent.
        sharedPreferences.edit().putBoolean("parentalBlockRunning", false).apply();
        super.onStop();
    }

    /**
     * Replaces the parent's behaviour without calling super. Any non-empty text passes, even a
     * single space. Empty text only sets the pin_err error on the field and leaves every flag as
     * it was.
     */
    @Override
    public void finishTemporary() {
        if (!chatEntry.getText().toString().isEmpty()) {
            hideSoftKeyboard();
            // The chat name is always the fixed string "test". The device id comes from this
            // class's own configurationManager field.
            showChatActivity(configurationManager.getDeviceId(), "test", chatEntry.getText().toString());
            sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT_CHAT", false).apply();
            sharedPreferences.edit().remove("strictMSG_" + "CHAT").apply();
            sharedPreferences.edit().putBoolean("parentalBlockRunning", false).apply();
        } else {
            chatEntry.setError(getString(R.string.pin_err));
        }
    }

    public void showChatActivity(String deviceId, String chatName, String text) {

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        Bundle bundle = new Bundle();
        // CLEAR_TASK works only together with NEW_TASK. It empties the task ChatActivity is
        // started into before launching it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        bundle.putString("DEVICE_ID_KEY", deviceId);
        bundle.putString("chatName", chatName);
        bundle.putString("text", text);

        intent.putExtras(bundle);
        startActivity(intent);

    }
}
