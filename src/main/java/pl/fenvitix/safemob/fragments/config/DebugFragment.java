/*
 * Each click handler runs one action at once: it toggles a configurationManager flag, posts an
 * event on the inherited eventBus, runs database work on RxJava's io scheduler, or launches
 * BlockingActivity or a system settings screen. Dependencies are injected in onCreate, before
 * onCreateView reads configurationManager to label the toggle button. A result either lands in
 * editTextDebug or goes only to the log, and nothing on this screen refreshes after a background
 * job finishes.
 */
package pl.fenvitix.safemob.fragments.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormatter;

import rx.Observable;

import timber.log.Timber;

import pl.fenvitix.data.events.StartApplicationServiceEvent;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.models.ChangeTempTime;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.SessionIdProvider;

/**
 * Developer screen opened from the dashboard's debug button. Each button runs one manager call;
 * editTextDebug holds the text a button uses (package name, message) or shows its result.
 */
public class DebugFragment extends BaseFragment {

    public static final String TAG = DebugFragment.class.getSimpleName();

    @BindView(R.id.editTextDebug)
    public EditText editTextDebug;
    @BindView(R.id.weekdayB)
    public EditText weekday;
    @BindView(R.id.secfromB)
    public EditText secondsFrom;
    @BindView(R.id.sectoB)
    public EditText secondsTo;
    @BindView(R.id.debugTurnXXXButton)
    public Button xxxButton;

    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public LocationManager locationManager;
    @Inject
    public AlertsManager alertsManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public SessionIdProvider sessionIdProvider;
    @Inject
    public AlertLocalizationProviderManager alertLocalizationProviderManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which reads configurationManager for the toggle
        // label; onCreate always runs first.
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug, container, false);
        ButterKnife.bind(this, view);
        xxxButton.setText("XXX: " + configurationManager.isWWWProtectionActive());
        return view;
    }

    @OnClick(R.id.debugTurnXXXButton)
    public void turnOnAndOffXXX() {
        // The flag is flipped and then read back for the label, so the text shows what
        // configurationManager reports afterwards.
        configurationManager.setWWWProtection(!configurationManager.isWWWProtectionActive());
        xxxButton.setText("XXX: " + configurationManager.isWWWProtectionActive());
    }

    @OnClick(R.id.testGeofence)
    public void testGeofenceSending() {
        geofenceManager.addGeofences();
    }

    @OnClick(R.id.sendTestData)
    public void sendTestData() {
        // Posted on the inherited eventBus. Whatever subscribes to SendDataEvent does the sending,
        // and this screen gets no result back.
        eventBus.post(new SendDataEvent());
    }

    @OnClick(R.id.testMonitor)
    public void testMonitorService() {
        eventBus.post(new StartApplicationServiceEvent());
    }

    @OnClick(R.id.buttonCheckLocation)
    public void buttonCheckLocation() {
        // String.valueOf turns a missing location into the text null instead of throwing.
        editTextDebug.setText(String.valueOf(locationManager.provideLastLocation()));
    }

    /**
     * Stores one minute of use today for the package typed in editTextDebug.
     */
    @OnClick(R.id.addStats)
    public void addStats() {
        final AppDuration appDuration = new AppDuration(0, 60, editTextDebug.getText().toString(), false);
        // The DAO insert runs on the io scheduler. There is no observeOn, so both callbacks also
        // run there, which works because they only log.
        Observable.fromCallable(() -> {
            timeMonitor.getDb().appDurationDao().insert(appDuration);
            return true;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(done -> Timber.d("test stats added"), e -> Timber.e(e, "addStats"));
    }

    @OnClick(R.id.clearTempTime)
    public void setTempTimeAll() {
        // Posts ChangeTempTime with "all" and 0. This screen neither waits for nor shows any
        // outcome.
        eventBus.post(new ChangeTempTime("all", 0));
    }

    @OnClick(R.id.clearAppData)
    public void clearAppData() {
        Observable.fromCallable(() -> {
            // Deletes the database on the io scheduler. The dashboard totals change only when its
            // view is next created, because loadStatistics runs only from onCreateView.
            timeMonitor.deleteDatabase();
            return true;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(done -> Timber.d("app data cleared"), e -> Timber.e(e, "clearAppData"));
    }

    @OnClick(R.id.bedtme)
    public void showBedtimeBlock() {
        // BEDTIME opens with only the superior PIN flag set, WEB with neither flag, and APP with
        // only the PIN flag.
        showBlocking(BlockingActivity.BEDTIME, false, true);
    }

    @OnClick(R.id.getPinHash)
    public void pinHash() {
        // getPinHashedBase runs before the preference is read. An absent "pin" key shows as an
        // empty field.
        getPinHashedBase();
        editTextDebug.setText(sharedPreferences.getString("pin", ""));
    }

    @OnClick(R.id.getConfig)
    public void getConfig() {
        // Goes through the inherited restManager. Any response is handled there, not on this
        // screen.
        restManager.getConfiguration();
    }

    @OnClick(R.id.test_messg)
    public void showWebBlock() {
        showBlocking(BlockingActivity.WEB, false, false);
    }

    @OnClick(R.id.daily_limit)
    public void showAppBlock() {
        showBlocking(BlockingActivity.APP, true, false);
    }

    @OnClick(R.id.kill)
    public void killPid() {
        DeviceStateManager.killPid(getContext());
    }

    @OnClick(R.id.nonfatal)
    public void nonfatal() {
        // Records a non-fatal exception with Crashlytics without crashing the app.
        FirebaseCrashlytics.getInstance().recordException(new Exception("Debug nonfatal"));
    }

    @OnClick(R.id.oppoAutostart)
    public void oppoAutostart() {
        // openAppSettings is inherited; this handler only forwards to it.
        openAppSettings();
    }

    @OnClick(R.id.oppoFloatWin)
    public void oppoFloatWindow() {
        // setTempAvailable is called for the settings package before the activity starts, so the
        // mark is already in place when that screen comes to the front.
        configurationManager.setTempAvailable("com.android.settings");
        // The package: URI points the overlay permission screen at this app's own entry.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())));
    }

    @OnClick(R.id.ustawienia)
    public void openSettings() {
        configurationManager.setTempAvailable("com.android.settings");
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Opens the blocking screen of the given type; editTextDebug gives the message and package.
     */
    private void showBlocking(String type, boolean pin, boolean superiorPin) {
        Context context = getContext();
        // One text fills the message, package and app name extras alike, so a typed package name
        // also becomes the shown message.
        String text = editTextDebug.getText().toString();
        Intent intent = new Intent(context, BlockingActivity.class);
        intent.putExtra(BlockingActivity.TYPE, type);
        intent.putExtra(BlockingActivity.MESSAGE_KEY, text);
        intent.putExtra(BlockingActivity.PACKAGE_KEY, text);
        intent.putExtra(BlockingActivity.APP_NAME_KEY, text);
        intent.putExtra(BlockingActivity.LOCK_PIN_KEY, pin);
        intent.putExtra(BlockingActivity.LOCK_PIN_SUPERIOR_KEY, superiorPin);
        startActivity(intent);
    }
}
