/*
 * Lock screen shown while a parent's block is active. Entering the stored four-digit PIN grants
 * fifteen more minutes of access time; the screen also offers SOS, chat, call and SMS actions.
 * Typing the fourth digit hashes the entry with SHA-256, compares it with the "pin" hash saved by
 * PinFragment and, on a match, clicks the finish button. That click updates GlobalAccessTime,
 * sends the configuration, clears the block flags and finishes the activity. While
 * BLOCKED_BY_PARENT is set, leaving the screen relaunches BlockingActivity unless isSosRunning is
 * set. onCreate runs the app component's inject on this fragment and reads left from the
 * arguments.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.poovam.pinedittextfield.SquarePinField;

import timber.log.Timber;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class PinParentBlockFragment extends BaseFragment {


    private static final String TAG = PinParentBlockFragment.class.getSimpleName();
    /**
     * Minutes left, read from the "left" argument (0 when absent). It is shown in the title and
     * passed to BlockingActivity.
     */
    public int left;
    /**
     * Loaded by initUI from the preference named by its key; an empty string when that preference
     * is missing.
     */
    public String message;
    /**
     * Set by the SOS and SMS buttons so that onPause, onStop and onDestroyView skip relaunching
     * BlockingActivity. Cleared again when the screen is back in front.
     */
    public boolean isSosRunning;


    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.subTitle)
    public TextView subTitleView;

    @BindView(R.id.pin_button)
    public Button finishTemporary;

    @BindView(R.id.squareFieldPin)
    public SquarePinField pinEntryView;
    /**
     * Comes from the constructor, or from getContext in onCreate when none was given. It is used
     * for system services, broadcasts and starting activities.
     */
    public Context context;
    public ConfigurationManager configurationManager;
    public TimeMonitor timeMonitor;

    public ApplicationProviderManager applicationProviderManager;

    public DayManager dayManager;

    public NetworkStateManager networkStateManager;

    /**
     * Moves focus to v first, then hides the soft keyboard for view's window.
     */
    public static void hideKeyboard(Context context, View view, View v) {
        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void onFinishClicked(View view) {
        finishTemporary();
    }

    /**
     * Clearing BLOCKED_BY_PARENT before the activity finishes stops onPause, onStop and
     * onDestroyView from relaunching BlockingActivity. apply updates the in-memory values at once
     * and writes to disk later.
     */
    public void editSharedPreferences() {
        sharedPreferences.edit()
                .putBoolean("BLOCKED_BY_PARENT", false)
                .apply();

        sharedPreferences.edit()
                .putBoolean("parentalBlockRunning", false)
                .apply();

    }

    public void finishTemporary() {

        // A missing field, missing text or empty text returns quietly. A wrong PIN also does
        // nothing here, because the text watcher shows the error toast.
        if (pinEntryView == null) {
            return;
        }

        if (pinEntryView.getText() == null) {
            return;
        }

        String enteredPin = pinEntryView.getText().toString();

        if (enteredPin.isEmpty()) {
            return;
        }

        if (pinEntryView.getText().toString().length() == 4) {

            hideSoftKeyboard();

            String enteredPinHash = com.google.common.hash.Hashing.sha256().hashString(pinEntryView.getText().toString(), com.google.common.base.Charsets.UTF_8).toString();
            // When no PIN is stored the default is the text "null". A 64-character hex hash never
            // equals it, so nothing unlocks.
            String pinHash = sharedPreferences.getString("pin", "null");
            if (enteredPinHash.equals(pinHash)) {

                // Today's index is used to pick the entry in the per-day list.
                int today = DeviceInfo.todayInt();
                int seconds;

                // with a per-day configuration extend today's entry, otherwise the single global one
                if (configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime().size() >= 7) {

                    // Adds 900 seconds, which is 15 minutes; for example a duration of 3600
                    // becomes 4500.
                    seconds = configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime().get(today).getDuration();

                    configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime().get(today).setDuration(seconds + 900);

                } else {

                    // With fewer than seven entries, index 0 is treated as the single global
                    // allowance.
                    seconds = configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime().get(0).getDuration();

                    configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime().get(0).setDuration(seconds + 900);

                }

                // Sends the changed configuration; the local change alone is not sent anywhere.
                configurationManager.sendConfiguration();

                editSharedPreferences();

                if (getActivity() != null) {
                    Timber.i("getActivity finish: system");
                    // Finishes only if the fragment is still attached to an activity.
                    getActivity().finish();
                }
            }
        }
    }

    public void initUI(String messageKey) {
        message = sharedPreferences.getString(messageKey, "");
        finishTemporary.setOnClickListener(this::onFinishClicked);
        // Any earlier SOS or SMS state is reset so that leaving the screen relaunches the block
        // again.
        isSosRunning = false;

        // On phones the title's layout params are replaced with wrap-content and zero margins.
        if (!DeviceInfo.isTablet(getContext())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            titleView.setLayoutParams(params);
        }

        pinEntryView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                Timber.d("test" + s + " " + start + " " + before + " " + count);

                // start is 3 and count above 0 when the fourth digit is typed, so the comparison
                // runs once the field is full; deleting the fourth digit compares nothing.
                if (start == 3 && count > 0) {
                    // Hashes the CharSequence itself, so the result matches PinFragment's hash of
                    // the same four digits.
                    String enteredPinHash = com.google.common.hash.Hashing.sha256().hashString(s, com.google.common.base.Charsets.UTF_8).toString();
                    String pinHash = sharedPreferences.getString("pin", "null");

                    if (enteredPinHash.equals(pinHash)) {
                        Timber.d("test hide key" + s + " " + start + " " + before + " " + count);

                        // Focus moves off the PIN field before the keyboard is hidden. callOnClick
                        // then runs finishTemporary, which checks the length and the hash again
                        // before unlocking.
                        finishTemporary.requestFocus();

                        if (context != null) {
                            InputMethodManager inputManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(pinEntryView.getWindowToken(), 0);
                        }

                        finishTemporary.callOnClick();

                    }
                    else {
                        try {
                            // A wrong PIN shows a long toast at the top of the screen; any
                            // exception while building it is only logged.
                            Toast toast = Toast.makeText(context, getString(R.string.pin_err), Toast.LENGTH_LONG);
                            View view = toast.getView();
                            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
                            // Text toasts have no view of their own from Android 11 on; they are
                            // shown unstyled.
                            if (view != null) {
                                TextView text = view.findViewById(android.R.id.message);
                                text.setTextColor(ContextCompat.getColor(context, R.color.switch_red));
                            }
                            toast.show();
                        }
                        catch (Exception e) {
                            Timber.e(e, "Failed to display toast");
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick(R.id.callSosImg)
    public void onSosClickImg() {
        // The flag is set before the broadcast so that the pause that follows does not bring
        // BlockingActivity back over the panic flow.
        isSosRunning = true;
        Intent intent = new Intent(context, PanicReceiver.class);
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onPause() {
        // While the block flag is set, leaving this screen brings BlockingActivity back, unless an
        // SOS or SMS action was started. The same check runs in onStop and onDestroyView.
        if (sharedPreferences.getBoolean("BLOCKED_BY_PARENT", false) && !isSosRunning) {
            launchBlockingActivityParent(null, null, false, false);
        }
        super.onPause();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an activity. The activity is
     * opened with type "parent" and the current left. Every call in this class passes null for
     * both objects and false for both flags, and a failure to start is only logged.
     */
    private void launchBlockingActivityParent(Application application,
                                              String message,
                                              boolean isPinForced,
                                              boolean isVipApp) {

        try {
            Timber.i("launchBlockingActivityParent: ");
            Timber.i("launchBlockingActivity: " + isPinForced + " - " + isVipApp);
            Intent intent = new Intent(context, BlockingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "parent");
            intent.putExtra("left", left);
            intent.putExtra("message_key", message);
            intent.putExtra("lock_pin_key", isPinForced);
            intent.putExtra("lock_pin_superior_key", isVipApp);
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Failed to start Blocking activity");
        }
    }



    @Override
    public String getTitle() {
        return getString(R.string.sign_in_toolbar);
    }

    @Override
    public void onBackPressed() {
        // Back press performs no navigation here; the result of getActivity is discarded.
        getActivity();
    }

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment.
     * context is then filled in onCreate.
     */
    public PinParentBlockFragment() {

    }

    public PinParentBlockFragment(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().getAppComponent().inject(this);

        Bundle args = getArguments();
        if (context == null) {
            context = this.getContext();
        }

        if (args != null) {
            left = args.getInt("left");
        }

    }

    /**
     * Empty Animation used only so that an entering transition has an object whose duration can be
     * set to zero.
     */
    public class NoneAnimation extends Animation {
        private NoneAnimation() {
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        // Entering appears at once with zero duration; exit animations are left unchanged.
        if (enter) {
            if (anim == null) {
                anim = new NoneAnimation();
            }
            anim.setDuration(0);
        }

        return anim;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_config_pin_parent, container, false);
        ButterKnife.bind(this, view);
        // The message is read from the "strictMSG" preference.
        initUI("strictMSG");
        // With left = 15 the title reads the parent_permit text followed by " 15m".
        titleView.setText(getString(R.string.parent_permit) + " " + left + "m");
        subTitleView.setText(getString(R.string.limit_exceed));
        return view;
    }

    @Override
    public void onStop() {

        // Same relaunch check as onPause.
        if (sharedPreferences.getBoolean("BLOCKED_BY_PARENT", false) && !isSosRunning) {
            launchBlockingActivityParent(null, null, false, false);
        }

        // Cleared on every stop and set again in onResume, so it is true only between resume and
        // stop.
        sharedPreferences.edit()
                .putBoolean("parentalBlockRunning", false)
                .apply();
        super.onStop();
    }

    @Override
    public void onDestroyView() {

        if (sharedPreferences.getBoolean("BLOCKED_BY_PARENT", false) && !isSosRunning) {
            launchBlockingActivityParent(null, null, false, false);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in front after an SOS or SMS action: leaving again brings BlockingActivity back.
        isSosRunning = false;

        sharedPreferences.edit()
                .putBoolean("parentalBlockRunning", true)
                .apply();

    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    public String getDefaultDialerPackage() {

        // From API 23 the default dialer comes from TelecomManager; older versions get a fixed
        // package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            String dialerPackage = telecomManager.getDefaultDialerPackage();
            Timber.d("Default: " + dialerPackage);
            return dialerPackage;
        } else {
            return "com.google.android.dialer";
        }


    }

    public String getDefaultSMSPackage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Can return null when no default SMS app is set, which runSMSIntent checks for.
            return Telephony.Sms.getDefaultSmsPackage(context);

        } else {
            return "com.android.sms";
        }


    }

    @OnClick(R.id.ruChatBtn)
    public void runChatIntent() {

        Timber.d("no saved 9 null");

        // Opens ChatActivity with this device's id, the text "null" for the chat fields and
        // IS_ACTIVE set to false.
        Intent intent = new Intent(context, ChatActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_ID_KEY", deviceId);
        bundle.putString("chatToken", "null");
        bundle.putString("chatSource", "null");
        bundle.putString("chatDestination", "null");
        bundle.putString("chatName", "null");
        bundle.putBoolean("IS_ACTIVE", false);
        bundle.putString("imageUUID", "null");
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @OnClick(R.id.callBtn)
    public void runCallIntent() {

        // Dials the configuration's primary number.
        String phoneNumberString = "tel:" + configurationManager.getPrimaryMsisdn();

        try {
            // Calls only on phone-capable devices, and returns without calling when CALL_PHONE is
            // not granted. Any exception is logged.
            if (DeviceStateManager.isPhone(context)) {
                Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumberString));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;

                }
                startActivity(phoneIntent);
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to call without permission");
        }

    }

    @OnClick(R.id.smsBtnImg)
    public void runSMSIntent() {
        // The flag is set before launching so that leaving for the SMS app does not relaunch
        // BlockingActivity. The default SMS app opens addressed to the primary number with a
        // one-space body.
        isSosRunning = true;
        if (context != null && getDefaultSMSPackage() != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(getDefaultSMSPackage());
            intent.setData(Uri.parse("smsto:" + configurationManager.getPrimaryMsisdn()));
            intent.putExtra("sms_body", " ");
            context.startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Moves focus to the finish button and hides the keyboard when the view is created.
        hideKeyboard(context, pinEntryView, finishTemporary);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showHint() {
        // Shows the same hint text as the PIN creation screen.
        showHintDialog(getString(R.string.hint_create_pin));
    }


    @Override
    public String getToolbarTitle() {
        return "";
    }
}
