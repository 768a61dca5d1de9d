/*
 * Runs a ten-second SOS countdown that, unless cancelled, raises a panic alert. onCreateView binds
 * the views and starts the CountDownTimer kept in timer. Its onFinish, or the send-now button,
 * calls runAlert. runAlert updates the stored Application records of the default call, SMS and
 * dialer packages. It then shows a dialog with the last known place and posts a PanicAlertEvent,
 * or, on an isBSF device without network, fetches remote config and opens an SMS composer with a
 * filled-in template. Cancel and back stop the timer, pop the back stack and leave the panic
 * screen a second later.
 */
package pl.fenvitix.safemob.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.PanicActivity;
import pl.fenvitix.safemob.events.PanicAlertEvent;
import pl.fenvitix.safemob.events.SetSosRunning;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class PanicFragment extends BaseFragment {

    /**
     * Fallback package names. DIALER is used below Android M and SMS below KitKat. PHONE is
     * returned when no call handler matches, and is also the text searched for in the resolved
     * call handlers.
     */
    public static final String TAG = PanicFragment.class.getSimpleName();
    public static final String DIALER = "com.google.android.dialer";
    public static final String SMS = "com.android.sms";
    public static final String PHONE = "com.android.phone";

    /**
     * Bound in onCreateView by ButterKnife; the countdown sets its progress in steps from 1 to 10.
     */
    @BindView(R.id.circularProgressBar)
    public CircularProgressBar circularProgressBar;

    /**
     * Shows the remaining whole seconds, from 10 down to 0 when onFinish runs.
     */
    @BindView(R.id.text_counter)
    public TextView textCounter;

    /**
     * Created in startCountDown, so it is null until onCreateView has run. showDialog,
     * cancelAlert, onDestroyView and the offline branch of runAlert cancel it, which stops
     * onFinish from calling runAlert.
     */
    private CountDownTimer timer;

    /**
     * Persists the Application records changed in prepareTurnOffBlockingActivity.
     */
    @Inject
    public ApplicationProviderManager applicationProviderManager;

    @Inject
    public LocationManager locationManager;

    /**
     * Consulted only on isBSF devices, to choose between the dialog and the SMS fallback.
     */
    @Inject
    public NetworkStateManager networkStateManager;

    @Inject
    public DateTimeFormatter parser;

    public PanicFragment() {
        // Required empty public constructor
    }

    public static PanicFragment newInstance() {
        return new PanicFragment();
    }

    @OnClick(R.id.cancel_button)
    public void cancelButton() {
        cancelAlert();
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first; cancelAlert then stops the countdown, so a back press
        // cannot be followed by the alert.
        super.onBackPressed();
        cancelAlert();
    }


    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields here, before onCreateView starts the countdown whose finish
        // reads them.
        App.getInstance().getAppComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panic, container, false);
        // Views must be bound before startCountDown, which writes to textCounter at once and to
        // both views on each tick.
        ButterKnife.bind(this, view);
        startCountDown();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The countdown belongs to this view; the next view starts its own.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Reports the SOS screen as not running whenever the fragment pauses, for example when the
        // SMS or call app opens over it.
        EventBus.getDefault().post(new SetSosRunning(false));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so permissions denied earlier are requested again when the user
        // comes back; 45642 is the request code handed back to the result callback.
        if (checkPermission() != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(DeviceInfo.getPermissions(getContext()), 45642);
        }
    }

    /**
     * Opens whichever app handles smsto:, with the number and body filled in; what happens next is
     * up to that app. NEW_TASK lets it start as its own task. A failure, such as no matching app,
     * is logged and swallowed, so the caller gets no signal.
     */
    public void runSMSIntent(String msisdn, String message) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setData(Uri.parse("smsto:" + msisdn));
            sendIntent.putExtra("sms_body", message);
            startActivity(sendIntent);
            Timber.d("Numer: " + msisdn);
        } catch (Exception ex) {
            Timber.e(ex, "run sms error");
        }
    }


    @OnClick(R.id.button_send_sms_now)
    public void sendSosNow() {
        runAlert();
    }

    /**
     * prepareTurnOffBlockingActivity runs first, even before the isAdded check. Once the fragment
     * is attached, only isBSF devices look at connectivity. When online they get the dialog and
     * event like other devices; when offline they take the remote-config SMS path instead.
     */
    private void runAlert() {
        prepareTurnOffBlockingActivity();
        if (isAdded()) {
            if (DeviceStateManager.isBSF()) {
                if (networkStateManager.isConnected()) {
                    showDialog(getContext());
                    eventBus.post(new PanicAlertEvent(PanicAlertEvent.Type.unlockedScreen));
                } else {
                    // No dialog here, so the countdown is stopped on this path itself.
                    timer.cancel();
                    getRemoteConfig();
                }
            } else {
                showDialog(getContext());
                eventBus.post(new PanicAlertEvent(PanicAlertEvent.Type.unlockedScreen));
            }
        }
    }

    /**
     * Sets the access type to "1" and saves the record for each of the three default packages that
     * has an Application record. Each lookup runs twice, once to check and once to fetch, and a
     * package returned by two of the getters is updated twice.
     */
    private void prepareTurnOffBlockingActivity() {
        Timber.d("packages" + getDefaultDialerPackage() + " " + getDefaultCallPackage() + " " + getDefaultSMSPackage());
        if (configurationManager.getApplication(getDefaultCallPackage()) != null) {
            Application runningApp = configurationManager.getApplication(getDefaultCallPackage());
            runningApp.setAccessType("1");
            applicationProviderManager.update(runningApp);
        }
        if (configurationManager.getApplication(getDefaultSMSPackage()) != null) {
            Application runningApp = configurationManager.getApplication(getDefaultSMSPackage());
            runningApp.setAccessType("1");
            applicationProviderManager.update(runningApp);
        }
        if (configurationManager.getApplication(getDefaultDialerPackage()) != null) {
            Application runningApp = configurationManager.getApplication(getDefaultDialerPackage());
            runningApp.setAccessType("1");
            applicationProviderManager.update(runningApp);
        }
    }

    /**
     * Returns the platform default on KitKat and later, otherwise the SMS constant; the platform
     * call returns null when no default SMS app is set.
     */
    private String getDefaultSMSPackage() {
        String smsPackage = SMS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            smsPackage = Telephony.Sms.getDefaultSmsPackage(getContext());
        }
        return smsPackage;
    }

    /**
     * Asks TelecomManager on Android M and later, otherwise returns the DIALER constant.
     */
    private String getDefaultDialerPackage() {
        String dialerPackage = DIALER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager tm = (TelecomManager) getContext().getSystemService(Context.TELECOM_SERVICE);
            dialerPackage = tm.getDefaultDialerPackage();
            Timber.d("getDefaultDialerPackage: %s", dialerPackage);

        }

        return dialerPackage;
    }

    /**
     * Lists activities that resolve ACTION_CALL and inspects each ResolveInfo's string form in
     * order. The first entry containing PHONE returns PHONE. The first containing "call" has its
     * package cut out of the string. Entries matching neither are skipped. An empty or unmatched
     * list yields PHONE.
     */
    private String getDefaultCallPackage() {
        String callPackage = PHONE;
        Intent intent = new Intent(Intent.ACTION_CALL);
        // This intent is only queried, never started, so the number is not dialled.
        intent.setData(Uri.parse("tel:" + 1111111111));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < activities.size(); i++) {
            // For a string like "ResolveInfo{1a2b com.example.call/.Main m=0x108000}", splitting
            // on spaces gives "com.example.call/.Main" at index 1, and splitting that on "/"
            // leaves "com.example.call".
            if (activities.get(i).toString().toLowerCase().contains(PHONE)) {
                return PHONE;
            } else if (activities.get(i).toString().toLowerCase().contains("call")) {
                callPackage = activities.get(i).toString();
                return callPackage.split("[ ]")[1].split("[/]")[0];
            }
        }
        return callPackage;
    }

    /**
     * Builds and shows the SOS dialog, using the Material light alert theme on Lollipop and later.
     * With a null context it does nothing.
     */
    private void showDialog(Context context) {
        if (context != null) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(context);
            }
            View dialogView = View.inflate(context, R.layout.dialog_view_sos, null);
            final AlertDialog alertDialog = builder.setTitle("").
                    setView(dialogView)
                    .create();

            // The place line is geocoded on the calling thread. getLocationName returns "" on
            // failure, so the label can appear with no address after it.
            Location location = locationManager.provideLastLocation();
            if (location != null) {
                ((TextView) dialogView.findViewById(R.id.place)).setText("Miejsce:\n " + getLocationName(location.getLatitude(), location.getLongitude(), getContext()));
            } else {
                ((TextView) dialogView.findViewById(R.id.place)).setText("");
            }
            // call_to_parent starts a direct call. buttonClose dismisses the dialog and pops this
            // fragment but leaves the activity running.
            dialogView.findViewById(R.id.call_to_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callToParent();
                }
            });
            dialogView.findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    closeFragment();
                }
            });
            alertDialog.show();
            // Cancelling after showing stops onFinish from raising a second alert when the dialog
            // came from the send-now button.
            timer.cancel();
        }
    }

    private void closeFragment() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Clears the static PanicActivity.IS_RUNNING flag. When the BLOCKED_BY_PARENT preference is
     * true it sends the user to the home screen instead of finishing the activity; a missing
     * preference counts as false.
     */
    private void exitPanic() {
        PanicActivity.IS_RUNNING = false;
        if (getActivity() != null) {
            if (sharedPreferences.getBoolean("BLOCKED_BY_PARENT", false)) {
                showDesktop();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Targets the package of the first activity resolving MAIN with CATEGORY_HOME. It needs an
     * attached context and at least one such activity, otherwise it throws.
     */
    private void showDesktop() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        Context context = this.getContext();
        Objects.requireNonNull(context);
        Intent startMain = intent.setPackage(context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY).get(0).activityInfo.packageName);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Dials the configured primary number with ACTION_CALL, which places the call directly and
     * relies on the permissions requested in onResume. Nothing happens unless
     * DeviceStateManager.isPhone is true, and IS_RUNNING is cleared before the call screen opens.
     */
    private void callToParent() {
        Timber.d("Run alert");
        String number = "tel:" + configurationManager.getPrimaryMsisdn();
        Timber.d("Call to: " + number);

        if (DeviceStateManager.isPhone(getContext())) {
            PanicActivity.IS_RUNNING = false;
            startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse(number)));
        }
    }


    /**
     * The timer is stopped first, so onFinish cannot raise the alert after a cancel. When
     * detached, only the timer is cancelled.
     */
    private void cancelAlert() {
        Timber.d("Cancel alert");
        timer.cancel();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            // Deferred by 1000 ms on textCounter's handler, so the back-stack pop can be processed
            // before the activity is finished or sent home.
            textCounter.postDelayed(() -> exitPanic(), 1000);
        }
    }

    /**
     * Counts 10000 ms in 500 ms ticks, so each shown number spans about two ticks; "10" is set
     * before start so it shows before the first tick.
     */
    private void startCountDown() {
        textCounter.setText("10");
        timer = new CountDownTimer(10000, 500) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Each band maps remaining time to a label and progress step; for example, a
                    // tick with 8500 ms left falls in (8000, 9000] and shows 9 with progress 2.
                    if (millisUntilFinished > 9000) {
                        textCounter.setText("10");
                        circularProgressBar.setProgress(1);

                    } else if (millisUntilFinished > 8000) {
                        textCounter.setText("9");
                        circularProgressBar.setProgress(2);

                    } else if (millisUntilFinished > 7000) {
                        textCounter.setText("8");
                        circularProgressBar.setProgress(3);

                    } else if (millisUntilFinished > 6000) {
                        textCounter.setText("7");
                        circularProgressBar.setProgress(4);

                    } else if (millisUntilFinished > 5000) {
                        textCounter.setText("6");
                        circularProgressBar.setProgress(5);

                    } else if (millisUntilFinished > 4000) {
                        textCounter.setText("5");
                        circularProgressBar.setProgress(6);

                    } else if (millisUntilFinished > 3000) {
                        textCounter.setText("4");
                        circularProgressBar.setProgress(7);

                    } else if (millisUntilFinished > 2000) {
                        textCounter.setText("3");
                        circularProgressBar.setProgress(8);

                    } else if (millisUntilFinished > 1000) {
                        textCounter.setText("2");
                        circularProgressBar.setProgress(9);

                    } else if (millisUntilFinished > 0) {
                        textCounter.setText("1");
                        circularProgressBar.setProgress(10);
                    }
                } catch (Exception ex) {
                    // Logged instead of letting a failing view update escape the timer callback.
                    Timber.e(ex, "thick error");
                }
            }

            // Shows "0" and raises the alert. Any exception here is logged.
            public void onFinish() {
                try {
                    textCounter.setText("0");
                    runAlert();
                } catch (Exception ex) {
                    Timber.e(ex, "run alert error");
                }
            }
        }.

                start();
    }

    /**
     * Defaults come from remote_config, so getString has values even if the fetch fails.
     * Exceptions thrown while setting up the fetch are logged.
     */
    private void getRemoteConfig() {
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            mFirebaseRemoteConfig.setDefaults(R.xml.remote_config);
            // An expiration of 0 makes the fetch skip cached values.
            long cacheExpiration = 0;

            // addOnCompleteListener fires on success and on failure, so sendSosSms runs either
            // way.
            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> sendSosSms(mFirebaseRemoteConfig, task));
        } catch (Exception ex) {
            Timber.e(ex, "error with getRemoteConfig");
        }
    }

    /**
     * Fills the sos_message template and sends it to sos_number. When a location is known, $1 to
     * $7 take the name, time, address, map link, latitude, longitude and accuracy; $8 takes
     * deviceId when it is set. Any exception while building or sending is logged and nothing is
     * sent.
     */
    private void sendSosSms(FirebaseRemoteConfig fbConfig, Task task) {
        if (task.isSuccessful()) {
            fbConfig.activate().addOnCompleteListener(activationTask -> {
                if (activationTask.isSuccessful()) {
                    Timber.d("Config params updated: " + activationTask.getResult());
                } else {
                    Timber.d("Fetch failed");
                }
            });
        }
        String messageConfig = fbConfig.getString("sos_message");
        String number = fbConfig.getString("sos_number");
        Location location = locationManager.provideLastLocation();
        try {
            // $1 becomes the configured name, or a fixed fallback word when there is none.
            if (configurationManager != null && configurationManager.getName() != null)
                messageConfig = messageConfig.replace("$1", configurationManager.getName());
            else
                messageConfig = messageConfig.replace("$1", "Bliski");

            // Month, day, hour and minute are not zero-padded, so five minutes past nine is
            // written as 9:5.
            messageConfig = messageConfig.replace("$2", DateTime.now().getYear() + "-" + DateTime.now().getMonthOfYear()
                    + "-" + DateTime.now().getDayOfMonth() + " " + DateTime.now().getHourOfDay()
                    + ":" + DateTime.now().getMinuteOfHour());
            if (location != null) {
                // getLocationName is called twice: once to test for an empty result, then again to
                // build the text.
                if (!getLocationName(location.getLatitude(), location.getLongitude(), getContext()).equals("")) {
                    messageConfig = messageConfig.replace("$3", "Jestem tutaj:"
                            + getLocationName(location.getLatitude(), location.getLongitude(), getContext()));
                } else {
                    messageConfig = messageConfig.replace("$3", "");
                }
                // The map link ends in latitude,longitude; for example, 52.1 and 21.0 give
                // 52.1,21.0.
                messageConfig = messageConfig.replace("$4", " Mapa: http://www.google.com/maps/place/"
                        + location.getLatitude() + "," + location.getLongitude());
                messageConfig = messageConfig.replace("$5", "" + location.getLatitude());
                messageConfig = messageConfig.replace("$6", "" + location.getLongitude());
                messageConfig = messageConfig.replace("$7", "" + location.getAccuracy());

            } else {
                // Without a location the whole template is replaced by a string resource, so $1 to
                // $7 are not applied, and $8 is replaced only if that string contains it.
                messageConfig = getString(R.string.i_need_help_call_me);
            }
            if (deviceId != null)
                messageConfig = messageConfig.replace("$8", deviceId);
            // The keyword parent, in any letter case, sends to the configured primary number; any
            // other value is used as the recipient number.
            if (number.equalsIgnoreCase("parent")) {
                runSMSIntent(configurationManager.getPrimaryMsisdn(), messageConfig);
            } else {
                runSMSIntent(number, messageConfig);
            }

        } catch (Exception ex) {
            Timber.e(ex, "cannot send sos sms");
        }

    }

    /**
     * Reverse-geocodes to at most one address. It returns "" when the context is null, the
     * Geocoder throws IOException, or no address comes back.
     */
    public static String getLocationName(double latitude, double longitude, Context context) {
        if (context == null) return "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList = null;
        try {
            addressList = geocoder.getFromLocation(
                    latitude, longitude, 1);
        } catch (IOException e) {
            Timber.e(e, "Wrong format: ");
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (addressList != null && addressList.size() > 0) {
            Address address = addressList.get(0);
            String addressLine = address.getAddressLine(0);

            String city = addressList.get(0).getLocality();
            // Joins the address line and locality with ", "; for example, "Main St 1" and "Town"
            // give "Main St 1, Town", and a null line leaves just "Town".
            if (addressLine != null)
                sb.append(addressLine);
            if (city != null) {
                if (addressLine != null)
                    sb.append(", ");
                sb.append(city);
            }
        }

        return sb.toString();
    }

}
