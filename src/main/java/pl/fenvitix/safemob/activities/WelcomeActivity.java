/*
 * Chooses the first screen at launch from an access code and a stored app status, and also saves
 * an install-referrer string in shared preferences. onCreate injects dependencies and calls
 * setProperScreen, which looks for a code in the intent's "token" query parameter, then the
 * "accessCode" extra, then, on PC, a stored code. getAppStatus turns the stored "APP_STATUS" into
 * a status. A switch then opens HomeActivity, shows a welcome fragment, or hands off to
 * TutorialActivity. onBackPressed can store status 6 and restart this activity, and getAppStatus
 * reads 6 as 0.
 */
package pl.fenvitix.safemob.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.AnalyticsEvent;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeProfileFragment;
import pl.fenvitix.safemob.utils.DeviceStateManager;

public class WelcomeActivity extends BaseActivity {

    public static final String TAG = WelcomeActivity.class.getSimpleName();

    private void closeActivity(DialogInterface dialogInterface, int i) {
        WelcomeActivity.this.finish();
    }

    /**
     * Reads "APP_STATUS" (0 when absent) and passes any other value through unchanged. Order
     * matters: stored 6 with a null code fails the first test (6 is not 0), then becomes 0, so the
     * result is 0, not 3.
     */
    private int getAppStatus(String accessCode) {
        int appStatus = sharedPreferences.getInt("APP_STATUS", 0);
        // no stored status and no access code: not logged in
        if (appStatus == 0 && accessCode == null) {
            appStatus = 3;
        }
        // status stored after going back is treated as no status
        if (appStatus == 6) {
            appStatus = 0;
        }
        return appStatus;
    }

    /**
     * Returns false when "log_state" was never written; setProperScreen removes the key whenever
     * an access code is found.
     */
    private boolean loggedState() {
        return sharedPreferences.getBoolean("log_state", false);
    }

    private void setProperScreen() {

        Intent receivedIntent = getIntent();
        Uri referringParams = receivedIntent.getData();
        String accessCodeReferrer = null;
        if (referringParams != null) {
            accessCodeReferrer = referringParams.getQueryParameter("token");
        }
        // The substring from "utm_source" to the end is saved only when the data string contains
        // the app-link host, "&referrer" and "utm_source" and lacks "null". Example:
        // "...&referrer&utm_source=x" saves "utm_source=x". Every other case, including an intent
        // with no data, saves the fixed string instead.
        if (receivedIntent.getData() != null && receivedIntent.getData().toString() != null) {
            String appLinkReferrer = receivedIntent.getDataString();
            if (appLinkReferrer != null && appLinkReferrer.contains("https://child.kidguard.example")) {
                if (appLinkReferrer.contains("&referrer") && !appLinkReferrer.contains("null") && appLinkReferrer.contains("utm_source")) {
                    sharedPreferences.edit().putString("install_referrer", appLinkReferrer.substring(appLinkReferrer.indexOf("utm_source"))).apply();
                    appLinkReferrer.substring(0,appLinkReferrer.indexOf("&referrer"));
                } else {
                    // FIXME - Dlaczego zastaiwane są tu wartości testowe?
                    sharedPreferences.edit().putString("install_referrer", "utm_source=Kidguard&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name utm_source=test&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name").apply();
                }
            } else {
                // FIXME - Dlaczego zastaiwane są tu wartości testowe?
                sharedPreferences.edit().putString("install_referrer", "utm_source=Kidguard&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name utm_source=test&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name").apply();
            }
        } else {
            // FIXME - Dlaczego zastaiwane są tu wartości testowe?
            sharedPreferences.edit().putString("install_referrer", "utm_source=Kidguard&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name utm_source=test&utm_medium=test_medium&utm_term=test_term&utm_content=test_content&utm_campaign=test_name").apply();
        }
        String accessCode = accessCodeReferrer;
        // A "token" query parameter takes precedence, so the extra is read only when the link gave
        // no code.
        if (accessCode == null && getIntent().getExtras() != null) {
            accessCode = getIntent().getExtras().getString("accessCode");
        }
        // On PC, before configuration has finished and while no "Name" is stored, the code saved
        // under "Code enter" is used as a fallback.
        if (DeviceStateManager.isPC()
                && !sharedPreferences.getBoolean("finished_config", false)
                && accessCode == null
                && sharedPreferences.getString("Name", null) == null) {
            accessCode = sharedPreferences.getString("Code enter", null);
        }

        int appStatus = getAppStatus(accessCode);

        // A found code clears the logged-in and finished-config flags and stops the protection
        // service. It also forces status 0, even over a stored 2. Because "log_state" was just
        // removed, case 0 then goes to the welcome fragment.
        if (accessCode != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("log_state");
            editor.remove("finished_config");
            editor.apply();
            configurationManager.stopProtectionKeepService();
            appStatus = 0;
        }

        timber.log.Timber.d("Status: " + appStatus);
        switch (appStatus) {
            case 2:
                timber.log.Timber.d("child status");
                finish();
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case 0:
                // The recursion ends after one extra pass: that pass finds no code again, reads
                // the stored 2 and opens HomeActivity.
                if (loggedState()) {
                    sharedPreferences.edit().putInt("APP_STATUS", 2).apply();
                    setProperScreen();
                } else {
                    timber.log.Timber.d("none status");
                    showWelcomeFragment(accessCode);
                    eventBus.post(AnalyticsEvent.logJoinGroup(AnalyticsEvent.GROUP_TOKEN));
                }
                break;
            // Status 3 (nothing stored, no code) and any unrecognised status both open
            // TutorialActivity; only 3 logs the no-token group.
            case 3:
                showTokenNotFoundFragment();
                eventBus.post(AnalyticsEvent.logJoinGroup(AnalyticsEvent.GROUP_NOTOKEN));
                break;
            default:
                showTokenNotFoundFragment();
        }
    }

    /**
     * OK finishes the activity through closeActivity; cancel only dismisses the dialog.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this, R.style.safemob_dialog)
                .setMessage(getResources().getString(R.string.are_you_sure))
                .setTitle(getResources().getString(R.string.quit))
                .setPositiveButton(getResources().getString(android.R.string.ok)
                        , this::closeActivity)
                .setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Reuses a fragment already registered under the matching tag, otherwise creates the profile
     * variant on PC or the plain welcome fragment elsewhere. The code, possibly null, goes in as
     * the "accessCode" argument. Neither branch adds the transaction to the back stack; the PC
     * branch also forbids adding it.
     */
    private void showWelcomeFragment(String accessCode) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DeviceStateManager.isPC() ? WelcomeProfileFragment.TAG : WelcomeFragment.TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, DeviceStateManager.isPC() ? WelcomeProfileFragment.class.getName() : WelcomeFragment.class.getName());
        }
        Bundle bundle = new Bundle();
        bundle.putString("accessCode", accessCode);
        fragment.setArguments(bundle);
        if (DeviceStateManager.isPC()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        timber.log.Timber.d("onActivityResult: " + requestCode + " " + resultCode);
    }

    /**
     * Checks run in order. With editPicTurned set, one back-stack entry is popped and the flag
     * cleared. A PermissionFragment in the container asks for exit confirmation. A non-empty back
     * stack restarts the activity. Otherwise the exit dialog is shown.
     */
    @Override
    public void onBackPressed() {
        timber.log.Timber.d("back pressed 12");
        if (editPicTurned) {
            editPicTurned = false;
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PermissionFragment) {
            showExitDialog();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Status 6 is read back as 0, so the restarted activity shows the welcome flow again
            // unless "log_state" is set.
            sharedPreferences.edit().putInt("APP_STATUS", 6).apply();
            Intent intent = new Intent(this, WelcomeActivity.class);
            finish();
            startActivity(intent);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        timber.log.Timber.d("Main activity view was set.");
        setTheme(R.style.AppTheme_Play);
        App.getInstance().getAppComponent().inject(this);
        editPicTurned = false;
        // Runs last, after injection, since it uses sharedPreferences, configurationManager and
        // eventBus.
        setProperScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((App) getApplication()).dismissKillPid();
    }

    /**
     * Shows no fragment: it closes this activity and starts TutorialActivity.
     */
    public void showTokenNotFoundFragment() {
        finish();
        startActivity(new Intent(this, TutorialActivity.class));
    }

    /**
     * Reset to false in onCreate; while true, the next back press pops one back-stack entry
     * instead of taking the other paths.
     */
    public boolean editPicTurned;

}
