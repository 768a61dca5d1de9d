/*
 * Base for welcome-flow fragments that fetch account data after sign-in and turn server replies
 * into navigation or stored settings. handleSuccessSignIn starts the chain through
 * createContentProviders, which shows a progress snackbar, asks for contact permissions, requests
 * the configuration and asks for the PIN hash. Replies for the PIN hash, e-mails and MSISDNs
 * arrive as EventBus events carrying an Observable. Each is observed on the main thread, with
 * upstream failures mapped to an "ERROR" response, and its subscription is kept in subscriptions
 * until onDestroy cancels them. A "SUCCESS" PIN reply stores the login state and opens
 * HomeActivity, while "NO_PIN" shows PinFragment.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.events.restResponse.ResponseGetConfigSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetEmailsSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetMsisdnsSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinFragment;
import pl.fenvitix.safemob.models.Email;
import pl.fenvitix.safemob.models.Msisdn;
import pl.fenvitix.safemob.models.network.GetConfigurationResponse;
import pl.fenvitix.safemob.models.network.GetEmailsResponse;
import pl.fenvitix.safemob.models.network.GetMsisdnsResponse;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceStateManager;

public abstract class BaseWelcomeFragment extends BaseFragment {


    public static final String TAG = BaseWelcomeFragment.class.getSimpleName();

    /**
     * Holds every response subscription made by the event handlers. After onDestroy unsubscribes
     * it, RxJava's CompositeSubscription unsubscribes any subscription added later straight away,
     * so late events do no work.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Callback run when the user taps the retry action of the connection-error snackbar.
     */
    public interface RetryFunc {
        void retry();
    }

    /**
     * Called by EventBus for a PIN-hash reply. Because onErrorReturn turns a failed response
     * stream into an "ERROR" response, network failures do not reach the error callback; they
     * reach handlePinHashResponse as "ERROR" after handlePinHashError has shown the snackbar.
     */
    @Subscribe
    public void onEvent(ResponseGetPinSuccessEvent<GetPinHashResponse> event) {
        Timber.d("GetPinHashResponse received");
        subscriptions.add(event.getResponse().observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(this::handlePinHashError)
                .subscribe(this::handlePinHashResponse,
                        error -> Timber.e(error, "ResponseGetPinSuccessEvent error")));
    }

    private GetPinHashResponse handlePinHashError(Throwable error) {
        GetPinHashResponse res = new GetPinHashResponse("ERROR");
        showSnackBar(getString(R.string.error_unknow_network_error));
        Timber.e(error, "error");
        return res;
    }

    /**
     * Routes on the status string. "ERROR" is only logged, since the snackbar was already shown,
     * and "NO_PIN" opens PIN creation and reports an analytics event. "SUCCESS" logs in with the
     * hashed PIN, and any other status is shown to the user as the snackbar text itself.
     */
    private void handlePinHashResponse(GetPinHashResponse response) {
        Timber.d("Got Pin hash respones");
        Timber.d("Response: " + response.getStatus());
        switch (response.getStatus()) {
            case "ERROR":
                Timber.d("error logging in");
                break;
            case "NO_PIN":
                showNewPin();
                AppAnalytics.sendEvent(getContext(), "rej_PIN_ekran", "text");
                break;
            case "SUCCESS":
                logInWithPin(response.getPinHashed());
                break;
            default:
                showSnackBar(response.getStatus());
                break;
        }
    }

    /**
     * Replaces whatever is in R.id.container with a new PinFragment, and does nothing once
     * getActivity returns null.
     */
    public void showNewPin() {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = new PinFragment();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * The logged-in flag, APP_STATUS 2 and the PIN are saved before the activity check, so the
     * preferences change even when the fragment is already detached. apply updates memory at once
     * and writes to disk in the background.
     */
    public void logInWithPin(String pin) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean("log_state", true)
                .putInt("APP_STATUS", 2)
                .putString("pin", pin)
                .apply();
        if (getActivity() != null) {
            // Finishes the welcome activity and starts HomeActivity in a new task, with the PIN as
            // the "pin" extra.
            Intent homeActivityIntent = new Intent(getActivity(), HomeActivity.class);
            homeActivityIntent.putExtra("pin", pin);
            homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().finish();
            startActivity(homeActivityIntent);
        }
    }

    /**
     * Shows an indefinite no-connection snackbar whose red retry action calls retryFunc. Returns
     * true when nothing could be shown because the view or activity is gone, and false when the
     * snackbar is on screen.
     */
    public boolean showSnackBarConnectionError(RetryFunc retryFunc) {
        @Nullable View root = getView();
        if (root == null) {
            return true;
        }

        if (getActivity() == null) {
            return true;
        }

        Snackbar snackbar = Snackbar.make(root, getString(R.string.error_no_network_connection), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.retry), v -> retryFunc.retry());
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
        snackbar.getView();
        return false;
    }

    /**
     * Called by EventBus for an e-mail reply; failures become an "ERROR" response, which
     * processEmails only logs.
     */
    @Subscribe
    public void onEvent(ResponseGetEmailsSuccessEvent<GetEmailsResponse> event) {
        subscriptions.add(event.getResponse().observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(this::handleEmailsError)
                .subscribe(this::processEmails,
                        error -> Timber.e(error, "wrong email values")));
    }

    /**
     * Same pattern for the MSISDN reply; a failure is logged and then handled as an "ERROR"
     * status.
     */
    @Subscribe
    public void onEvent(ResponseGetMsisdnsSuccessEvent<GetMsisdnsResponse> event) {
        subscriptions.add(event.getResponse().observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(this::handleMsisdnsError)
                .subscribe(this::processMsisdns,
                        error -> Timber.e(error, "ResponseGetMsisdnsSuccessEvent error")));
    }


    private GetMsisdnsResponse handleMsisdnsError(Throwable error) {
        Timber.e(error, getString(R.string.error_unknow_network_error));
        return new GetMsisdnsResponse("ERROR");
    }

    private GetEmailsResponse handleEmailsError(Throwable error) {
        Timber.d("Getting email error");
        Timber.e(error, getString(R.string.error_unknow_network_error));
        return new GetEmailsResponse("ERROR");
    }

    /**
     * Runs only on devices that DeviceStateManager treats as phones, on API 23 or later, and asks
     * for both contact permissions when either one is missing. The result comes back to the
     * fragment's permission callback with request code 9998. It always returns an empty list so it
     * can serve as the Callable in createContentProviders.
     */
    private List requestContactPermissions() {
        if (DeviceStateManager.isPhone(getContext()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) ||
                    getContext().checkSelfPermission(Manifest.permission.WRITE_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS},
                        9998);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Requests the configuration for this device id on the io scheduler. On success it posts the
     * reply to the default EventBus as a ResponseGetConfigSuccessEvent wrapping
     * Observable.just(response); failures are only logged.
     */
    private void getConfiguration() {
        Timber.d("getConfiguration 1");
        endpointService.getConfiguration(configurationManager.getDeviceId())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    ResponseGetConfigSuccessEvent<GetConfigurationResponse> event = new ResponseGetConfigSuccessEvent<>();
                    event.setResponse(Observable.just(response));
                    EventBus.getDefault().post(event);
                }, error -> {
                    Timber.e(error, "get Configuration error");
                });
    }

    /**
     * Applies a "SUCCESS" reply. Each entry named "PRIMARY" or "SECONDARY" is stored in list
     * order, so a repeated name makes its setter run once per entry. Other names, a null list and
     * any other status only produce a log line.
     */
    private void processMsisdns(GetMsisdnsResponse response) {
        switch (response.getStatus()) {
            case "SUCCESS":
                Timber.d(response.getStatus());
                if (response.getMsisdn() != null) {
                    for (Msisdn msisdn : response.getMsisdn()) {
                        if ("PRIMARY".equals(msisdn.getName())) {
                            configurationManager.setPrimaryMsisdn(msisdn.getValue(), msisdn.getName());
                        } else {
                            if ("SECONDARY".equals(msisdn.getName())) {
                                configurationManager.setSecondaryMsisdn(msisdn.getValue());
                            }
                        }
                    }
                }
                break;
            default:
                Timber.d(response.getStatus());
                break;
        }
    }

    /**
     * Same handling as processMsisdns, for e-mail addresses; here the primary setter takes only
     * the value.
     */
    private void processEmails(GetEmailsResponse response) {
        switch (response.getStatus()) {
            case "SUCCESS":
                Timber.d(response.getStatus());
                if (response.getEmail() != null) {
                    for (Email email : response.getEmail()) {
                        if ("PRIMARY".equals(email.getName())) {
                            configurationManager.setPrimaryEmail(email.getValue());
                        } else {
                            if ("SECONDARY".equals(email.getName())) {
                                configurationManager.setSecondaryEmail(email.getValue());
                            }
                        }
                    }
                }
                break;
            default:
                Timber.d(response.getStatus());
                break;
        }
    }

    /**
     * Order: progress snackbar, contact permission request, configuration request, then PIN-hash
     * request. fromCallable without a scheduler runs requestContactPermissions on the calling
     * thread as soon as subscribe is called.
     */
    public void createContentProviders() {
        showSnackBar(getString(R.string.login_get_config));
        Observable.fromCallable(this::requestContactPermissions).subscribe();
        getConfiguration();
        getPinHashed();
    }

    /**
     * Delegates to the inherited getPinHashedBase; subclasses can override this to change how the
     * PIN hash is fetched.
     */
    public void getPinHashed() {
        getPinHashedBase();
    }

    public void handleSuccessSignIn() {
        createContentProviders();
        Timber.d("handleSuccessSignIn");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the stored subscriptions' handlers stop running
        // against a destroyed fragment.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
