/*
 * Builds the screen in onCreateView, which loads the statistics once per view on the io scheduler,
 * and refreshes the protection labels and the permission check on every onResume. Today's rows
 * since midnight are filtered and summed, then split into a most used list and a last used list.
 * Those lists are held in mostUsedApps and lastUsedApps, which the show-more toggle reuses.
 * Protection is switched through the stored IS_PROTECTED preference, and the call and SMS buttons
 * use the parent's primary number from configurationManager. Several fields it relies on, such as
 * eventBus, sharedPreferences, licenseManager and deviceId, are inherited.
 */
package pl.fenvitix.safemob.fragments.config.home;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.poovam.pinedittextfield.SquarePinField;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;

import timber.log.Timber;

import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AppDuration;
import pl.fenvitix.data.models.AppDurationDAO;
import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.ChatActivity;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.fragments.config.DebugFragment;
import pl.fenvitix.safemob.fragments.config.ListFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAccesibilityNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionAdminNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment;
import pl.fenvitix.safemob.fragments.welcome.PermissionOverlayNotValidFragment;
import pl.fenvitix.safemob.fragments.welcome.PermsNotValidFragment;
import pl.fenvitix.safemob.models.AppsStatisticAdapter;
import pl.fenvitix.safemob.models.MostUsedAppsStatisticAdapter;
import pl.fenvitix.safemob.models.ViewPagerLocal;
import pl.fenvitix.safemob.receivers.AdminReceiver;
import pl.fenvitix.safemob.receivers.PanicReceiver;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

/**
 * The child's main screen: protection state and its on/off button, today's use against the daily
 * limit, the most and last used apps, the two app-list tabs and the call, SMS, SOS and chat
 * buttons. On resume a missing permission replaces it with the matching lost-permission screen;
 * the admin check runs only with the "checkAdmin" argument.
 */
public class DashboardFragment extends BaseFragment {

    public static final String TAG = DashboardFragment.class.getSimpleName();

    /**
     * Rows shown in the last used list, and in the most used list until "show more".
     */
    private static final int SHORT_LIST = 3;

    @BindView(R.id.turn_off_button_layout)
    public RelativeLayout turnOffButtonBackground;
    @BindView(R.id.user_debug)
    public Button userDebug;
    @BindView(R.id.progres_br)
    public ProgressBar progressBar2;
    @BindView(R.id.imageTitle)
    public ImageView mainImage;
    @BindView(R.id.text_screen)
    public TextView mainText;
    @BindView(R.id.text_desc)
    public TextView textDesc;
    @BindView(R.id.turn_off_on_text_view)
    public TextView turnOnOffButton;
    @BindView(R.id.privacy_policy_dash)
    public TextView privacy_policy_footer;
    @BindView(R.id.most_used)
    public TextView mostUsedText;
    @BindView(R.id.showMore)
    public TextView showMore;
    @BindView(R.id.linearLayout_most_used)
    public LinearLayout llMostUsed;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayoutLimits;
    @BindView(R.id.squareField)
    public SquarePinField squarePinField;
    @BindView(R.id.last_used_apps)
    public RecyclerView recyclerLastApps;
    @BindView(R.id.most_used_apps)
    public RecyclerView recyclerMostUsedApps;
    @BindView(R.id.limits_text_view)
    public TextView limitsTextView;
    @BindView(R.id.time_no_data_screen)
    public RelativeLayout noDataLayout;
    @BindView(R.id.time_used_screen)
    public LinearLayout dataAvailableLayout;
    @BindView(R.id.debug_not_sent)
    public TextView debugInfoNotSendRows;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.version)
    public TextView versionTextView;
    @BindView(R.id.circularProgressBar)
    public CircularProgressBar circularProgressBar;
    @BindView(R.id.minutes_value)
    public TextView minutesTimeUsage;
    @BindView(R.id.daily_limit)
    public TextView dailyLimitText;
    @BindView(R.id.time_on_screen)
    public TextView timeOnScreen;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.mViewpager)
    public ViewPagerLocal viewPager;

    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public ApplicationProviderManager applicationProviderManager;
    @Inject
    public AlertsManager alertsManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public DateTimeFormatter parser;

    /**
     * Today's use per app, most used first, without packages that have no dot or are whitelisted.
     */
    private List<PackageTimeTupleSum> mostUsedApps = new ArrayList<>();
    /**
     * The same sums for the apps used last, newest first.
     */
    private List<PackageTimeTupleSum> lastUsedApps = new ArrayList<>();
    /**
     * Starts false, so the most used list opens short. showHide flips it, and the choice lasts as
     * long as this fragment instance, across view recreation.
     */
    private boolean showAllMostUsed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView, where loadStatistics and the later
        // onResume use timeMonitor and configurationManager.
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        setupPrivacyPolicyFooter(privacy_policy_footer);
        // Shows an empty text when the package lookup fails.
        versionTextView.setText(getVersionName());
        setupTabs();
        // Runs only on view creation, so coming back via onResume does not reload the totals.
        loadStatistics();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are drawn first. checkPermissions may then replace this whole fragment with a
        // lost-permission screen.
        checkCurrentProtectionState();
        checkPermissions();
    }

    /**
     * Tab 0 lists every app used today, tab 1 the limited apps (ListFragment's "type").
     */
    private void setupTabs() {
        // Pages live in the child fragment manager, tied to this fragment. Only the visible tab is
        // resumed, so the hidden ListFragment stays started but not resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The position doubles as ListFragment's type, so reordering tabs also changes
                // which list each shows.
                return ListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.today : R.string.dash_limit);
            }
        });
        // Tab labels come from getPageTitle above.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads today's use (since local midnight) off the main thread and shows it.
     */
    private void loadStatistics() {
        // Local midnight of the default time zone; at 14:30 this is today's 00:00:00.000 in
        // millis, so only today's rows are read.
        final long midnight = new DateTime().withTime(0, 0, 0, 0).getMillis();
        // The spinner stays until showStatistics or the error callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        Observable.fromCallable(() -> {
            AppDurationDAO dao = timeMonitor.getDb().appDurationDao();
            List<PackageTimeTupleSum> sums = new ArrayList<>();
            for (PackageTimeTupleSum item : dao.getWholeDatabasePackagesSum(midnight)) {
                // For example, com.example.game is kept unless whitelisted, while a name with no
                // dot is dropped.
                if (item.getPackageName().contains(".") && !configurationManager.getWhiteList().contains(item.getPackageName())) {
                    sums.add(item);
                }
            }
            // Set inside the callable, before the sums are returned, so it is ready when
            // showStatistics runs. It is built from the filtered sums, so dropped packages never
            // appear as last used.
            lastUsedApps = getLastUsed(sums, dao.getWholeDatabase(midnight));
            return sums;
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showStatistics, e -> {
                    // On failure only the spinner is hidden; the no-data and data layouts keep
                    // their previous visibility.
                    Timber.e(e, "cannot get statistics");
                    progressBar.setVisibility(View.GONE);
                });
    }

    /**
     * Rows are stored in time order, so the last rows name the apps used last.
     */
    private List<PackageTimeTupleSum> getLastUsed(List<PackageTimeTupleSum> sums, List<AppDuration> rows) {
        List<PackageTimeTupleSum> lastUsed = new ArrayList<>();
        // Walks the rows newest first until three apps are found. Rows A, B, A, C with sums for A,
        // B and C give C, A, B. A row for a filtered package matches no sum and is passed over.
        for (int i = rows.size() - 1; i >= 0 && lastUsed.size() < SHORT_LIST; i--) {
            for (PackageTimeTupleSum sum : sums) {
                // The contains check keeps an app that appears in several recent rows from being
                // listed twice.
                if (sum.getPackageName().equals(rows.get(i).getPackageName()) && !lastUsed.contains(sum)) {
                    lastUsed.add(sum);
                }
            }
        }
        return lastUsed;
    }

    private void showStatistics(List<PackageTimeTupleSum> sums) {
        // The result can arrive after the view is destroyed; touching the unbound views then is
        // avoided by returning.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        mostUsedApps = sums;
        // An empty list shows the no-data layout instead of the totals.
        noDataLayout.setVisibility(sums.isEmpty() ? View.VISIBLE : View.GONE);
        dataAvailableLayout.setVisibility(sums.isEmpty() ? View.GONE : View.VISIBLE);

        int seconds = 0;
        for (PackageTimeTupleSum sum : sums) {
            seconds += sum.getActiveSeconds();
        }
        int limit = getTodayLimitSeconds();
        // With 5430 s in total this shows 90 minutes and "1 h 30 min". A 7200 s limit shows "120
        // min" and the ring reaches 75.4.
        minutesTimeUsage.setText(String.valueOf(seconds / 60));
        timeOnScreen.setText(String.format(Locale.getDefault(), "%d h %02d min", seconds / 3600, seconds % 3600 / 60));
        dailyLimitText.setText(limit > 0 ? limit / 60 + " min" : "-");
        circularProgressBar.setProgressMax(100f);
        // Use beyond the limit is held at 100, and no limit (0) leaves the ring empty and the
        // limit text "-".
        circularProgressBar.setProgress(limit > 0 ? Math.min(100f, seconds * 100f / limit) : 0f);

        // The configuration manager is handed over before get, which runs right after.
        applicationProviderManager.setConfigurationManager(configurationManager);
        List<Application> applications = applicationProviderManager.get();
        // A new layout manager and adapter are set on every call, replacing whatever the list
        // held.
        recyclerLastApps.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLastApps.setNestedScrollingEnabled(false);
        recyclerLastApps.setAdapter(new AppsStatisticAdapter(lastUsedApps, getContext(), applications, sharedPreferences));
        showMostUsed(applications);
    }

    private void showMostUsed(List<Application> applications) {
        // With five apps and the toggle off, only the first three are shown; with three or fewer,
        // all are shown.
        List<PackageTimeTupleSum> shown = showAllMostUsed || mostUsedApps.size() <= SHORT_LIST
                ? mostUsedApps : mostUsedApps.subList(0, SHORT_LIST);
        // The show-more link appears only when there are more than three apps, whatever the toggle
        // says.
        showMore.setVisibility(mostUsedApps.size() > SHORT_LIST ? View.VISIBLE : View.GONE);
        recyclerMostUsedApps.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerMostUsedApps.setNestedScrollingEnabled(false);
        // subList is a view of mostUsedApps, so the adapter gets its own copy.
        recyclerMostUsedApps.setAdapter(new MostUsedAppsStatisticAdapter(new ArrayList<>(shown), getContext(), applications, sharedPreferences));
    }

    /**
     * Today's entry of the global access time when there is one per day, otherwise the single
     * entry; 0 when the configuration has none.
     */
    private int getTodayLimitSeconds() {
        try {
            List<AccessTime> times = configurationManager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime();
            // With seven or more entries the index comes from DeviceInfo.todayInt(); with one to
            // six entries, entry 0 is used every day.
            return times.get(times.size() >= 7 ? DeviceInfo.todayInt() : 0).getDuration();
        } catch (Exception e) {
            // An empty list, a null anywhere in the chain or an index out of range all end here
            // with 0, which showStatistics shows as "-" with an empty ring.
            Timber.e(e, "no daily limit");
            return 0;
        }
    }

    private String getVersionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Opens the lost-permission screen for the first missing permission: accessibility, device
     * admin (only with "checkAdmin"), drawing over apps, then the runtime permissions.
     */
    private void checkPermissions() {
        Context context = getActivity();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Without arguments, or without the key, the admin check is skipped.
        boolean checkAdmin = getArguments() != null && getArguments().getBoolean("checkAdmin", false);

        Fragment fragment = null;
        // Only the first missing permission in this order is reported; the rest are checked again
        // on the next resume.
        if (!configurationManager.isAccessibilitySettingsOn(context)) {
            fragment = new PermissionAccesibilityNotValidFragment();
        } else if (checkAdmin && !devicePolicyManager.isAdminActive(new ComponentName(context, AdminReceiver.class))) {
            fragment = new PermissionAdminNotValidFragment();
        } else if (!PermissionFragment.canDrawOverlays(context)) {
            fragment = new PermissionOverlayNotValidFragment();
        } else if (checkPermission() != 0) {
            fragment = new PermsNotValidFragment();
        }
        if (fragment != null) {
            // Replaced without a back stack entry, so back does not return to the dashboard.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    /**
     * Without a licence protection is stopped. The button then offers what the stored IS_PROTECTED
     * value allows (a missing value counts as protected).
     */
    public void checkCurrentProtectionState() {
        // Runs before IS_PROTECTED is read, so any change stopProtection makes to that value shows
        // in the labels below.
        if (!licenseManager.isLicenseAvailable()) {
            configurationManager.stopProtection();
        }
        // The key is absent until something stores it, so a fresh install reads as protected.
        boolean isProtected = sharedPreferences.getBoolean("IS_PROTECTED", true);
        mainText.setText(isProtected ? R.string.label_protection_on : R.string.label_protection_off);
        textDesc.setText(getString(R.string.for_prfl) + " " + configurationManager.getName());
        if (isProtected) {
            turnOnOffButton.setText(R.string.turn_off_protecion_text);
            turnOffButtonBackground.setBackgroundResource(R.drawable.button_background_white);
            turnOnOffButton.setTextColor(getResources().getColor(R.color.accent));
        } else {
            turnOnOffButton.setText(R.string.turn_on_protection_text);
            turnOffButtonBackground.setBackgroundResource(R.drawable.bg_button_enabled);
            turnOnOffButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * Protected: turning off goes through TurnOffProtectionActivity and its PIN. Otherwise
     * protection starts, the parent is notified and "protection_button" is stored.
     */
    @OnClick(R.id.turn_off_button_layout)
    public void turnOffProtection() {
        // Re-reads the preference on each click rather than trusting the labels drawn earlier.
        if (sharedPreferences.getBoolean("IS_PROTECTED", true)) {
            startActivity(new Intent(getContext(), TurnOffProtectionActivity.class));
        } else {
            // Protection starts first, then the alert is queued and the button's choice stored.
            // Labels are redrawn last so they reflect the new state.
            configurationManager.startProtection();
            notifyParentOn();
            sharedPreferences.edit().putBoolean("protection_button", true).apply();
            checkCurrentProtectionState();
        }
    }

    /**
     * Stores a "protection_on" alert, marks it unsent and asks for the data to be sent.
     */
    private void notifyParentOn() {
        Timber.d("protection on, user clicked");
        // alertsManager.add returns the new row's id as a string, stamped with the current time
        // through the injected formatter.
        String tupleId = alertsManager.add(new Alert("protection_on", "0", parser.print(new DateTime())));
        ContentValues values = new ContentValues();
        values.put("sms_stat", 0);
        // The id must be numeric, or Long.parseLong throws NumberFormatException before any
        // update. The row at CONTENT_URI plus that id gets sms_stat 0.
        getContext().getContentResolver().update(ContentUris.withAppendedId(SafemobAlertsProvider.CONTENT_URI, Long.parseLong(tupleId)), values, null, null);
        // Posted after the row is updated, so the send sees it marked unsent.
        eventBus.post(new SendDataEvent());
    }

    @OnClick(R.id.user_debug)
    public void onDebugButtonClick(View view) {
        // Added to the back stack under DebugFragment.TAG, so back returns to the dashboard,
        // unlike the permission screens.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new DebugFragment(), DebugFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.privacy_policy_dash)
    public void showPolicy() {
        // privacy_policy_url is inherited.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy_url));
        // Starting only when some app resolves the intent avoids ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.showMore)
    public void showHide() {
        showAllMostUsed = !showAllMostUsed;
        // The applications are fetched again because showStatistics keeps no copy of them.
        showMostUsed(applicationProviderManager.get());
    }

    /**
     * Calls the parent's primary number, on phones and only with the CALL_PHONE permission.
     */
    @OnClick(R.id.call)
    public void call() {
        // On a device that is not a phone, or without the permission, the click does nothing and
        // gives no message.
        if (DeviceStateManager.isPhone(getContext())
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + configurationManager.getPrimaryMsisdn())));
        }
    }

    @OnClick(R.id.sms)
    public void sms() {
        // smsto: opens a messaging app addressed to that number without sending anything.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + configurationManager.getPrimaryMsisdn()));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Starts the SOS countdown through PanicReceiver.
     */
    @OnClick(R.id.sos)
    public void sos() {
        // An explicit intent, so only PanicReceiver gets this broadcast.
        getContext().sendBroadcast(new Intent(getContext(), PanicReceiver.class));
    }

    /**
     * Leaves the dashboard for the home screen; protection goes on in the background.
     */
    @OnClick(R.id.ok_button_layout)
    public void click_ok() {
        // true moves the task back even when this activity is not the task's root.
        getActivity().moveTaskToBack(true);
    }

    @OnClick(R.id.chat)
    public void onChatButtonClick(View view) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        Bundle bundle = new Bundle();
        // deviceId is inherited. The other chat keys get the literal text "null" rather than a
        // null value, and IS_ACTIVE is false.
        bundle.putString("DEVICE_ID_KEY", deviceId);
        bundle.putString("chatToken", "null");
        bundle.putString("chatSource", "null");
        bundle.putString("chatDestination", "null");
        bundle.putString("chatName", "null");
        bundle.putBoolean("IS_ACTIVE", false);
        bundle.putString("imageUUID", "null");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
