/*
 * Runs the welcome step where the user grants runtime permissions, device admin, accessibility,
 * usage access, overlay drawing and maker-specific power settings, then moves on to the PIN flow
 * or the home screen. onCreateView builds two parallel lists, row labels in input and granted
 * flags in inputPrem. Which rows appear depends on API level, Build.MANUFACTURER and which
 * settings screens resolve, and PermissionsAdapter shows the rows and sends taps to
 * onPermissionItemClick. A tap opens the matching system screen or dialog, or marks the row
 * granted when its check already passes, while onStart, onResume and onActivityResult re-read the
 * real grants and raise flags so setProperText can enable the start button. The start button
 * uploads the Firebase messaging token once, then finishRegistration fetches a license if needed,
 * checks the flags and goes to getPinHashed or HomeActivity.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

import timber.log.Timber;

import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.events.AnalyticsEvent;
import pl.fenvitix.safemob.events.GetValidLicense;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetValidLicenseSuccessEvent;
import pl.fenvitix.safemob.models.DisableSettingsCheck;
import pl.fenvitix.safemob.models.RecyclerViewClickListener;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.models.network.GetValidLicenseResponse;
import pl.fenvitix.safemob.models.network.StatusResponse;
import pl.fenvitix.safemob.receivers.AdminReceiver;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;
import pl.fenvitix.safemob.views.PermissionsAdapter;

public class PermissionFragment extends BaseWelcomeFragment {
    public static final String TAG = PermissionFragment.class.getSimpleName();
    /**
     * Request code for the device-admin screen. onActivityResult below ignores request codes, and
     * admin state is instead re-read with isAdminActive in onStart and onResume.
     */
    private static final int REQUEST_CODE_ENABLE_ADMIN = 1197;
    /**
     * Maker constants are compared case-insensitively with Build.MANUFACTURER to choose which
     * optional rows onCreateView adds and which settings screen a dialog opens.
     */
    private static final String LGE = "lge";
    private static final String SAMSUNG = "samsung";
    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String XIAOMI = "xiaomi";
    public static final String HUAWEI_OPPO = "huawei,oppo";

    @BindView(R.id.permissionsList)
    public RecyclerView recyclerView;

    @BindView(R.id.welcome_start_button)
    public Button startButton;

    @BindView(R.id.permissions_progress)
    public ProgressBar progressBar;

    /**
     * Row labels in display order. onPermissionItemClick matches rows by this text, and onStart
     * and onResume find rows with indexOf, so a label must be present before its flag can be set
     * by lookup.
     */
    public List<String> input;

    /**
     * Granted flag per row, kept the same length and order as input because onCreateView adds one
     * flag right after each label. set(position, TRUE) checks a row, and notifyDataSetChanged asks
     * the adapter to redraw.
     */
    public List<Boolean> inputPrem;

    @BindView(R.id.welcome_hint_button)
    public View hintView;

    private RecyclerView.Adapter mAdapter;

    /**
     * Labels by fixed index: 0 device info, 1 background location, 2 admin, 3 accessibility, 4
     * usage monitor, 5 battery, 6 battery_opt. Row positions differ from these indexes because
     * rows are skipped by API level and maker.
     */
    private String[] permissionNames;
    /**
     * Set in onCreateView together with devicePolicyManager and used by the admin row and by the
     * lifecycle re-checks.
     */
    private ComponentName adminReceiverComponent;
    private DevicePolicyManager devicePolicyManager;
    private boolean dialogShow = true;

    @Inject
    public AlertsManager alertsManager;

    @Inject
    public NetworkStateManager networkStateManager;

    /**
     * Positive button of showMiuiPermissions; opens this app's details page in system settings. A
     * launch failure is logged and nothing else happens.
     */
    private void openMiuiPermissionSettings(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(),
                    null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Failed miui permissions");
        }
    }

    /**
     * Same details-page launch as openMiuiPermissionSettings, used by showOppoPermissions.
     */
    private void openOppoPermissionSettings(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(),
                    null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Failed oppo permissions");
        }
    }

    /**
     * From API 22 a screen is opened only when the maker is XIAOMI, but the flag is cleared for
     * every maker. Below 22 the settings battery saver activity is opened by component name. Any
     * launch failure is caught and logged.
     */
    private void confirmAutostart(DialogInterface dialogInterface, int i) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.MANUFACTURER.equalsIgnoreCase(XIAOMI)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    getContext().startActivity(intent);
                }
                dialogShow = false;
            } else {
                Intent batterySaverIntent = new Intent();
                batterySaverIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$BatterySaverSettingsActivity"));
                startActivityForResult(batterySaverIntent, 0);
                dialogShow = false;
            }
        } catch (Exception e) {
            Timber.e(e, "Failed dialogShowAutostart");
        }
    }

    /**
     * Negative button of dialogShowAutostart. The row stays checked because onPermissionItemClick
     * flagged it before the dialog opened.
     */
    private void dismissAutostartDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogShow = false;
    }

    /**
     * Positive button of dialogShowBattery. HUAWEI gets the power usage summary, API 22 and up
     * uses the standard battery saver action, and older versions address the settings activity by
     * component. Screens started for a result bring the fragment back through onActivityResult,
     * which re-evaluates the start button.
     */
    private void confirmBatterySaver(DialogInterface dialogInterface, int i) {
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase(HUAWEI)) {
                Intent batterySaverIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                startActivityForResult(batterySaverIntent, 0);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                startActivityForResult(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS), 0);
                dialogShow = false;
            } else {
                Intent batterySaverIntent = new Intent();
                batterySaverIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$BatterySaverSettingsActivity"));
                startActivityForResult(batterySaverIntent, 0);
                dialogShow = false;
            }
        } catch (Exception e) {
            Timber.e(e, "Failed dialogShowBattery");
        }
    }

    /**
     * Negative button of dialogShowBattery; as with autostart, the row was already flagged when
     * tapped.
     */
    private void dismissBatteryDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogShow = false;
    }

    /**
     * Chooses the startup manager component by API level, with API 28 and up using the newer
     * activity. onCreateView makes the same choice when deciding whether to add the battery_opt
     * row, so that row appears only when this component resolves.
     */
    private void openHuaweiStartupSettings(DialogInterface dialog, int i) {
        try {
            ComponentName componentName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            } else {
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
            }
            Intent startupIntent = new Intent().setComponent(componentName);
            startActivity(startupIntent);
        } catch (Exception e) {
            Timber.e(e, "Failed miui permissions");
        }
    }

    /**
     * onErrorReturn fallback for the license request. It hides loading and shows the network-error
     * toast, then substitutes a response built from a message so the subscriber receives a value
     * instead of an error.
     */
    private GetValidLicenseResponse onLicenseError(Throwable e) {
        Timber.e(e, "GetValidLicenseResponse  error ");
        hideLoading();
        showErrorToast();
        return new GetValidLicenseResponse("GetValidLicenseResponse  error ");
    }

    /**
     * SUCCESS stores the license and re-enters finishRegistration, which then takes the permission
     * path if licenseManager reports a license. NO_LICENSE shows a snackbar, and any other status
     * has no case here.
     */
    private void handleLicenseResponse(GetValidLicenseResponse getValidLicenseResponse) {
        Timber.d("GetValidLicenseResponse: %s", getValidLicenseResponse.getStatus());
        switch (getValidLicenseResponse.getStatus()) {
            case "SUCCESS":
                licenseManager.saveLicense(getValidLicenseResponse.getLicense());
                hideLoading();
                finishRegistration();
                break;
            case "NO_LICENSE":
                hideLoading();
                showSnackBar(getResources().getString(R.string.no_license_registration));
                break;
        }
    }

    /**
     * Error callback of the license subscription; it clears loading and shows the toast, like
     * onLicenseError.
     */
    private void onAlertError(Throwable e) {
        hideLoading();
        showErrorToast();
        Timber.e(e, "alert error");
    }

    /**
     * Handles the reply to the direct getPinHashed call. NO_PIN goes to PIN creation, SUCCESS logs
     * in with the returned hash, ERROR only logs, and any other status text is shown as a
     * snackbar.
     */
    private void handleGetPinHashResponse(GetPinHashResponse getPinHashResponse) {
        Timber.d("GetPinHashResponse: %s", getPinHashResponse.getStatus());
        switch (getPinHashResponse.getStatus()) {
            case "NO_PIN":
                showNewPin();
                AppAnalytics.sendEvent(getContext(), "rej_PIN_ekran", "text");
                break;
            case "SUCCESS":
                logInWithPin(getPinHashResponse.getPinHashed());
                break;
            case "ERROR":
                Timber.d("error logging in");
                break;
            default:
                showSnackBar(getPinHashResponse.getStatus());
                break;
        }
    }

    /**
     * Main-thread end of hideLoading; the Integer is the dummy value emitted by
     * Observable.just(1).
     */
    private void onLoadingHidden(Integer v) {
        progressBar.setVisibility(View.GONE);
        startButton.setEnabled(true);
    }


    /**
     * Positive button of the permission rationale dialog; openAppSettings comes from the base
     * fragment.
     */
    private void onAllowClicked(DialogInterface dialog, int which) {
        openAppSettings();
    }

    /**
     * Before API 23 overlay drawing is granted at install time, so it counts as allowed.
     */
    public static boolean canDrawOverlays(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an implicit
     * startActivity can reach. An explicit component intent resolves only if that package and
     * activity are installed, which is how the maker screens are probed before their rows are
     * added.
     */
    public static boolean canPerformIntent(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;

    }

    /**
     * Same test as canDrawOverlays but against getContext(). It supplies the initial flag of the
     * miuiPermissions row.
     */
    private Boolean checkDrawOverlayPermission() {
        /** check if we already  have permission to draw over other apps */
        if (VERSION.SDK_INT >= VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(getContext())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dialog for the autostart row: OK runs confirmAutostart and No dismisses.
     */
    private void dialogShowAutostart() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.autostart));
        builder.setMessage(R.string.autostattext);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmAutostart(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dismissAutostartDialog(dialog, which));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Dialog for the battery row. The message is HTML from resources, rendered by Html.fromHtml.
     */
    private void dialogShowBattery() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.batteryOptimisation);
        builder.setMessage(Html.fromHtml(getString(R.string.batteryOptimisationText)));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> confirmBatterySaver(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dismissBatteryDialog(dialog, which));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Dialog for the battery_opt row, which onCreateView adds only on HUAWEI. OK opens the startup
     * manager, and unlike the autostart and battery dialogs it has no icon.
     */
    private void dialogShowHuawei() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.battery_opt));
        builder.setMessage(Html.fromHtml(getString(R.string.other_permissions_text_huaw)));

        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> openHuaweiStartupSettings(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Runs on the io scheduler, because the upload is subscribed there with no observeOn.
     * hideLoading and showErrorToast post their UI work to the main thread, so they can be called
     * from here.
     */
    private void onGcmIdResponse(StatusResponse statusResponse) {
        switch (statusResponse.getStatus()) {
            case "SUCCESS":
                Timber.i("Sent GCM id successfully");

                // GCM_TEMP defaults to the literal text "null", so the copy into REGISTER_ID
                // happens only when a value was stored.
                if (!sharedPreferences.getString("GCM_TEMP", "null").equals("null")) {
                    sharedPreferences.edit().putString("REGISTER_ID", sharedPreferences.getString("GCM_TEMP", "null")).apply();
                }
                // With GCM_ID_SENT stored, later start-button taps skip the token upload and go
                // straight to finishRegistration.
                sharedPreferences.edit().putBoolean("GCM_ID_SENT", true).apply();
                finishRegistration();
                break;
            case "DEVICE_NOT_REGISTERED":
                showErrorToast();
                break;

            default:
                Timber.i("Sending GCM id error: " + statusResponse.getStatus());
                break;
        }
        // Runs for every status, including after finishRegistration on SUCCESS.
        hideLoading();
    }

    /**
     * Works in two stages. Without a stored license and without config_was_alarmed, it requests a
     * license and returns, and handleLicenseResponse calls back in on SUCCESS. Otherwise it checks
     * the row flags and, if no WelcomeProfileFragment is present, either starts the PIN lookup or
     * opens HomeActivity.
     */
    private void finishRegistration() {
        if (!licenseManager.isLicenseAvailable() && !sharedPreferences.getBoolean("config_was_alarmed", false)) {
            showLoading();
            // The request runs on io and results come back on the main thread, so the handlers can
            // touch views and show snackbars.
            endpointService.getValidLicense(configurationManager.getDeviceId()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).onErrorReturn(e -> onLicenseError(e))
                    .subscribe(getValidLicenseResponse -> handleLicenseResponse(getValidLicenseResponse), e -> onAlertError(e));
        } else {
            Timber.d("Asking runtime permissions !!!");

            // The two analytics events are sent each time this branch is reached, before the flags
            // are checked.
            AppAnalytics.sendEvent(getContext(), "rej_tut_przejdz_dalej", "text");


            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_button_dalej", "text");


            // Any unchecked row hides loading and ends the method here, except exempt indexes. On
            // API 30 and up, indexes 5 to 8 are exempt, and below API 23, indexes 4 to 7. Those
            // ranges are where the optional maker rows begin once the background location and
            // overlay rows are counted.
            for (Boolean acceptedPermission : inputPrem) {
                if (VERSION.SDK_INT >= 30) {
                    if (!acceptedPermission && ((inputPrem.indexOf(acceptedPermission) != 5) && (inputPrem.indexOf(acceptedPermission) != 6)
                            && (inputPrem.indexOf(acceptedPermission) != 7) && (inputPrem.indexOf(acceptedPermission) != 8))

                    ) {
                        hideLoading();
                        return;
                    }
                } else {
                    if (!acceptedPermission && VERSION.SDK_INT < VERSION_CODES.M) {
                        if ((inputPrem.indexOf(acceptedPermission) != 4) && (inputPrem.indexOf(acceptedPermission) != 5)
                                && (inputPrem.indexOf(acceptedPermission) != 6) && (inputPrem.indexOf(acceptedPermission) != 7)) {
                            hideLoading();
                            return;
                        }
                    }
                }

            }
            // When WelcomeProfileFragment is already in the fragment manager, nothing more happens
            // here.
            if (getActivity().getSupportFragmentManager().findFragmentByTag(WelcomeProfileFragment.TAG) == null) {
                // A device whose configuration is unfinished and which has not yet been on the
                // main screen (WAS_ON_MAIN_SCREEN) goes through the PIN lookup. Otherwise
                // HomeActivity starts and this activity is finished, so back does not return to
                // the permission list.
                if (!isConfigFinished() && !wasOnMainScreenAlerady()) {
                    getPinHashed();
                    return;
                }
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Error callback of the token upload; it clears loading and shows the network-error toast.
     */
    private void onGcmRegistrationError(Throwable e) {
        Timber.e(e, "setGCMRegistrationId  error");
        hideLoading();
        showErrorToast();
    }

    /**
     * Usage access check. Below API 23, and when Build.BRAND is HUAWEI, it returns true without
     * asking AppOpsManager. Otherwise the OPSTR_GET_USAGE_STATS op for this app's uid must be
     * MODE_ALLOWED, and a missing package returns false.
     */
    private boolean hasPermission() {
        if (VERSION.SDK_INT < VERSION_CODES.M || Build.BRAND.toLowerCase().equals(HUAWEI)) {
            return true;
        }
        try {
            PackageManager packageManager = appContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
            // Without an AppOpsManager the value is 0, which equals MODE_ALLOWED, so the check
            // passes.
            int stats = appOpsManager != null
                    ? appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
                    : 0;
            return stats == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Both subscribeOn and observeOn use the main scheduler, so progress and button changes happen
     * on the UI thread whichever thread calls this.
     */
    private void hideLoading() {
        Observable.just(1).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(v -> onLoadingHidden(v));
    }

    /**
     * Runs 500 ms after any activity result. It re-reads the overlay grant, and setProperText
     * re-evaluates the button because battery and settings screens are also started for a result.
     * The API 23 check matches onCreateView, where the overlay row is added only from API 23, so
     * indexOf finds it.
     */
    private void onOverlayPermissionResult(Integer v) {
        if (VERSION.SDK_INT >= VERSION_CODES.M && canDrawOverlays(getContext())) {
            inputPrem.set(input.indexOf(getString(R.string.drawing_over_apps)), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        setProperText();
    }

    /**
     * True only on LGE devices at exactly API 23; onCreateView leaves out the do-not-disturb row
     * there.
     */
    private boolean isLGwithAPI23() {
        return Build.MANUFACTURER.equalsIgnoreCase(LGE) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }

    /**
     * Dispatches by label text rather than position, because positions shift with API level and
     * maker; position is used only to set the flag. A row whose check already passes is marked
     * true instead of reopening its screen.
     */
    private void onPermissionItemClick(View v, int position) {
        if (input.get(position).equals(permissionNames[0])) {
            AppAnalytics.sendEvent(getContext(), "rej_tut_informacje", "text");

            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_button_uprawnienia", "text");

            // While the permissions are denied, a rationale dialog is shown for the first one that
            // needs it. The system request below is still made after the loop, so the dialog and
            // the request can both appear.
            if (checkPermission() != PackageManager.PERMISSION_GRANTED) {
                //check if request rationale is required
                outer:
                for (String permission : DeviceInfo.getPermissions(getContext())) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        if (getActivity() != null && isAdded()) {
                            final DialogInterface.OnClickListener onAllowClicked = (dialog, which) -> onAllowClicked(dialog, which);
                            new AlertDialog.Builder(getActivity(), R.style.safemob_dialog)
                                    .setMessage(R.string.smartphone_access_needed)
                                    .setPositiveButton("Zezwól", onAllowClicked)
                                    .create().show();
                        }

                        break outer;
                    }
                }

                // Request code 45642 is matched in onRequestPermissionsResult, which only logs.
                // The row is updated by the checkPermission test in onResume when the fragment
                // comes back.
                final String[] permissions = DeviceInfo.getPermissions(getContext());

                requestPermissions(permissions, 45642);
            } else {
                inputPrem.set(position, Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (input.get(position).equals(permissionNames[1])) {
            // This row exists only from API 30, where onCreateView adds it. Background location is
            // requested on its own with code 45643.
            if (checkPermissionBackground() != PackageManager.PERMISSION_GRANTED) {
                if (getActivity() != null && isAdded() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 45643);
                }
            } else {
                inputPrem.set(position, Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (input.get(position).equals(permissionNames[2])) {
            AppAnalytics.sendEvent(getContext(), "rej_tut_admin", "text");

            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_button_admin", "text");


            // The admin screen is launched from the activity with REQUEST_CODE_ENABLE_ADMIN. The
            // flag is raised later by the isAdminActive checks in onStart and onResume.
            if (!devicePolicyManager.isAdminActive(adminReceiverComponent)) {
                Intent newIntent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                newIntent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiverComponent);
                newIntent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.admin_permission_explanation));
                getActivity().startActivityForResult(newIntent, REQUEST_CODE_ENABLE_ADMIN);
            } else {
                inputPrem.set(position, Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
         if (input.get(position).equals(permissionNames[3])) {
            AppAnalytics.sendEvent(getContext(), "rej_tut_dostep", "text");

            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_button_ulatwienia", "text");


            // Accessibility settings open with plain startActivity, so onActivityResult does not
            // run. The flag is picked up in onStart and onResume.
            if (!configurationManager.isAccessibilitySettingsOn(getContext())) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                startActivity(intent);
            } else {
                inputPrem.set(position, Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The usage-monitor row sends the same analytics events as the accessibility row.
        if (input.get(position).equals(permissionNames[4])) {
            AppAnalytics.sendEvent(getContext(), "rej_tut_dostep", "text");

            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_button_ulatwienia", "text");


            // When no activity handles the usage access action, the row is marked granted so that
            // it cannot block the start button.
            if (!hasPermission()
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                Intent statsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                if (canPerformIntent(getContext(), statsIntent)) {
                    startActivity(statsIntent);
                } else {
                    inputPrem.set(position, Boolean.TRUE);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                inputPrem.set(position, Boolean.TRUE);
                mAdapter.notifyDataSetChanged();

            }
        }

        // Matched by resource string because the overlay row is not in permissionNames. Below API
        // 23 the row does not exist, and the inner check does nothing.
        if (input.get(position).equals(getString(R.string.drawing_over_apps))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!canDrawOverlays(getContext())) {
                    Intent drawingOverAppsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getContext().getPackageName()));
                    // Started for a result so that onOverlayPermissionResult re-checks the grant
                    // on return.
                    startActivityForResult(drawingOverAppsIntent, 0);
                } else {
                    inputPrem.set(position, Boolean.TRUE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // From index 5 (6 from API 30, where the background location row comes first), or index 4
        // below API 23 where there is no overlay row, rows are optional maker steps. They are
        // marked granted on tap, before their dialog opens.
        if (((position == 4) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) || (position >= (VERSION.SDK_INT >= VERSION_CODES.R ? 6 : 5))) {

            inputPrem.set(position, Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
            // Example: API 30 on HUAWEI with both settings screens resolvable gives rows 0 info, 1
            // background location, 2 admin, 3 accessibility, 4 monitor, 5 overlay, 6 battery, 7
            // battery_opt and 8 do-not-disturb. A tap at 7 is flagged true above and, its label
            // being battery_opt, opens dialogShowHuawei.
            if (input.get(position).equals(getString(R.string.autostart))) {
                dialogShowAutostart();
                AppAnalytics.sendEvent(getContext(), "p_autostart_click", "text");
            } else if (input.get(position).equals(getString(R.string.battery_opt))) {
                dialogShowHuawei();
            } else if (input.get(position).equals(getString(R.string.app_battery_saver))) {
                openAppBatterySaver();
            } else if (input.get(position).equals(getString(R.string.miuiPermissions))) {
                showMiuiPermissions();
            } else if (input.get(position).equals(getString(R.string.oppo_battery))) {
                showOppoPermissions();
            } else if (input.get(position).equals(permissionNames[5])) {
                dialogShowBattery();
                AppAnalytics.sendEvent(getContext(), "p_battery_click", "text");
            } else if (input.get(position).equals(getString(R.string.dnd))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp();
                }
            }
        }
    }

    /**
     * Error fallback for the event-bus PIN stream. It shows the network-error snackbar, logs, and
     * substitutes a response so the subscriber still receives a value.
     */
    private GetPinHashResponse onPinHashError(Throwable e) {
        showSnackBar(getString(R.string.error_unknow_network_error));
        Timber.e(e, "error");
        return new GetPinHashResponse("ERROR");
    }

    /**
     * Dialog for the app_battery_saver row, added for XIAOMI from API 24. OK opens
     * openPowerKeeperSettings and No dismisses.
     */
    private void openAppBatterySaver() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.app_battery_saver));
        builder.setMessage(getString(R.string.app_battery_saver_text));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> openPowerKeeperSettings(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Event-bus counterpart of handleGetPinHashResponse, with the same status handling plus extra
     * logging.
     */
    private void handlePinResponse(GetPinHashResponse getPinHashResponse) {
        Timber.d("Got Pin hash respones");
        Timber.d("Response: " + getPinHashResponse.getStatus());
        switch (getPinHashResponse.getStatus()) {
            case "NO_PIN":
                showNewPin();
                AppAnalytics.sendEvent(getContext(), "rej_PIN_ekran", "text");
                break;
            case "SUCCESS":
                logInWithPin(getPinHashResponse.getPinHashed());
                break;
            case "ERROR":
                Timber.d("error logging in");
                break;
            default:
                showSnackBar(getPinHashResponse.getStatus());
                break;
        }
    }

    /**
     * Opens the notification policy access screen in a new task. If no activity handles it, or the
     * launch throws, the last flag is set true instead and the button is re-evaluated. That entry
     * is the do-not-disturb row, because onCreateView adds it last.
     */
    private void requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                if (canPerformIntent(getContext(), intent)) {
                    Bundle b = new Bundle();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent, b);
                } else {
                    inputPrem.set(inputPrem.size() - 1, Boolean.TRUE);
                    mAdapter.notifyDataSetChanged();
                    setProperText();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error launching intent");
            inputPrem.set(inputPrem.size() - 1, Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
            setProperText();
        }
    }

    /**
     * Opens the maker's hidden-apps power settings with this package's name and label as extras.
     * The catch covers ActivityNotFoundException.
     */
    private void openPowerKeeperSettings(DialogInterface dialog, int which) {

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            intent.putExtra("package_name", getActivity().getPackageName());
            intent.putExtra("package_label", getText(R.string.app_name));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Activity not found");
        }

    }

    /**
     * Shows loading, then fetches the Firebase messaging token asynchronously; onGcmTokenReceived
     * continues the chain.
     */
    private void sendGCMRegistrationID() {
        showLoading();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onGcmTokenReceived(task));
    }

    /**
     * Enables the start button and hides the hint once no unchecked row blocks it; it does not
     * disable the button. It returns early while the lists or views are not ready. Rows labelled
     * with the do-not-disturb string are not required.
     */
    private void setProperText() {
        if (inputPrem == null || inputPrem.isEmpty() || startButton == null) {
            return;
        }
        for (Boolean acceptedPermission : inputPrem) {
            if (!acceptedPermission && !(input.get(inputPrem.indexOf(acceptedPermission)).equals(getString(R.string.dnd)))) {
                return;
            }
        }
        startButton.setEnabled(true);
        hintView.setVisibility(View.GONE);

        startButton.setBackground(ContextCompat.getDrawable(getContext(), DeviceStateManager.isBSF() ? R.drawable.btn_next_active_play : R.drawable.ic_button_background_active));

    }

    /**
     * Same main-thread hop as hideLoading, ending in a short network-error toast.
     */
    private void showErrorToast() {
        Observable.just(1).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(v -> showErrorToastOnMain(v));
    }

    /**
     * Same main-thread hop, ending in showLoadingState.
     */
    private void showLoading() {
        Observable.just(1).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(v -> showLoadingState(v));
    }

    /**
     * Dialog for the miuiPermissions row, added for XIAOMI from API 24, whose flag starts from the
     * overlay grant.
     */
    private void showMiuiPermissions() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.miuiPermissions));
        builder.setMessage(Html.fromHtml(getString(R.string.other_permissions_text)));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> openMiuiPermissionSettings(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Dialog for the oppo_battery row, added only when the maker is OPPO.
     */
    private void showOppoPermissions() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.oppo_battery));
        builder.setMessage(Html.fromHtml(getString(R.string.oppo_permissions_text)));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> openOppoPermissionSettings(dialog, which));
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * If fetching the token fails, loading is hidden without a toast. If the token is null or
     * there is no connection, loading is hidden and the toast is shown. Otherwise the token is
     * uploaded with the device id on the io scheduler and onGcmIdResponse takes over.
     */
    private void onGcmTokenReceived(Task task) {
        if (!task.isSuccessful()) {
            Timber.w("getInstanceId failed");
            hideLoading();

            return;
        }
        String gcmToken = (String) task.getResult();
        Timber.d("GCM TOKEN %s", gcmToken);

        Map<String, String> data = new HashMap<>();
        data.clear();
        data.put("deviceId", configurationManager.getDeviceId());
        data.put("registrationId", gcmToken);
        Timber.i("Posting GCM id: " + data.get("registrationId"));

        if (gcmToken != null && networkStateManager.isConnected()) {
            endpointService.setGCMRegistrationId(configurationManager.getDeviceId(), gcmToken)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(statusResponse -> onGcmIdResponse(statusResponse)
                            , e -> onGcmRegistrationError(e));
        } else {
            Timber.d("setGCMRegistrationId  error");
            hideLoading();
            showErrorToast();
        }
    }

    private boolean wasOnMainScreenAlerady() {
        return sharedPreferences.getBoolean("WAS_ON_MAIN_SCREEN", false);
    }

    private void showErrorToastOnMain(Integer v) {
        Toast.makeText(getActivity(), R.string.error_unknow_network_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Main-thread end of showLoading. Disabling the start button stops a second tap from starting
     * another request while one is running.
     */
    private void showLoadingState(Integer v) {
        progressBar.setVisibility(View.VISIBLE);
        startButton.setEnabled(false);
    }

    @Override
    public void getPinHashed() {
        // Direct PIN lookup used by finishRegistration. Errors are logged and replaced by a
        // response value so that handleGetPinHashResponse still runs on the main thread.
        endpointService.getPinHash().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).onErrorReturn(e -> {
            GetPinHashResponse getPinHashResponse = new GetPinHashResponse("GetPinHashResponse received error ");
            Timber.e(e, "GetPinHashResponse received error ");
            return getPinHashResponse;
        }).subscribe(getPinHashResponse -> handleGetPinHashResponse(getPinHashResponse), e -> Timber.e(e, "GetPinHash error"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored. Whatever screen returned, the overlay flag and the
        // button are re-checked on the main thread after a 500 ms delaySubscription.
        Observable.just(1).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).delaySubscription(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> onOverlayPermissionResult(v),
                        e -> Timber.e(e, "error hiding license progress"));
    }

    @Override
    public void onBackPressed() {
        // Only when isBSF() is true does back restart WelcomeActivity, with an empty bundle, and
        // finish this activity; otherwise the method does nothing.
        if (DeviceStateManager.isBSF()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), WelcomeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first because alertsManager and networkStateManager are used below.
        App.getInstance().getAppComponent().inject(this);
        AppAnalytics.sendEvent(getContext(), "rej_tut_pozwolenia", "text");

        AppAnalytics.sendEvent(getContext(), "p_uprawnienia", "text");

        View view = inflater.inflate(R.layout.fragment_welcome_permissions, container, false);

        ButterKnife.bind(this, view);
        // Asks over the event bus for a license check in the LICENSE_MANAGEMENT flow.
        eventBus.post(new GetValidLicense(ResponseGetValidLicenseSuccessEvent.GetValidFlow.LICENSE_MANAGEMENT));
        Timber.d("onCreateView");
        // Every stored alert localization and then every stored alert is deleted when this screen
        // is built.
        for (AlertLocalization alertLocalization : alertLocalizationProviderManager.get()) {
            Timber.d("Deleting AlertLocalization: %s", alertLocalization.getId());
            alertLocalizationProviderManager.delete(alertLocalization.getId());
        }

        for (Alert alert : alertsManager.get()) {
            Timber.d("Deleting Alert: %s", String.valueOf(alert.getId()));

            alertsManager.delete(String.valueOf(alert.getId()));
        }
        configurationManager.setTempAvailable("com.android.settings");
        // While configuration is unfinished, the protection keep service is stopped.
        if (!isConfigFinished()) {
            configurationManager.stopProtectionKeepService();
        }

        // Read before WAS_IN_PERMISSION is written below, so the repeat-visit event fires from the
        // second visit on.
        if (sharedPreferences.getBoolean("WAS_IN_PERMISSION", false)) {
            AppAnalytics.sendEvent(getContext(), "p_uprawnienia_ponownie", "text");

        }
        devicePolicyManager = (DevicePolicyManager) getActivity()
                .getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminReceiverComponent = new ComponentName(getActivity(), AdminReceiver.class);


        sharedPreferences.edit().putBoolean("WAS_IN_PERMISSION", true).apply();
        recyclerView.setHasFixedSize(true);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        input = new ArrayList<>();
        inputPrem = new ArrayList<>();
        permissionNames = new String[]{
                getString(R.string.info_about_device),
                getString(R.string.background_location),
                getString(R.string.admin),
                getString(R.string.accessibility),
                getString(R.string.monitor),
                getString(R.string.battery),
                getString(R.string.battery_opt)

        };
        input.add(permissionNames[0]);


        // Each label is followed at once by its flag, so input and inputPrem stay index-aligned
        // and the order of these adds is the row order.
        inputPrem.add(checkPermission() == PackageManager.PERMISSION_GRANTED);
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            input.add(permissionNames[1]);
            inputPrem.add(checkPermissionBackground() == PackageManager.PERMISSION_GRANTED);
        }

        input.add(permissionNames[2]);


        inputPrem.add(devicePolicyManager.isAdminActive(adminReceiverComponent));
        input.add(permissionNames[3]);


        inputPrem.add(configurationManager.isAccessibilitySettingsOn(getContext()));
        input.add(permissionNames[4]);
        // Below API 23 hasPermission returns true, so the monitor row starts checked there.
        if (hasPermission()) {
            inputPrem.add(true);
            checkAndSendStatsForFirstTime();
        } else {
            inputPrem.add(false);
        }

        // The overlay row exists from API 23. That is why the optional rows begin at index 5 from
        // API 23 but at index 4 below it.
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            input.add(getString(R.string.drawing_over_apps));


            inputPrem.add(canDrawOverlays(getContext()));
        }

        String currentPhoneManufacturer = Build.MANUFACTURER;
        // Maker rows. The battery row needs the battery saver settings action to resolve, or for
        // HUAWEI the protect activity. Maker rows start checked when isConfigFinished() is true.
        if ((currentPhoneManufacturer.equalsIgnoreCase(XIAOMI) || currentPhoneManufacturer.equalsIgnoreCase(SAMSUNG) || currentPhoneManufacturer.equalsIgnoreCase(HUAWEI))) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            Intent batterySaverIntent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
            if (canPerformIntent(getContext(), batterySaverIntent) || (currentPhoneManufacturer.equalsIgnoreCase(HUAWEI) && canPerformIntent(getContext(), intent))) {
                // Example: XIAOMI on API 26 with battery saver resolvable gets the battery row,
                // and the same device on API 29 does not. SAMSUNG and HUAWEI get it whenever the
                // intent check above passed.
                if (currentPhoneManufacturer.equalsIgnoreCase(XIAOMI) && VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                    AppAnalytics.sendEvent(getContext(), "p_battery_show", "text");
                    input.add(permissionNames[5]);
                    inputPrem.add(isConfigFinished());
                } else if (!currentPhoneManufacturer.equalsIgnoreCase(XIAOMI)) {
                    AppAnalytics.sendEvent(getContext(), "p_battery_show", "text");
                    input.add(permissionNames[5]);
                    inputPrem.add(isConfigFinished());
                }
            }
            //HuaweiProtectedApps
            ComponentName componentName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            } else {
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
            }
            Intent startupIntent = new Intent().setComponent(componentName);
            if ((HUAWEI.equalsIgnoreCase(currentPhoneManufacturer) && canPerformIntent(getContext(), startupIntent))) {
                input.add(permissionNames[6]);
                inputPrem.add(isConfigFinished());
            }
        }
        // XIAOMI rows: autostart, and from API 24 also miuiPermissions, whose flag comes from the
        // overlay grant, and app_battery_saver.
        if (currentPhoneManufacturer.equalsIgnoreCase(XIAOMI)) {
            AppAnalytics.sendEvent(getContext(), "p_autostart_show", "text");

            input.add(getString(R.string.autostart));
            inputPrem.add(isConfigFinished());
            if (VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                input.add(getString(R.string.miuiPermissions));
                inputPrem.add(checkDrawOverlayPermission());
                input.add(getString(R.string.app_battery_saver));
                inputPrem.add(isConfigFinished());
            }
        }
        if (currentPhoneManufacturer.equalsIgnoreCase(OPPO)) {
            AppAnalytics.sendEvent(getContext(), "p_autostart_show", "text");

            input.add(getString(R.string.oppo_battery));
            inputPrem.add(isConfigFinished());
        }
        // Do-not-disturb must stay the last row added, because
        // requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp marks the last entry of
        // inputPrem.
        if (VERSION.SDK_INT >= VERSION_CODES.M && !isLGwithAPI23()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            if (canPerformIntent(getContext(), intent)) {
                input.add(getString(R.string.dnd));
                inputPrem.add(isConfigFinished());
            }
        }
        // The button state is settled before the adapter exists; setProperText reads only the
        // lists and the views.
        setProperText();

        final RecyclerViewClickListener listener = (v, position) -> onPermissionItemClick(v, position);

        // The adapter gets both lists and the listener that sends taps to onPermissionItemClick.
        mAdapter = new PermissionsAdapter(input, inputPrem, getContext(), listener);
        recyclerView.setAdapter(mAdapter);

        // The first visit stores SET_PERMISSION, and later visits send an analytics event instead.
        if (!sharedPreferences.getBoolean("SET_PERMISSION", false)) {
            sharedPreferences.edit().putBoolean("SET_PERMISSION", true).apply();
        } else {
            AppAnalytics.sendEvent(getContext(), "log_pozwolenia_OFF", "text");
        }
        eventBus.post(AnalyticsEvent.logContentView(TAG));
        return view;
    }

    @Override
    @Subscribe
    public void onEvent(ResponseGetPinSuccessEvent<GetPinHashResponse> event) {
        Timber.d("GetPinHashResponse received");

        // Each event's subscription is cancelled in onDestroy. The ERROR status from onPinHashError
        // shows nothing more, because that method already shows a snackbar.
        subscriptions.add(event
                .getResponse()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(e -> onPinHashError(e))
                .subscribe(getPinHashResponse -> handlePinResponse(getPinHashResponse), e -> Timber.e(e, "ResponseGetPinSuccessEvent error")));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        try {
            // Only logs the results of request 45642. Background location (45643) has no case
            // here, and rows are updated by the checks in onResume.
            if (requestCode == 45642 && grantResults.length > 0) {
                Timber.d("Grant results: " + Arrays.toString(grantResults));
            }
        } catch (Exception e) {
            Timber.e(e, "Failed onRequestPermissionsResult");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks the grants that can change outside the app. Flags are only raised here, never
        // cleared.
        EventBus.getDefault().post(new DisableSettingsCheck());
        // The SDK guards mirror onCreateView: background location is looked up only from API 30
        // and overlay only from API 23, because indexOf would return -1 for a missing row and set
        // would then throw.
        if (checkPermission() == PackageManager.PERMISSION_GRANTED) {
            inputPrem.set(input.indexOf(permissionNames[0]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (VERSION.SDK_INT >= VERSION_CODES.R && checkPermissionBackground() == PackageManager.PERMISSION_GRANTED) {
            inputPrem.set(input.indexOf(permissionNames[1]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (devicePolicyManager.isAdminActive(adminReceiverComponent)) {
            inputPrem.set(input.indexOf(permissionNames[2]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (configurationManager.isAccessibilitySettingsOn(getContext())) {
            inputPrem.set(input.indexOf(permissionNames[3]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (hasPermission()) {
            inputPrem.set(input.indexOf(permissionNames[4]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
            checkAndSendStatsForFirstTime();
        }
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            if (canDrawOverlays(getContext())) {
                inputPrem.set(input.indexOf(getString(R.string.drawing_over_apps)), Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
        setProperText();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Same re-check as onResume; on return from another activity onStart and onResume both
        // run, so the checks run twice.
        EventBus.getDefault().post(new DisableSettingsCheck());
        if (checkPermission() == PackageManager.PERMISSION_GRANTED) {
            inputPrem.set(input.indexOf(permissionNames[0]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (VERSION.SDK_INT >= VERSION_CODES.R && checkPermissionBackground() == PackageManager.PERMISSION_GRANTED) {
            inputPrem.set(input.indexOf(permissionNames[1]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (devicePolicyManager.isAdminActive(adminReceiverComponent)) {
            inputPrem.set(input.indexOf(permissionNames[2]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (configurationManager.isAccessibilitySettingsOn(getContext())) {
            inputPrem.set(input.indexOf(permissionNames[3]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
        }
        if (hasPermission()) {
            inputPrem.set(input.indexOf(permissionNames[4]), Boolean.TRUE);
            mAdapter.notifyDataSetChanged();
            checkAndSendStatsForFirstTime();
        }
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            if (canDrawOverlays(getContext())) {
                inputPrem.set(input.indexOf(getString(R.string.drawing_over_apps)), Boolean.TRUE);
                mAdapter.notifyDataSetChanged();
            }
        }
        setProperText();
    }

    @OnClick(R.id.welcome_start_button)
    public void onWelcomeButtonClick(View view) {
        // Without a connection only the toast appears. Otherwise loading is shown and the token is
        // uploaded once, and after GCM_ID_SENT is stored, taps go straight to finishRegistration.
        if (networkStateManager.isConnected()) {
            showLoading();
            if (!sharedPreferences.getBoolean("GCM_ID_SENT", false)) {

                sendGCMRegistrationID();
            } else {
                finishRegistration();
            }
        } else {
            showErrorToast();

        }
    }


    @OnClick(R.id.welcome_hint_button)
    public void showHintViewClick(View view) {
        // Shown while the start button is inactive; setProperText hides the hint view once no row
        // blocks the button.
        showSnackBar(getString(R.string.permissions_not_granted_hint));
    }

    private void checkAndSendStatsForFirstTime() {
    }

}
