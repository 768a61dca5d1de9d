/*
 * Shared base for the app's fragments: onCreate fills many injected managers and services from the
 * application component, onAttach registers the fragment with a BaseActivity host as hint handler
 * and, if isBackPressable is true, as back-press handler, and onDetach clears those slots only if
 * they still point here. Between onResume and onPause it is on the event bus, so a ToolbarTitle
 * posted by updateTitles reaches every resumed BaseFragment, this one included. It tracks the
 * focused view for keyboard hiding and offers helpers for permissions, PIN hash storage, the
 * privacy footer, dialogs and snackbars. Subclasses hook in by overriding getToolbarTitle,
 * isBackPressable and showHint.
 */
package pl.fenvitix.safemob.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.models.SecondScreenContent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BaseActivity;
import pl.fenvitix.safemob.events.ui.ToolbarTitle;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LicenseManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.managers.SendingIntentManager;
import pl.fenvitix.safemob.managers.SmsManager;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.DeviceInfo;

public abstract class BaseFragment extends Fragment implements
        View.OnFocusChangeListener, BackPressable, HintShowable {

    private static final String TAG = BaseFragment.class.getSimpleName();

    @Inject
    public Context appContext;
    @Inject
    public EventBus eventBus;
    @Inject
    public SendingIntentManager sendingIntentManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public DateTimeFormatter dateTimeFormatter;

    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public SmsManager smsManager;
    @Inject
    public LocationProviderManager locationProviderManager;
    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public RestManager restManager;
    @Inject
    public AlertLocalizationProviderManager alertLocalizationProviderManager;
    @Inject
    public LicenseManager licenseManager;
    @Inject
    public EndpointService endpointService;
    /**
     * Every use of the toolbar below checks it for null first.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public String deviceId;

    /**
     * Last view that gained focus through onFocusChange; hideSoftKeyboard() uses it and does
     * nothing while it is null.
     */
    public View currentFocusedView;
    /**
     * Set by setupPrivacyPolicyFooter from the remote-config content or the built-in defaults.
     */
    public String privacy_policy_url;

    /**
     * Writes the hashed PIN under the "pin" preference only when the status is exactly "SUCCESS";
     * any other status, null included, leaves the stored value as it was, and the constant-first
     * equals avoids a null pointer.
     */
    private void savePinHash(GetPinHashResponse getPinHashResponse) {

        Timber.d("GetPinHashResponse: %s", getPinHashResponse.getStatus());

        if ("SUCCESS".equals(getPinHashResponse.getStatus())) {
            sharedPreferences.edit().putString("pin", getPinHashResponse.getPinHashed()).apply();
        }
    }

    /**
     * Adds up checkSelfPermission results for each permission DeviceInfo lists that is not
     * granted. A denied result is PERMISSION_DENIED, which is -1, so the sum is 0 when all are
     * granted and minus the number denied otherwise; two denied permissions give -2. Callers must
     * test for zero, not for a positive value.
     */
    @TargetApi(23)
    public int checkPermission() {

        int permissionSum = 0;

        for (String permission : DeviceInfo.getPermissions(getContext())) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionSum += androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permission);
            }
        }
        Timber.i("Total permissions: " + permissionSum);
        return permissionSum;
    }

    /**
     * Same convention for ACCESS_BACKGROUND_LOCATION alone: 0 when granted, -1 when denied.
     */
    @TargetApi(23)
    public int checkPermissionBackground() {

        int permissionSum = 0;
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionSum += androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        Timber.i("permission background: " + permissionSum);
        return permissionSum;
    }

    /**
     * Requests the PIN hash on an IO thread and handles the result on the main thread.
     * onErrorReturn turns a failed request into a placeholder response, so savePinHash still runs
     * and the subscriber's error handler only sees errors raised later, such as one thrown inside
     * savePinHash.
     */
    public void getPinHashedBase() {

        endpointService.getPinHash()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorReturn(e -> {
                    GetPinHashResponse getPinHashResponse =
                            new GetPinHashResponse("GetPinHashResponse received error ");
                    Timber.e(e, "GetPinHashResponse received error ");
                    return getPinHashResponse;

                })
                .subscribe(this::savePinHash, e ->
                        Timber.e(e, "GetPinHash error"));
    }

    /**
     * Returns the fully qualified class name, not a display string.
     */
    public String getTitle() {
        return getClass().getName();
    }

    public void hideSoftKeyboard() {
        if (currentFocusedView != null) {
            hideSoftKeyboard(currentFocusedView);
        }
    }


    /**
     * False when the finished_config preference was never written.
     */
    public boolean isConfigFinished() {
        return sharedPreferences.getBoolean("finished_config", false);
    }

    /**
     * Runs on every attach: the fragment always takes the host's hint slot, but the back-press
     * slot only when isBackPressable is true.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (getActivity() instanceof BaseActivity && isBackPressable()) {
            ((BaseActivity) getActivity()).setBackPressable(this);
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setHintShowable(this);
        }

    }

    /**
     * With false here, onAttach never registers the base as back-press handler; a subclass
     * returning true is registered.
     */
    @Override
    public boolean isBackPressable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    /**
     * The identity checks clear the host's slots only while this fragment still holds them, so a
     * fragment that has since taken a slot keeps it.
     */
    @Override
    public void onDetach() {
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getBackPressable() == this) {
            ((BaseActivity) getActivity()).setBackPressable(null);
        }
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getHintShowable() == this) {
            ((BaseActivity) getActivity()).setHintShowable(null);
        }
        hideSoftKeyboard();
        super.onDetach();
    }

    /**
     * Receives every ToolbarTitle posted while resumed, its own from updateTitles included;
     * toolbar.post queues the change on the UI thread, so delivery on the posting thread is not a
     * problem.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ToolbarTitle toolbarTitle) {
        if (toolbar != null) {
            toolbar.post(() -> setToolbarTitle(toolbarTitle));
        }
    }

    /**
     * On focus an EditText's hint is moved into its tag and blanked; when focus is lost, the last
     * focused EditText gets its hint back from that tag. This overwrites any other tag set on the
     * view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            currentFocusedView = v;
            if (currentFocusedView instanceof EditText) {
                EditText editText = (EditText) currentFocusedView;
                editText.setTag(editText.getHint());
                editText.setHint("");
            }
        } else {
            if (currentFocusedView instanceof EditText) {
                EditText editText = (EditText) currentFocusedView;
                editText.setHint((CharSequence) editText.getTag());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onCreateView");
        // Paired with eventBus.register in onResume; keep the two calls in matching lifecycle callbacks.
        eventBus.unregister(this);
    }

    /**
     * The screen name is reported on each resume as well as in onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        setProperScreenName();

    }

    /**
     * The toolbar's navigation button calls onBackPressed, which in this base only hides the
     * keyboard.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setProperScreenName();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    /**
     * Opens the system details page for this app's own package; FLAG_ACTIVITY_NEW_TASK is required
     * because the intent is started from the application context rather than an activity.
     */
    public void openAppSettings() {
        Uri uri = Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().getApplicationContext().startActivity(intent);
    }

    /**
     * A fragment that becomes visible pushes its toolbar title to all subscribed fragments; one
     * that becomes hidden drops the keyboard.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateTitles();
        } else {
            hideSoftKeyboard();
        }
    }

    /**
     * Parses the second_screen_content remote-config string as JSON into SecondScreenContent; if
     * reading or parsing throws, or the result is null, the built-in string resources are used
     * instead. Only the policy description and URL are applied: the footer text is underlined and
     * the URL is kept in privacy_policy_url.
     */
    public void setupPrivacyPolicyFooter(TextView policyFooter) {

        String fullData = null;
        SecondScreenContent secondScreenContentItem = null;

        try {
            fullData = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("second_screen_content");
            secondScreenContentItem = new com.google.gson.Gson().fromJson(fullData, SecondScreenContent.class);

        } catch (Exception e) {
            Timber.e(e, "error, setting default values");
        }

        if (secondScreenContentItem == null) {
            secondScreenContentItem = new SecondScreenContent(getResources().getString(R.string.second_screen_text),
                    getResources().getString(R.string.privacy_policy_desc), getResources().getString(R.string.privacy_policy_url));
        }

        policyFooter.setText(secondScreenContentItem.getPolicy_desc());
        policyFooter.setPaintFlags(policyFooter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacy_policy_url = secondScreenContentItem.getPolicy_url();
    }

    /**
     * Returns a builder that the caller still has to create and show, or null when the fragment is
     * not attached, so callers need a null check. Confirming opens the app settings page.
     */
    public AlertDialog.Builder showErrorDialogRedirectSettings(String message, BaseFragment baseFragment, boolean b) {

        if (getActivity() == null || !isAdded()) {
            return null;
        }

        return new AlertDialog.Builder(getActivity(), R.style.safemob_dialog)

                .setMessage(message)
                .setPositiveButton(getResources().getString(android.R.string.yes), (dialog, which) -> onSettingsDialogConfirmed(dialog, which));
    }

    /**
     * Skipped when not attached, because the builder needs a live activity; the button only
     * dismisses the dialog.
     */
    public void showHintDialog(String message) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        new AlertDialog.Builder(getActivity(), R.style.safemob_dialog)
                .setMessage(message)
                .setPositiveButton(getResources().getString(android.R.string.yes), (dialog, which) -> {
                })
                .create()
                .show();
    }

    /**
     * Does nothing without a view or an activity. The snackbar's text view is looked up so that
     * long messages can wrap to three lines; only Resources.NotFoundException is caught and
     * logged.
     */
    public void showSnackBar(String message) {
        try {
            View layout = getView();
            if (layout == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setMaxLines(3);
            snackbar.show();

        } catch (Resources.NotFoundException e) {
            Timber.e(e, "showSnackBar");

        }
    }

    /**
     * No-op when detached, because the input method service is taken from the activity.
     */
    public void showSoftKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Posts only when a subclass supplies a title; getToolbarTitle is called twice, so its result
     * should not change between the calls.
     */
    public void updateTitles() {
        if (getToolbarTitle() != null) {
            eventBus.post(new ToolbarTitle(getToolbarTitle()));
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onSettingsDialogConfirmed(DialogInterface dialog, int which) {
        openAppSettings();
    }

    /**
     * Names the Firebase Analytics screen after the simple class name; any failure is logged and
     * not rethrown, so analytics errors do not escape the lifecycle callbacks that call this.
     */
    private void setProperScreenName() {
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            if (getActivity() != null) {
                firebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to set screen");
        }
    }

    private void setToolbarTitle(ToolbarTitle toolbarTitle) {
        toolbar.setTitle(toolbarTitle.title);
    }

    /**
     * Null by default, which makes updateTitles post nothing; subclasses override it to supply a
     * title.
     */
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Needs a view that has a window token; flags 0 hide the keyboard with no conditions.
     */
    public void hideSoftKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Empty by default, even though onAttach still registers this fragment as the host's hint
     * handler.
     */
    @Override
    public void showHint() {

    }

    /**
     * Empty hook for subclasses.
     */
    public void writeLogs() {
    }
}
