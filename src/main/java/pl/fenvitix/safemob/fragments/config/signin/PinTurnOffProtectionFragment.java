/*
 * Lets the user turn protection off by typing a four-digit PIN. When the field reaches four
 * characters, the keyboard is hidden, and finish hashes the entry with SHA-256 and compares it to
 * the hash stored under "pin" in shared preferences. A match posts a NoProtectionEvent, stores
 * protection_button as false, stops protection through configurationManager and finishes the host
 * activity; a mismatch shows an error on the field. Back removes this fragment from the activity's
 * fragment manager.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.util.Objects;

import timber.log.Timber;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.NoProtectionEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.models.OtpViewLocal;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceStateManager;

public class PinTurnOffProtectionFragment extends BaseFragment {
    public static final String TAG = PinTurnOffProtectionFragment.class.getSimpleName();

    @BindView(R.id.otp_view)
    public OtpViewLocal otpView;

    @OnClick(R.id.backButton)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Removes only this fragment with a new transaction instead of popping the back stack;
        // getActivity() must be non-null, so this works only while the fragment is attached.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    @Override
    public String getTitle() {
        return getString(R.string.sign_in_toolbar);
    }

    @Override
    public void showHint() {
        showHintDialog(getString(R.string.hint_create_pin));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppAnalytics.sendEvent(getContext(),"p_ustaw_pin", "text");
        View view = inflater.inflate(R.layout.fragment_config_pin_turn_off, container, false);
        // Binding must come before otpView is used below, because the field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        otpView.setItemBackgroundFilled(ContextCompat.getDrawable(getContext(), R.drawable.pin_item_background_rounded_filled));
        otpView.setItemBackgroundNotFilled(ContextCompat.getDrawable(getContext(), R.drawable.pin_item_background_rounded));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpView.addTextChangedListener(new TextWatcher() {
            // Set while a change is being handled, so a nested onTextChanged call triggered during
            // that handling skips the PIN check.
            public boolean ignoreChange = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears any wrong-PIN error as soon as the user starts editing, so the message
                // from checkPin lasts only until the next keystroke.
                otpView.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    ignoreChange = true;

                    // Only an exact length of four starts the check: typing 1, 2, 3 does nothing,
                    // the fourth digit triggers it, and deleting back to three digits does not.
                    if (otpView.getText().toString().length() == 4) {
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(imm).hideSoftInputFromWindow(otpView.getWindowToken(), 0);
                        }
                        finish();
                    }
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs the tap and re-checks the length before hashing; the snackbar branch covers any call
     * where the text is not exactly four characters.
     */
    private void finish() {
        AppAnalytics.sendEvent(getContext(),"p_ustaw_pin_button_ustaw_pin", "text");
        if (otpView.getText().toString().length() == 4) {
            checkPin();
        } else {
            showSnackBar(getString(R.string.pin_hint));
        }
    }

    private void notifyParentOff() {
        eventBus.post(new NoProtectionEvent());
    }

    private void setLineColor(OtpViewLocal otpView) {
        // A negative attribute id matches views where that state is absent, so the first row
        // covers filled cells and the second covers empty ones.
        int[][] states = new int[][]{
                new int[]{R.attr.state_filled}, // filled
                new int[]{-R.attr.state_filled}, // not filled
        };

        int[] colors = new int[]{
                Color.parseColor("#5E2E8F"), // Color of a filled item's line
                Color.parseColor("#E5E5E5")  // Color of an empty item's line
        };
        int[] uniformColors = new int[]{
                Color.parseColor("#149370"), // Color of a filled item's line
                Color.parseColor("#149370")  // Color of an empty item's line
        };

        // When isBSF is true, filled and empty lines get different colors; otherwise both states
        // share one color.
        ColorStateList colorStateList = new ColorStateList(states, DeviceStateManager.isBSF() ? colors : uniformColors);
        otpView.setLineColor(colorStateList);
    }

    private void checkPin() {
        // Guava's SHA-256 of the UTF-8 bytes, rendered as 64 lowercase hex characters; the stored
        // value must be in the same form for the comparison to succeed.
        String enteredPinHash = Hashing.sha256().hashString(otpView.getText().toString(), Charsets.UTF_8).toString();
        // With nothing stored, the default empty string can never equal a 64-character hash, so
        // every entry is rejected.
        String storedPinHash = sharedPreferences.getString("pin", "");

        if (storedPinHash.equals(enteredPinHash)) {
            Timber.d("protection off, pin entered");
            // On a match, the steps run in this order: post the event, record protection_button as
            // false, stop protection, then close the whole host activity, not just this fragment.
            notifyParentOff();
            sharedPreferences.edit().putBoolean("protection_button", false).apply();
            configurationManager.stopProtection();
            getActivity().finish();
        } else {
            // A mismatch leaves the four digits in place and shows the error on the field; the
            // next edit clears it.
            otpView.setError(getString(R.string.pin_err));
        }
    }
}
