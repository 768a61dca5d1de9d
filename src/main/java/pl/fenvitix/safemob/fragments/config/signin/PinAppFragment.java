/*
 * Shows a PIN screen for a blocked app, named by the package in the fragment arguments, and on a
 * correct four-digit PIN either launches it once or whitelists it on the server. The PIN is
 * checked by comparing the SHA-256 hex digest of the typed text with the "pin" value in
 * sharedPreferences. A match in finishTemporary marks the package as temporarily available. A
 * match in finishPermanent rewrites blockedApp's access rules, sends them through endpointService,
 * and stores them locally only in onAppUpdated after the server accepts them. Between
 * onViewCreated and onDestroyView a repeating timer reads today's usage and opens the app without
 * a PIN when the configuration already allows it.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.poovam.pinedittextfield.SquarePinField;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import org.joda.time.DateTime;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.models.network.AppResponse;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class PinAppFragment extends BaseFragment {
    private final static String TAG = PinAppFragment.class.getSimpleName();

    /**
     * The injected fields below are assigned by the static inject methods of
     * PinAppFragment_MembersInjector. They stay null until onCreate runs the component injection,
     * so no view callback may run before it.
     */
    public ConfigurationManager configurationManager;

    public NetworkStateManager networkStateManager;

    public ApplicationProviderManager applicationProviderManager;

    public DayManager dayManager;

    public TimeMonitor timeMonitor;

    /**
     * Read from the fragment arguments in onCreateView under app_name_key, package_key and
     * message_key. Each stays null when the arguments or its key are absent.
     */
    private String appName;
    private String appPackage;
    private String message;

    @BindView(R.id.pin_button_perm)
    public Button finishPermanent;

    @BindView(R.id.pin_button)
    public Button finishTemporary;

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.subTitle)
    public TextView subTitleView;

    @BindView(R.id.title_app)
    public TextView titleAppView;

    @BindView(R.id.squareFieldPin)
    public SquarePinField pinEntryView;

    /**
     * Configuration entry for appPackage, looked up in onCreateView. It is null when no package
     * was passed or when the lookup gives null, and then the permanent path and the auto-launch
     * path do nothing.
     */
    private Application blockedApp;
    /**
     * Both stay null until the first correct permanent attempt.
     */
    private String oldAccessType;
    private AccessTime oldAccessTime;

    /**
     * Counts wrong PINs on the permanent path. It is reset in onCreate and again on every timer
     * tick in onNext, so the home-screen redirect needs four wrong tries within one tick period of
     * about nine seconds.
     */
    private int pinCounter;

    /**
     * Subscribed in onViewCreated and unsubscribed in onDestroyView. Every value it emits re-runs
     * the usage check in onNext.
     */
    public Observable observe = Observable.just(1)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .delay(9000L, TimeUnit.MILLISECONDS)
            .repeat();

    /**
     * Handle for the running timer. It is set in onViewCreated and released in onDestroyView, so
     * those two callbacks must stay paired.
     */
    private Subscription observeSubscription;

    private final int INTERVAL_SECONDS = 5;

    /**
     * Checks the time when the application was launched and time when user wants to use application
     *
     * @param application Application to check
     * @param totalTime   Total time of usage this application
     * @return true if user can use this application
     */
    private boolean checkTime(final Application application, final int totalTime) {
        // The decision is left entirely to DayManager. It gets the app's stored AccessTime and the
        // usage total that onNext summed since local midnight.
        AccessTime accessTime = application.getAccessTime();
        return dayManager.isWithinAccessTime(accessTime, totalTime);
    }

    /**
     * Close the view and launch application
     */
    private void finishPermWithoutAsking() {
        // Unlike the other launch paths, this one sets no FLAG_ACTIVITY_CLEAR_TOP. Any exception
        // from the launch is logged and swallowed, so a failing timer tick cannot crash the
        // screen.
        try {
            // When appPackage or the context is missing, nothing happens, and the host activity is
            // not finished either.
            if (appPackage != null && getContext() != null && getContext().getPackageManager() != null) {
                Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(appPackage);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                // Finishing the host activity removes the PIN screen, and this runs even when the
                // package has no launch intent.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex, "finishPermWithoutAsking error");
        }
    }

    /**
     * Action when permanent button click
     */
    private void onPermanentClick(final View view) {
        // The clicked view is unused; the PIN is read from pinEntryView.
        finishPermanent();
    }

    /**
     * Action when temporary button click
     */
    private void onTemporaryClick(final View view) {
        finishTemporary();
    }

    /**
     * Check if entered PIN is correct and allow user to add application to the whitelist,
     * handle app update on server
     */
    private void finishPermanent() {
        // An empty field is ignored silently. A non-empty PIN whose length is not four gets the
        // pin_hint snackbar instead of a check.
        if (pinEntryView != null && pinEntryView.getText() != null && !pinEntryView.getText().toString().isEmpty()) {
            if (pinEntryView.getText().toString().length() == 4) {
                hideSoftKeyboard();
                // The stored "pin" preference must hold the lowercase hex SHA-256 of the PIN,
                // which is the form Guava's HashCode.toString gives. If the preference is missing,
                // the default "null" can never equal a 64-character digest, so every attempt
                // fails.
                if (Hashing.sha256().hashString(pinEntryView.getText().toString(), Charsets.UTF_8)
                        .toString().equals(sharedPreferences.getString("pin", "null"))) {
                    if (blockedApp != null) {
                        // Kept so onUpdateFailed can roll back the access type and time.
                        oldAccessType = blockedApp.getAccessType();
                        oldAccessTime = blockedApp.getAccessTime();

                        // Replaces the app's rules with access type "1" and a new AccessTime built
                        // from fixed constants. blockedApp is changed in memory before the server
                        // answers.
                        blockedApp.setAccessType(String.valueOf(1));
                        blockedApp.setAccessTime(new AccessTime());
                        blockedApp.getAccessTime().setWeekDay(127);
                        blockedApp.getAccessTime().setDayTimePeriodSecondsFrom(0);
                        blockedApp.getAccessTime().setDayTimePeriodSecondsTo(86340);
                        blockedApp.getAccessTime().setDuration(86340);

                        // The request runs on the io scheduler, and success goes to onAppUpdated
                        // while any error goes to onUpdateFailed. The returned Subscription is not
                        // kept, so leaving the screen does not cancel the request.
                        endpointService.updateApp(deviceId, blockedApp)
                                .subscribeOn(Schedulers.io())
                                .subscribe(response -> onAppUpdated(response), error -> onUpdateFailed(error));
                    }
                } else {
                    showSnackBar(getString(R.string.pin_err));
                    // The check comes before the increment. With the counter starting at 0, the
                    // fourth consecutive wrong PIN (counter 3) sends the user to the home screen,
                    // and so does each later one until a timer tick resets the count.
                    if (pinCounter >= 3) {
                        showDesktop();
                    }
                    pinCounter += 1;
                }
            } else {
                showSnackBar(getString(R.string.pin_hint));
            }
        }
    }

    /**
     * Check the entered PIN and allow user to use this application temporary
     */
    private void finishTemporary() {
        // Uses the same validation as finishPermanent, except that a wrong PIN or a length other
        // than four gives no feedback and is not counted.
        if (pinEntryView != null && pinEntryView.getText() != null && !pinEntryView.getText().toString().isEmpty()) {
            if (pinEntryView.getText().toString().length() == 4) {
                hideSoftKeyboard();
                if (Hashing.sha256().hashString(pinEntryView.getText().toString(), Charsets.UTF_8)
                        .toString().equals(sharedPreferences.getString("pin", "null"))) {
                    // The temporary allowance is recorded in ConfigurationManager before the
                    // launch, and nothing in this fragment clears it.
                    configurationManager.setTempAvailable(appPackage);
                    Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(appPackage);
                    if (launchIntent != null) {
                        timber.log.Timber.i("LaunchIntent: " + appPackage);
                        // setFlags replaces any flags the launch intent already had. onAppUpdated
                        // sets the same flag.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(launchIntent);
                    }
                    if (getActivity() != null) {
                        timber.log.Timber.i("getActivity finish: " + appPackage);
                        getActivity().finish();
                    }
                }
            }
        }
    }

    /**
     * Handle the operations after application update
     */
    private void onAppUpdated(final AppResponse appResponse) {
        // This runs only after the server accepted the update, and only then is the changed
        // blockedApp written to applicationProviderManager. A failed request therefore leaves
        // local storage as it was. The response body itself is not read.
        if (blockedApp != null) {
            applicationProviderManager.update(blockedApp);
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(appPackage);
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Handles the update fail, replace the values to the older state
     */
    private void onUpdateFailed(final Throwable throwable) {
        timber.log.Timber.e(throwable, "update app error");
        if (blockedApp != null) {
            // Restores the access type and time saved just before the request. Nothing is
            // written to applicationProviderManager on this path.
            if (oldAccessType != null) {
                blockedApp.setAccessType(oldAccessType);
            }
            // oldAccessTime is restored even when it is null. A null oldAccessType leaves the type
            // at "1".
            blockedApp.setAccessTime(oldAccessTime);
        }
    }

    /**
     * Only logs the stored login value while attached, and starts no navigation itself.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            timber.log.Timber.d("Back pressed: " + sharedPreferences.getString("login", null));

        }
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onCreateView, because that method already calls
        // configurationManager and networkStateManager.
        App.getInstance().getAppComponent().inject(this);
        pinCounter = 0;
    }

    /**
     * Entering transitions are forced to zero duration so the screen appears at once.
     * NoneAnimation is created when the superclass returns null, so a duration can still be set.
     * Exit animations are returned unchanged.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        if (enter) {
            if (animation != null) {
                animation.setDuration(0);
            } else {
                animation = new NoneAnimation();
                animation.setDuration(0);
            }
        }
        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_config_pin_app, container, false);
        ButterKnife.bind(this, v);

        // With retain off, the fragment does not survive configuration changes, so every field is
        // rebuilt from the arguments each time.
        setRetainInstance(false);

        // Number keyboard input, with each digit shown masked as a password character.
        pinEntryView.setInputType(InputType.TYPE_CLASS_NUMBER);
        pinEntryView.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Bundle args = getArguments();
        if (args != null) {
            appName = args.getString("app_name_key");
            message = args.getString("message_key");
            appPackage = args.getString("package_key");

            if (appPackage != null) {
                blockedApp = configurationManager.getApplication(appPackage);
            }
        }

        // Pin button click
        finishPermanent.setOnClickListener(view -> onPermanentClick(view));

        // Temporary button click
        finishTemporary.setOnClickListener(view -> onTemporaryClick(view));

        // On phones, the title's margins are dropped by replacing its layout params with
        // wrap-content LinearLayout params. Tablets keep the layout's own params.
        if (!DeviceInfo.isTablet(getContext())) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            titleView.setLayoutParams(lp);
        }

        // The message argument is rendered as HTML. Without it, the layout's title text is kept
        // but turned into a plain String, which drops any styling. Both branches set the subtitle
        // and app name the same way.
        if (message != null) {
            titleView.setText(Html.fromHtml("" + message));
            subTitleView.setText(getString(R.string.for_app) + " ");
            titleAppView.setText(appName);
        } else {
            titleView.setText("" + titleView.getText());
            subTitleView.setText(getString(R.string.for_app) + " ");
            titleAppView.setText(appName);
        }

        // The icon comes from the fragment's context when it is available, otherwise from the
        // activity's. An unknown package is only logged, and the layout's icon stays.
        if (getContext() != null && getContext().getPackageManager() != null) {
            PackageManager pm = getContext().getPackageManager();
            try {
                icon.setImageDrawable(pm.getApplicationIcon(appPackage));
            } catch (PackageManager.NameNotFoundException ex) {
                timber.log.Timber.e(ex, "pin app error");
            }
        } else if (getActivity() != null && getActivity().getPackageManager() != null) {
            PackageManager pm = getActivity().getPackageManager();
            try {
                icon.setImageDrawable(pm.getApplicationIcon(appPackage));
            } catch (PackageManager.NameNotFoundException ex) {
                timber.log.Timber.e(ex, "pin app error");
            }
        }

        // Visibility is decided in two steps. A blacklisted app hides the permanent button but
        // keeps its space. The check below then removes it entirely when offline or for the two
        // listed packages, overriding the first result.
        if (configurationManager.isOnBlackList(appPackage)) {
            finishPermanent.setVisibility(View.INVISIBLE);
        } else {
            finishPermanent.setVisibility(View.VISIBLE);
        }

        // appPackage must be non-null at this point, since equals is called on it.
        if (!networkStateManager.isConnected() || appPackage.equals("com.google.android.packageinstaller")
                || appPackage.equals("com.huawei.android.launcher")) {
            finishPermanent.setVisibility(View.GONE);
        }

        // Hides the keyboard and moves focus to the temporary button as soon as a correct fourth
        // digit is typed. It does not submit anything, so the user still taps a button.
        pinEntryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                timber.log.Timber.d("test" + " " + start + " " + before + " " + count);
                // start == 3 means the change began at index 3, the fourth character, and s then
                // holds the whole text. For example, typing 1, 2, 3, 4 hashes "1234". A change at
                // another index, such as editing an earlier digit, skips the check.
                if (start == 3) {
                    if (Hashing.sha256().hashString(s, Charsets.UTF_8)
                            .toString().equals(sharedPreferences.getString("pin", "null"))) {
                        timber.log.Timber.d("test hide key" + " " + start + " " + before + " " + count);
                        finishTemporary.requestFocus();
                        if (getContext() != null) {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(pinEntryView.getWindowToken(), 0);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Builds a synthetic ACTION_DOWN at (0,0) with its event time 100 ms after its down time.
        // It is handed to the PIN field 500 ms after the view is built, as if the field had been
        // tapped.
        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis() + 100;
        final MotionEvent motionEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, 0, 0, 0);

        // Dispatch a delayed touch event to the PIN field
        pinEntryView.postDelayed(() -> forwardTouchEvent(motionEvent), 500);

        return v;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the repeating timer so no usage check runs after the view is gone. This relies on
        // onViewCreated having set observeSubscription.
        observeSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each tick reruns the usage check, about every nine seconds, because the single value is
        // delayed 9000 ms and then repeated. An error is logged and ends the stream, since onError
        // is terminal in RxJava, and repeat does not restart after it.
        observeSubscription = observe.subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e, "onViewCreated ");
            }

            @Override
            public void onNext(Integer integer) {
                // Midnight today in the default time zone, in epoch milliseconds, is the lower
                // bound of the usage query. For example, at 14:30 the sum covers usage since 00:00
                // of that day.
                DateTime dateTime = new DateTime();
                dateTime = dateTime.withTime(0, 0, 0, 0);
                Integer totalTime = timeMonitor.getDb().appDurationDao().loadTotalTimeByPackageName(new String[]{appPackage}, dateTime.getMillis()).getTotalTime();

                pinCounter = 0;

                // A null total skips the check entirely, so the app is not opened on that tick.
                if (totalTime != null) {
                    // All three must hold: ConfigurationManager allows the package, its
                    // configuration entry exists, and DayManager accepts today's usage. Only then
                    // does the app open with no PIN.
                    if (configurationManager.isAllowedApplication(appPackage) && blockedApp != null && checkTime(blockedApp, totalTime)) {
                        finishPermWithoutAsking();
                    }
                }
            }
        });
    }

    /**
     * Forwards the given UI motion event to the PIN field.
     *
     * @param motionEvent touch event to forward.
     */
    private void forwardTouchEvent(final MotionEvent motionEvent) {
        // The event goes straight to the field's onTouchEvent rather than through
        // dispatchTouchEvent, so any OnTouchListener on the field does not see it.
        pinEntryView.onTouchEvent(motionEvent);
    }

    @Override
    public void showHint() {
        showHintDialog(getString(R.string.hint_create_pin));
    }

    /**
     * Show home (desktop) view
     */
    private void showDesktop() {
        // Brings the launcher to the front in a new task. The PIN screen's activity is not
        // finished, so it stays in the back stack.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    public String getTitle() {
        return getString(R.string.sign_in_toolbar);
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Does not override applyTransformation, so it changes nothing while it runs.
     * onCreateAnimation uses it with zero duration.
     */
    public class NoneAnimation extends Animation {
        private NoneAnimation() {
        }
    }
}
