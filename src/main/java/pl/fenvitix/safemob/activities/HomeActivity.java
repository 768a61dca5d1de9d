/*
 * Hosts the main configured screen and decides, on every resume, which fragment fills the
 * container. onCreate injects dependencies, posts events to start sending and to fetch remote
 * config, asks for phone-state permission under code 111, and registers a receiver that closes the
 * screen. onActivityResult only sets flags, and onPostResume reads and clears them to pick a
 * dashboard variant, so the result must arrive before the next resume. Every onResume and each
 * UpdateAppEvent asks Play in-app updates for update info. A successful update flow shows a
 * snackbar whose action installs the downloaded update.
 */
package pl.fenvitix.safemob.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

import pl.fenvitix.data.events.StartSendingServiceEvent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.UpdateAppEvent;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAccesibilityNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionNotValidFragment;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.receivers.AdminReceiver;

public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * The isFrom* flags are set in onActivityResult and consumed in onPostResume, which runs after
     * it on return from the launched screen.
     */
    private boolean isFromAdmin;
    private boolean isFromAppUsage;
    private boolean isFromLocation;
    private boolean isFromAdminAfterConfig;
    /**
     * Once true, showDashboardFragment stops updating the dashboard while accessibility is off or
     * device admin is inactive.
     */
    private boolean dashboardShown;
    /**
     * Replaced with a new instance on every update check, so completeUpdate always acts on the
     * most recent one.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Limits the pin-creation branch of onPostResume to the first resume of this instance.
     */
    private boolean firstTime = true;
    /**
     * Lets isFromAppUsage survive one extra resume: onActivityResult sets both flags true, the
     * first resume only clears this one, and the second resume clears isFromAppUsage too.
     */
    private boolean firstTimeAppUsage = true;
    /**
     * Plays the same role for isFromAdmin. It starts false and is set true only in
     * onActivityResult.
     */
    private boolean firstTimeAdmin;
    /**
     * Holds the delayed timer started by launchKillPid; a second call overwrites it without
     * unsubscribing the first.
     */
    private Subscription subscription;

    /**
     * These request codes must differ from 111 and UPDATE_REQUEST_CODE, because onActivityResult
     * tells the callers apart only by code.
     */
    public static final int REQUEST_CODE_ENABLE_ADMIN = 11;
    public static final int APP_USAGE_SETTINGS = 10;

    /**
     * Boolean intent extra; when true, the first resume shows the dashboard and marks the device
     * protected.
     */
    public static final String EXTRA_ENTER_FROM_PIN_CREATION = "pl.fenvitix.enter_from_pin_creation";

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void handleUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        // start the update flow when an update is available and one of the update types is allowed:
        // the immediate one when allowed, else the flexible one
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) || appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A launch failure is only logged; the next onResume runs the check again.
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * Uruchamia metode wyszukujaca update
     */
    private void checkForAppUpdates() {
        // Runs on every onResume. Only a success listener is attached, so a failed info request is
        // dropped without any notice.
        timber.log.Timber.d("checkForAppUpdates");
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    handleUpdateInfo(appUpdateInfo);
                });
    }

    /**
     * FORCE_UPDATE and SyncJobDailyAppUpdate: the same check, with the immediate flow at once when
     * forced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAppEvent event) {
        // A non-forced event reuses the regular check. The forced path below skips the
        // availability and allowed-type tests and always asks for the immediate flow.
        if (!event.isForced()) {
            checkForAppUpdates();
            return;
        }
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::startUpdateFlow);
    }

    /**
     * The emitted value is ignored; the tick only triggers the kill.
     */
    private void onKillTimerTick(Object time) {
        killPid();
    }

    /**
     * Called from the snackbar action. The null check covers the case where no update check has
     * created a manager yet.
     */
    private void completeUpdate(View view) {
        if (appUpdateManager != null)
            appUpdateManager.completeUpdate();
    }

    /**
     * Walks the running processes this app can see and, for each name containing the given text,
     * sends SIGKILL and then calls killProcess on the same pid.
     */
    private void killPid() {
        timber.log.Timber.d("PID killing");
        android.app.ActivityManager actManager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> procList = actManager.getRunningAppProcesses();
        for (int i = 0; i < procList.size(); i++) {
            if (procList.get(i).processName.contains("pl.locon.br.pc")) {
                timber.log.Timber.d("PID process name: " + procList.get(i).processName);
                android.os.Process.sendSignal(procList.get(i).pid, android.os.Process.SIGNAL_KILL);
                android.os.Process.killProcess(procList.get(i).pid);
            }
        }
    }

    /**
     * defer makes the 180-second delay start at subscribe time. RxJava 1 delay runs on the
     * computation scheduler by default, so killPid runs off the main thread.
     */
    private void launchKillPid() {
        timber.log.Timber.d("PID launching");
        subscription = Observable
                .defer(() -> Observable.just(null)
                        .delay(180L, TimeUnit.SECONDS))
                .doOnNext(o -> onKillTimerTick(o))
                .subscribe();

    }

    private void popupSnackBarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the bar visible until the Install action is tapped or the bar is
        // dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            completeUpdate(view);
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        timber.log.Timber.d("On activity result " + requestCode + " " + resultCode);
        // Codes 10 and 11 arm a flag pair for the next resumes. Code 111 makes the fallback branch
        // of onPostResume skip the admin check. The update code reacts only to RESULT_OK.
        if (requestCode == APP_USAGE_SETTINGS) {
            isFromAppUsage = true;
            firstTimeAppUsage = true;
            timber.log.Timber.d("From usage: " + requestCode);
        } else if (requestCode == REQUEST_CODE_ENABLE_ADMIN) {
            isFromAdmin = true;
            firstTimeAdmin = true;
        } else if (requestCode == 111) {
            isFromAdminAfterConfig = true;
        } else if (requestCode == UPDATE_REQUEST_CODE) {
            // A cancelled or failed update does nothing here; the check in the following onResume
            // offers it again.
            if (resultCode != RESULT_OK) {
                //in-app update failure
            } else {
                popupSnackBarForCompleteUpdate();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userconfig);
        // Must run before the next line, because eventBus is an injected field and is null until
        // inject sets it.
        App.getInstance().getAppComponent().inject(this);
        eventBus.post(new StartSendingServiceEvent());
        timber.log.Timber.d("onCreate");

        // The request is skipped when the system says a rationale should be shown, which happens
        // after an earlier denial. The result comes back in onRequestPermissionsResult under code
        // 111.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        }

        // Paired with unregisterReceiver in onDestroy. Any broadcast with this action finishes the
        // activity.
        registerReceiver(finishingReceiver, new IntentFilter("pl.fenvitix.finish_wizard"));
        /**
         * remote config
         */
        eventBus.post(new GetRemoteConfigEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishingReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        timber.log.Timber.d("onPause");
    }


    @Override
    public void onPostResume() {
        super.onPostResume();

        // The START action wins on every resume while this intent is current, so the dashboard is
        // never shown for it. The early return also leaves isFromLocation unreset.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("START")) {
            openPermissionsFragment();
            sharedPreferences.edit().putBoolean("IS_PROTECTED", true).apply();
            return;
        }


        // When isFromLocation is set, one resume skips fragment selection, and the reset below
        // re-enables it.
        if (!isFromLocation) {
            boolean fromPinCreationWizard = getIntent().getBooleanExtra(EXTRA_ENTER_FROM_PIN_CREATION, false);
            String pin = getIntent().getStringExtra("pin");

            // The branches are checked in a fixed priority: non-empty pin, first pin-wizard
            // resume, return from usage settings, return from admin, then the fallback.
            if (pin != null && !pin.isEmpty()) {
                timber.log.Timber.d("login key");
                sharedPreferences.edit().putBoolean("f_r", true).apply();
                showDashboardFragment(false);
            } else if (fromPinCreationWizard && firstTime) {
                showDashboardFragment(false);
                sharedPreferences.edit().putBoolean("IS_PROTECTED", true).apply();
                firstTime = false;
            } else if (isFromAppUsage) {

                // Example: after code 10 returns, the first resume finds firstTimeAppUsage true
                // and keeps isFromAppUsage. The second resume finds it false and clears
                // isFromAppUsage, so the third resume falls through.
                if (!firstTimeAppUsage) {
                    isFromAppUsage = false;
                }
                firstTimeAppUsage = false;
                showDashboardFragment(false);
            } else if (isFromAdmin) {

                if (!firstTimeAdmin) {
                    isFromAdmin = false;
                }
                firstTimeAdmin = false;
                // The return from the admin screen shows the dashboard with the admin check on.
                showDashboardFragment(true);
            } else {
                // isFromAdminAfterConfig is never cleared here, so once set, every later fallback
                // resume passes false.
                if (isFromAdminAfterConfig) {
                    showDashboardFragment(false);
                } else {
                    showDashboardFragment(true);
                }
            }
        }
        isFromLocation = false;

    }

    private final BroadcastReceiver finishingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // A cancelled request arrives with an empty grantResults and is ignored. Only
                // index 0 is read, because code 111 requests a single permission.
                if (grantResults.length > 0) {
                    int readPhone = grantResults[0];
                    switch (readPhone) {
                        case PackageManager.PERMISSION_GRANTED:

                            break;
                        case PackageManager.PERMISSION_DENIED:

                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume");
        // Also fires after returning from the update UI, so update info is requested again each
        // time.
        checkForAppUpdates();

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Example: with dashboardShown true and accessibility off, the method returns at once, and the
     * fragment keeps its earlier checkAdmin argument. In every other case the fragment found by
     * tag is reused, or a new one is created.
     */
    private void showDashboardFragment(final Boolean checkAdmin) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(DashboardFragment.TAG);
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.getApplicationContext().getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName componentName = new ComponentName(getApplicationContext(), AdminReceiver.class);

        // The condition reduces to dashboardShown && (accessibility off || admin inactive). The
        // first call always passes it.
        if ((dashboardShown && !configurationManager.isAccessibilitySettingsOn(
                this.getApplicationContext())) || (dashboardShown && !devicePolicyManager.isAdminActive(componentName))) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("checkAdmin", checkAdmin);

        if (fragment == null) {
            fragment = Fragment.instantiate(this, DashboardFragment.class.getName());
        }

        fragment.setArguments(bundle);

        // An already-added fragment only gets its new arguments; no transaction is committed for
        // it.
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, DashboardFragment.TAG);
            fragmentTransaction.commit();
        }
        // Set even when the fragment was already attached, so every later call applies the guard
        // above.
        dashboardShown = true;
    }

    /**
     * Always requests the immediate flow, without checking availability or allowed types; the
     * forced event relies on this.
     */
    private void startUpdateFlow(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up and stores the fragment under PermissionNotValidFragment.TAG, but a new instance is
     * a PermissionAccesibilityNotValidFragment. The replace is committed even if that fragment is
     * already shown.
     */
    public void openPermissionsFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(PermissionNotValidFragment.TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, PermissionAccesibilityNotValidFragment.class.getName());
        }
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, PermissionNotValidFragment.TAG);
        fragmentTransaction.commit();
    }

    /**
     * Shared by both update flows and matched in onActivityResult.
     */
    public static final int UPDATE_REQUEST_CODE = 5834;

    /**
     * Public so that HomeActivity_MembersInjector can assign it directly.
     */
    public GeofenceManager manager;

    public EndpointService endpointService;
}
