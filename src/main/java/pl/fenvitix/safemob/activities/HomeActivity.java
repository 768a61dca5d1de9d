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

import b.k.a.o_2;

import com.google.android.material.snackbar.Snackbar;

import d.e.a.d.a.a.c_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import m.d_2;
import m.i_2;

import pl.fenvitix.data.events.StartSendingServiceEvent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAccesibilityNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionNotValidFragment;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.receivers.AdminReceiver;

public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();

    private boolean isFromAdmin;
    private boolean isFromAppUsage;
    private boolean isFromLocation;
    private boolean isFromAdminAfterConfig;
    private boolean dashboardShown;
    public d.e.a.d.a.a.b_2 appUpdateManager;
    private boolean firstTime = true;
    private boolean firstTimeAppUsage = true;
    private boolean firstTimeAdmin;
    private i_2 subscription;

    public static final int REQUEST_CODE_ENABLE_ADMIN = 11;
    public static final int APP_USAGE_SETTINGS = 10;

    public static final String EXTRA_ENTER_FROM_PIN_CREATION = "pl.fenvitix.enter_from_pin_creation";

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void handleUpdateInfo(d.e.a.d.a.a.a appUpdateInfo) {
        // start the update flow when an update is available and one of the update types is allowed
        if (appUpdateInfo.r() == 2 && (appUpdateInfo.n(0) || appUpdateInfo.n(1))) {
            try {
                appUpdateManager.c(appUpdateInfo, 1, this, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                n.a.a.c(e);
            }
        }
    }

    /**
     * Uruchamia metode wyszukujaca update
     */
    private void checkForAppUpdates() {
        n.a.a.a("checkForAppUpdates");
        appUpdateManager = c_2.a(getApplicationContext());
        appUpdateManager.b()
                .b(appUpdateInfo -> {
                    handleUpdateInfo(appUpdateInfo);
                });
    }

    private void onKillTimerTick(Object time) {
        killPid();
    }

    private void completeUpdate(View view) {
        if (appUpdateManager != null)
            appUpdateManager.a();
    }

    private void killPid() {
        n.a.a.a("PID killing");
        android.app.ActivityManager actManager = (android.app.ActivityManager) getSystemService(getApplicationContext().ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> procList = actManager.getRunningAppProcesses();
        for (int i = 0; i < procList.size(); i++) {
            if (procList.get(i).processName.contains("pl.locon.br.pc")) {
                n.a.a.a("PID process name: " + procList.get(i).processName);
                android.os.Process.sendSignal(procList.get(i).pid, android.os.Process.SIGNAL_KILL);
                android.os.Process.killProcess(procList.get(i).pid);
            }
        }
    }

    private void launchKillPid() {
        n.a.a.a("PID launching");
        subscription = d_2
                .b(() -> d_2.v(null)
                        .c(180L, TimeUnit.SECONDS))
                .i(o -> onKillTimerTick(o))
                .H();

    }

    private void popupSnackBarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.y(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.z("Install", view -> {
            completeUpdate(view);
        });
        snackbar.A(getResources().getColor(R.color.white));
        snackbar.u();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        n.a.a.a("On activity result " + requestCode + " " + resultCode);
        if (requestCode == APP_USAGE_SETTINGS) {
            isFromAppUsage = true;
            firstTimeAppUsage = true;
            n.a.a.a("From usage: " + requestCode);
        } else if (requestCode == REQUEST_CODE_ENABLE_ADMIN) {
            isFromAdmin = true;
            firstTimeAdmin = true;
        } else if (requestCode == 111) {
            isFromAdminAfterConfig = true;
        } else if (requestCode == UPDATE_REQUEST_CODE) {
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
        App.getInstance().getAppComponent().inject(this);
        eventBus.m(new StartSendingServiceEvent());
        n.a.a.a("onCreate");

        if (b.g.f.a.a(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !b.g.e.a.q(this, Manifest.permission.READ_CONTACTS)) {
            b.g.e.a.n(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 111);
        }

        registerReceiver(finishingReceiver, new IntentFilter("pl.fenvitix.finish_wizard"));
        /**
         * remote config
         */
        eventBus.m(new GetRemoteConfigEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishingReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        n.a.a.a("onPause");
    }


    @Override
    public void onPostResume() {
        super.onPostResume();

        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("START")) {
            openPermissionsFragment();
            sharedPreferences.edit().putBoolean("IS_PROTECTED", true).apply();
            return;
        }


        if (!isFromLocation) {
            boolean fromPinCreationWizard = getIntent().getBooleanExtra(EXTRA_ENTER_FROM_PIN_CREATION, false);
            String pin = getIntent().getStringExtra("pin");

            if (pin != null && !pin.isEmpty()) {
                n.a.a.a("login key");
                sharedPreferences.edit().putBoolean("f_r", true).apply();
                showDashboardFragment(false);
            } else if (fromPinCreationWizard && firstTime) {
                showDashboardFragment(false);
                sharedPreferences.edit().putBoolean("IS_PROTECTED", true).apply();
                firstTime = false;
            } else if (isFromAppUsage) {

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
                showDashboardFragment(true);
            } else {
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
        n.a.a.a("onResume");
        checkForAppUpdates();

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    private void showDashboardFragment(final Boolean checkAdmin) {
        Fragment fragment = this.getSupportFragmentManager().d(DashboardFragment.TAG);
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) this.getApplicationContext().getSystemService(DEVICE_POLICY_SERVICE);
        ComponentName componentName = new ComponentName(getApplicationContext(), AdminReceiver.class);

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

        if (!fragment.isAdded()) {
            o_2 fragmentTransaction = this.getSupportFragmentManager().a();
            fragmentTransaction.n(R.id.container, fragment, DashboardFragment.class.getName());
            fragmentTransaction.g();
        }
        dashboardShown = true;
    }

    private void startUpdateFlow(d.e.a.d.a.a.a appUpdateInfo) {
        try {
            appUpdateManager.c(appUpdateInfo, 1, this, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void openPermissionsFragment() {
        Fragment fragment = this.getSupportFragmentManager().d(PermissionNotValidFragment.TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, PermissionAccesibilityNotValidFragment.class.getName());
        }
        o_2 fragmentTransaction = this.getSupportFragmentManager().a();
        fragmentTransaction.m(R.id.container, fragment);
        fragmentTransaction.g();
    }

    public static final int UPDATE_REQUEST_CODE = 5834;

    public GeofenceManager manager;

    public EndpointService endpointService;
}
