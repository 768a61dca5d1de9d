/*
 * Shows per-app usage totals for the device and a button that switches protection on or off.
 * newInstance stores a type argument. onCreateView binds views, injects dependencies and refreshes
 * the button, then loads package time sums from the database, passing the start of today. For type
 * 0 or no arguments it lists every used app; otherwise it lists only apps whose weekly access
 * schedule is restricted, adding zero-time entries where needed. checkCurrentProtectionState keeps
 * the button matching the IS_PROTECTED preference and runs again on resume and after protection is
 * turned on.
 */
package pl.fenvitix.safemob.fragments.config;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.Subscriber;

import timber.log.Timber;

import org.joda.time.DateTime;

import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.PackageTimeTupleSum;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.TurnOffProtectionActivity;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.fragments.BaseFragment;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.models.AppsStatisticAdapter;
import pl.fenvitix.safemob.models.MostUsedAppsStatisticAdapter;

/**
 * Extends BaseFragment, whose fields (configurationManager, sharedPreferences, licenseManager,
 * eventBus, dateTimeFormatter, privacy_policy_url) and setupPrivacyPolicyFooter are used below.
 */
public class ListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Made visible only in the limited-apps mode, when that list comes back empty.
     */
    @BindView(R.id.no_data)
    public TextView noData;

    /**
     * Receives the click and has its background switched between the enabled style and the white
     * style.
     */
    @BindView(R.id.turn_off_button_layout2)
    public RelativeLayout turnOffButton2background;

    @BindView(R.id.turn_off_on_text_view2)
    public TextView turnOnOffButton2;

    @BindView(R.id.privacy_policy_dash2)
    public TextView privacy_policy_footer2;

    /**
     * Holds the raw result of the usage query, before filtering, so it still includes dotless
     * names and white-listed packages.
     */
    public List<PackageTimeTupleSum> activeApps;

    /**
     * Filled only in type 0 mode with every usage entry that passes the dot and white-list
     * filters, and fed to AppsStatisticAdapter.
     */
    public ArrayList<PackageTimeTupleSum> usedApps;
    /**
     * In type 0 mode this holds the usage entries with restricted schedules but is not given to
     * any adapter; in the other mode it is built from the configured app list and fed to
     * MostUsedAppsStatisticAdapter.
     */
    public ArrayList<PackageTimeTupleSum> limitedApps;

    /**
     * Provides the database whose appDurationDao returns the usage sums.
     */
    public TimeMonitor timeMonitor;

    public DayManager dayManager;

    /**
     * Stores the protection_on alert and returns its row id as a string.
     */
    public AlertsManager alertsManager;

    /**
     * Supplies the configured applications that are passed to both adapters; in type 0 mode it
     * receives configurationManager before get() is read.
     */
    public ApplicationProviderManager applicationProviderManager;


    /**
     * Any type other than 0 selects the limited-apps list. A fragment created without this factory
     * has no arguments and behaves as type 0.
     */
    public static ListFragment newInstance(final int type) {
        final ListFragment listFragment = new ListFragment();

        final Bundle args = new Bundle();
        args.putInt("type", type);
        listFragment.setArguments(args);

        return listFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Views must be bound before checkCurrentProtectionState touches the button views.
        ButterKnife.bind(this, view);

        // Injection must come before the state check and the queries, which read licenseManager,
        // sharedPreferences, timeMonitor and configurationManager.
        App.getInstance().getAppComponent().inject(this);

        checkCurrentProtectionState();

        // A missing arguments bundle and a missing type key both mean type 0.
        if (getArguments() == null || getArguments().getInt("type", 0) == 0) {
            // Observable.just takes a value that is already computed, so the query runs here on
            // the thread calling onCreateView. subscribeOn and observeOn only move the emission
            // and the callbacks. withTime(0, 0, 0, 0) gives the start of today in the default time
            // zone.
            Observable.just(timeMonitor.getDb().appDurationDao().getWholeDatabasePackagesSum(new DateTime().withTime(0, 0, 0, 0).getMillis()))
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<PackageTimeTupleSum>>() {

                        @Override
                        public void onCompleted() {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Stops the RecyclerView from taking part in nested scrolling with a
                            // parent.
                            recyclerView.setNestedScrollingEnabled(false);

                            // No adapter is attached unless the configuration lists at least one
                            // application. usedApps is only assigned in onNext, so this relies on
                            // onNext having run first.
                            if (configurationManager.getApplication() != null && !configurationManager.getApplication().isEmpty()) {
                                // Hands the current configuration to the provider manager before
                                // its list is read for the adapter.
                                applicationProviderManager.setConfigurationManager(configurationManager);
                                recyclerView.setAdapter(new AppsStatisticAdapter(usedApps, getContext(), applicationProviderManager.get(), sharedPreferences));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged. By the Rx contract onCompleted does not
                            // follow an error, so no layout manager or adapter is set.
                            Timber.e(e, "cannot get active apps");
                        }

                        @Override
                        public void onNext(List<PackageTimeTupleSum> list) {
                                // Rebuilds the lists from scratch on each emission, so old results
                                // are never appended to.
                                activeApps = list;
                                usedApps = new ArrayList<>();
                                limitedApps = new ArrayList<>();
                                for (PackageTimeTupleSum item : activeApps) {
                                    // check package names from database
                                    if (!item.getPackageName().contains(".") || configurationManager.getWhiteList().contains(item.getPackageName())) {
                                        continue;
                                    }
                                    // usedApps keeps every remaining app, whether limited or not.
                                    usedApps.add(item);

                                    // Apps with no configuration entry or no weekly schedule count
                                    // as used but never as limited.
                                    if (configurationManager.getApplication(item.getPackageName()) == null || configurationManager.getApplication(item.getPackageName()).getWeekAccessTime() == null) {
                                        continue;
                                    }
                                    // any access time other than the whole day (0 to 86340 s) means the app is limited
                                    boolean limited = false;
                                    // Example: entries of duration 86340, from 0 and to 86340
                                    // leave limited false; a single entry with from 28800 sets it
                                    // and stops the loop. An empty schedule list also leaves it
                                    // false.
                                    for (AccessTime s : configurationManager.getApplication(item.getPackageName()).getWeekAccessTime()) {
                                        if (s.getDuration() != 86340 || s.getDayTimePeriodSecondsFrom() != 0 || s.getDayTimePeriodSecondsTo() != 86340) {
                                            limited = true;
                                            break;
                                        }
                                    }

                                    if (limited) {
                                        limitedApps.add(item);
                                    }
                                }
                        }
                    });

        } else {
            // Runs the same query as the first branch; only the filtering of the result differs.
            Observable.just(timeMonitor.getDb().appDurationDao().getWholeDatabasePackagesSum(new DateTime().withTime(0, 0, 0, 0).getMillis()))
                    .subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<PackageTimeTupleSum>>() {

                        @Override
                        public void onCompleted() {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setNestedScrollingEnabled(false);

                            // Relies on onNext having assigned limitedApps. An empty result hides
                            // the list and shows noData instead.
                            if (limitedApps.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }

                            // The adapter is attached even when limitedApps is empty, as long as
                            // configured applications exist. A null manager or an empty app list
                            // leaves no adapter.
                            if (applicationProviderManager != null && !applicationProviderManager.get().isEmpty()) {
                                recyclerView.setAdapter(new MostUsedAppsStatisticAdapter(limitedApps, getContext(), applicationProviderManager.get(), sharedPreferences));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "cannot get active apps");
                        }

                        @Override
                        public void onNext(List<PackageTimeTupleSum> list) {
                            activeApps = list;
                            limitedApps = new ArrayList<>();
                            // Loops over the configured applications rather than the usage result,
                            // so limited apps with no usage today still appear.
                            for (Application item : applicationProviderManager.get()) {
                                // Records the size before this app is handled, so the white-list
                                // check below can tell whether the app was already added.
                                int listed = limitedApps.size();
                                // check package names from database
                                if (!item.getName().contains(".") || configurationManager.getWhiteList().contains(item.getName())) {
                                    continue;
                                }

                                if (configurationManager.getApplication(item.getName()) != null && configurationManager.getApplication(item.getName()).getWeekAccessTime() != null) {

                                    // any access time other than the whole day (0 to 86340 s) means the app is limited
                                    boolean limited = false;
                                    for (AccessTime s : configurationManager.getApplication(item.getName()).getWeekAccessTime()) {
                                        if (s.getDuration() != 86340 || s.getDayTimePeriodSecondsFrom() != 0 || s.getDayTimePeriodSecondsTo() != 86340) {
                                            limited = true;
                                            break;
                                        }
                                    }

                                    if (limited) {
                                        boolean missingFromUsage = true;
                                        // Searches the usage result in order; the first entry with
                                        // the same package name supplies the time.
                                        for (PackageTimeTupleSum sum : activeApps) {
                                            if (item.getName().equals(sum.getPackageName())) {
                                                limitedApps.add(sum);
                                                missingFromUsage = false;
                                                break;
                                            }
                                        }
                                        if (missingFromUsage) {
                                            // Example: a limited app absent from activeApps is
                                            // added as (0, name) and so appears with zero time.
                                            limitedApps.add(new PackageTimeTupleSum(0, item.getName()));
                                        }
                                    }

                                }
                                // Apps on the apps white list are added with time 0 whatever their
                                // actual usage, unless their schedule has listed them already.
                                if (limitedApps.size() == listed && configurationManager.getAppsWhiteList().contains(item.getName())) {
                                    limitedApps.add(new PackageTimeTupleSum(0, item.getName()));
                                }


                            }
                        }
                    });
        }

        // Runs in both modes, independent of the asynchronous load.
        setupPrivacyPolicyFooter(privacy_policy_footer2);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on resume so the button picks up preference changes made while the fragment
        // was paused.
        checkCurrentProtectionState();
    }

    @OnClick(R.id.privacy_policy_dash2)
    public void showPolicy() {
        Uri uri = Uri.parse(privacy_policy_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null from resolveActivity means no app handles the URL; the click is then ignored
        // rather than throwing ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    @OnClick(R.id.turn_off_button_layout2)
    public void turnOffProtection2() {
        // Decides by the label text: the turn-off label hands over to TurnOffProtectionActivity,
        // and any other label turns protection on right here.
        if (turnOnOffButton2.getText().equals("Wyłącz ochronę")) {
            startActivity(new Intent(getContext(), TurnOffProtectionActivity.class));
        } else {
            configurationManager.startProtection();
            notifyParentOn();
            sharedPreferences.edit().putBoolean("protection_button", true).apply();
            checkCurrentProtectionState();
        }
    }

    /**
     * Builds a protection_on alert with value "0" and the current time printed by the injected
     * formatter, stores it, and passes the returned id on.
     */
    private void notifyParentOn() {
        Timber.d("protection on, user clicked");
        DateTime date = new DateTime();

        String dateStamp = dateTimeFormatter.print(date);


        Alert alert = new Alert("protection_on", "0", dateStamp);
        updateAlertWithFalse(this.alertsManager.add(alert));
    }

    /**
     * Updates the alert row found by id under SafemobAlertsProvider.CONTENT_URI, setting sms_stat
     * to 0, then posts SendDataEvent. A non-numeric id makes Long.parseLong throw
     * NumberFormatException, and then nothing is posted.
     */
    private void updateAlertWithFalse(final String tupleId) {
        ContentValues values = new ContentValues();
        values.put("sms_stat", 0);
        getContext().getContentResolver().update(ContentUris.withAppendedId(SafemobAlertsProvider.CONTENT_URI, Long.parseLong(tupleId)), values, null, null);
        eventBus.post(new SendDataEvent());
    }

    public void checkCurrentProtectionState() {
        // Skips the check when there is no licenseManager. With an unavailable license it stops
        // protection and leaves the button as it is.
        if (licenseManager != null && !licenseManager.isLicenseAvailable()) {
            configurationManager.stopProtection();
            return;
        }
        try {
            turnOnOffButton2.setVisibility(View.VISIBLE);
            turnOffButton2background.setVisibility(View.VISIBLE);
            // Default true: a missing preference counts as protected and shows the turn-off style.
            if (!sharedPreferences.getBoolean("IS_PROTECTED", true)) {
                turnOnOffButton2.setText(R.string.turn_on_protection_text);
                turnOffButton2background.setBackgroundResource(R.drawable.bg_button_enabled);
                turnOnOffButton2.setTextColor(Color.WHITE);
            } else {
                turnOnOffButton2.setText(R.string.turn_off_protecion_text);
                turnOffButton2background.setBackgroundResource(R.drawable.button_background_white);
                turnOnOffButton2.setTextColor(getResources().getColor(R.color.accent));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
