/*
 * Lets the user create a four-digit PIN and registers it with the back end. The entry field
 * switches the finish button to its active drawable once four digits are typed. Finishing hashes
 * the PIN with SHA-256, sends the hash with the current time to endpointService.setPin and stores
 * the same hash under "pin" in sharedPreferences. The set-PIN status then decides the next step: a
 * wrong-auth snackbar, an outdated dialog whose OK button calls getPinHashed, or, on success,
 * saving the login state and replacing the current activity with HomeActivity. The PIN hash result
 * arrives later as a ResponseGetPinSuccessEvent.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import org.joda.time.DateTime;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.models.OtpViewLocal;
import pl.fenvitix.safemob.models.network.AuthStatusResponse;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceStateManager;

public class PinFragment extends BaseFragment {

    private static final String TAG = PinFragment.class.getSimpleName();

    @BindView(R.id.pin_button)
    public Button finishButton;

    @BindView(R.id.otp_view)
    public OtpViewLocal otpView;

    @BindView(R.id.progress_view_tutorial)
    public ProgressBar progressViewTutorial;

    /**
     * EventBus subscriber for the PIN hash result. The response is observed on the Android main
     * thread. onErrorReturn turns an error into a fallback GetPinHashResponse, and that fallback
     * still reaches onPinHashSuccess, so it goes through the same status check as a real reply.
     */
    @Subscribe
    public void onEventMainThread(ResponseGetPinSuccessEvent<GetPinHashResponse> responseEvent) {
        Timber.d("GetPinHashResponse received");
        responseEvent.getResponse()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(this::onPinHashError)
                .subscribe(this::onPinHashSuccess, this::onPinHashFailure);
    }

    /**
     * Method with logic being executed after pin hash retrieval has
     * ended with success
     */
    private void onPinHashSuccess(GetPinHashResponse getPinHashResponse) {
        onSuccess(getPinHashResponse);
    }

    /**
     * Method with logic being executed after pin hash retrieval
     * has ended with failure
     */
    private void onPinHashFailure(Throwable throwable) {
        onErrorReturnGetPinHashed(throwable);
    }

    /**
     * Method with logic being executed after error from back-end was returned
     */
    private GetPinHashResponse onPinHashError(Throwable throwable) {
        return onErrorReturnGetPinHashed(throwable);
    }

    /**
     * Method for retrieving PIN hash from the back-end
     */
    private void getPinHashed() {
        getPinHashedBase();
    }

    /**
     * Builds an AuthStatusResponse holding the generic network error text, logs the throwable and
     * shows the error hint snackbar.
     */
    private AuthStatusResponse onErrorReturn(Throwable throwable) {
        String message = getString(R.string.error_unknow_network_error);
        AuthStatusResponse authStatusResponse = new AuthStatusResponse(message);
        Timber.e(throwable, message);
        showSnackBar(getString(R.string.hint_error));
        return authStatusResponse;
    }

    /**
     * Shared by onPinHashError and onPinHashFailure, so the user sees the same error hint on
     * either path. The returned response carries the generic network error text as its message.
     */
    private GetPinHashResponse onErrorReturnGetPinHashed(Throwable throwable) {
        String message = getString(R.string.error_unknow_network_error);
        GetPinHashResponse getPinHashResponse = new GetPinHashResponse(message);
        Timber.e(throwable, message);
        showSnackBar(getString(R.string.hint_error));
        return getPinHashResponse;
    }

    private void onSuccess(GetPinHashResponse getPinHashResponse) {
        Timber.d("Got Pin hash respones");
        Timber.d("Response: " + getPinHashResponse.getStatus());
        // Only "WRONG_AUTH" produces feedback; any other status is just logged.
        if (getPinHashResponse.getStatus().equals("WRONG_AUTH")) {
            showSnackBar(getString(R.string.hint_wrong_auth));
        }
    }

    private void onFinishClicked(View view) {
        finish();
    }

    private void finish() {
        AppAnalytics.sendEvent(getContext(), "p_ustaw_pin_button_ustaw_pin", "text");
        // The PIN must have exactly four characters; any other length shows the PIN hint and sends
        // nothing.
        if (otpView.getText().toString().length() == 4) {

            hideSoftKeyboard();

            // Guava's SHA-256 of the UTF-8 text, as a 64-character hex string.
            // PinParentBlockFragment hashes its entry the same way, so the two hashes can be
            // compared with equals.
            String hash = com.google.common.hash.Hashing.sha256().hashString(otpView.getText().toString(), com.google.common.base.Charsets.UTF_8).toString();

            // The request runs asynchronously, so the hash is stored on the next line without
            // waiting for the back end's answer.
            sendPinToBackend(hash);

            serializePinToShared(hash);

            AppAnalytics.sendEvent(getContext(), "rej_PIN", "text");
        } else {
            showSnackBar(getString(R.string.pin_hint));
        }
    }

    private void sendPinToBackend(String hash) {
        // Current local time, formatted with the inherited dateTimeFormatter, goes to the back end
        // along with the hash.
        DateTime localDateTime = new DateTime();

        String date = dateTimeFormatter.print(localDateTime);

        // The call subscribes on the io scheduler and delivers on the main thread, because
        // handleSetPinResponse touches views and preferences. A failure is turned into an
        // AuthStatusResponse and passed to the same handler; the second subscribe callback only
        // logs errors raised after that point.
        endpointService.setPin(hash, date)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorReturn(throwable -> {
                    String message = "setpin  error ";
                    AuthStatusResponse authStatusResponse = new AuthStatusResponse(message);
                    Timber.e(throwable, message);
                    return authStatusResponse;
                })
                .subscribe(
                        this::handleSetPinResponse,
                        throwable -> Timber.e(throwable, "setpin error")
                );
    }

    private void serializePinToShared(String hash) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "pin" is the key that PinParentBlockFragment reads to check the entered PIN; apply
        // writes the value to disk in the background.
        editor.putString("pin", hash);
        editor.apply();
    }

    private void setLineColor(OtpViewLocal otpView) {
        // ColorStateList picks the first matching state set: filled cells get the purple line and
        // all other cells the light grey one.
        int states[][] = {{R.attr.state_filled}, {-R.attr.state_filled}};
        int colors[] = {Color.parseColor("#5E2E8F"), Color.parseColor("#E5E5E5")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        otpView.setLineColor(colorStateList);
    }

    private void showOutdatedDialog() {
        // The dialog is built only while the fragment is attached to an activity, because it needs
        // that activity as its context.
        if (getActivity() != null && isAdded()) {
            new AlertDialog.Builder(getActivity(), R.style.safemob_dialog)

                    .setMessage(getResources().getString(R.string.pin_dialog_message))
                    .setTitle(getResources().getString(R.string.pin_dialog_title))

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPinHashed();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Handles the back-end response to setting the PIN
     */
    private void handleSetPinResponse(AuthStatusResponse authStatusResponse) {
        Timber.d("setpin: %s", authStatusResponse.getStatus());

        // Statuses other than the three cases below are only logged.
        switch (authStatusResponse.getStatus()) {
            case "WRONG_AUTH":
                showSnackBar(getString(R.string.hint_wrong_auth));
                break;
            case "OUTDATED":
                showOutdatedDialog();
                break;
            case "SUCCESS":

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // On success the login flag and APP_STATUS 2 are saved before the screen is left.
                editor.putBoolean("log_state", true);
                editor.putInt("APP_STATUS", 2);
                editor.apply();

                if (getActivity() != null) {

                    AppAnalytics.sendEvent(getContext(), "SET_PIN_AUTH", "text");
                    // Finishes the hosting activity and starts HomeActivity with the boolean extra
                    // enter_from_pin_creation set to true.
                    getActivity().finish();
                    Intent i = new Intent(getActivity(), HomeActivity.class);
                    i.putExtra("pl.fenvitix.enter_from_pin_creation", true);
                    startActivity(i);
                }

                break;

        }

    }

    @Override
    public String getTitle() {
        return getString(R.string.sign_in_toolbar);
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back press only logs the stored login and performs no navigation in this override.
            Timber.d("Back pressed: " + sharedPreferences.getString("login", null));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An analytics event is sent each time the view is created.
        AppAnalytics.sendEvent(getContext(), "p_ustaw_pin", "text");


        View view = inflater.inflate(R.layout.fragment_config_pin_create, container, false);
        ButterKnife.bind(this, view);

        progressViewTutorial.setProgress(100);

        otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears any error shown on the field before each edit.
                otpView.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than three characters means the PIN is complete. At that point the keyboard
                // is hidden and the finish button gets its active drawable;
                // DeviceStateManager.isBSF chooses which set of drawables is used.
                if (otpView.getText().toString().length() > 3) {
                    // Hide keyboard
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(otpView.getWindowToken(), 0);
                    }
                    finishButton.setBackground(ContextCompat.getDrawable(getContext(), (DeviceStateManager.isBSF()) ? R.drawable.btn_next_active_play : R.drawable.button_background_filled));
                } else {
                    // Fewer than four characters restores the inactive drawable, including after a
                    // digit is deleted.
                    finishButton.setBackground(ContextCompat.getDrawable(getContext(), (DeviceStateManager.isBSF()) ? R.drawable.btn_next_unactive : R.drawable.button_background_white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Separate backgrounds for filled and empty cells of the PIN field.
        otpView.setItemBackgroundFilled(ContextCompat.getDrawable(getContext(),
                R.drawable.pin_item_background_rounded_filled));

        otpView.setItemBackgroundNotFilled(ContextCompat.getDrawable(getContext(),
                R.drawable.pin_item_background_rounded));

        // Tapping the button runs finish, which checks the length and sends the PIN.
        finishButton.setOnClickListener(this::onFinishClicked);

        return view;
    }

    @Override
    public void showHint() {
        showHintDialog(getString(R.string.hint_create_pin));
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }
}
