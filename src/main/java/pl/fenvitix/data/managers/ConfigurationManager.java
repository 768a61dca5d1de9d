/*
 * Keeps the device's protection configuration in memory, stores it as JSON in SharedPreferences,
 * and answers policy questions about apps, phone numbers, web categories, bedtime and temporary
 * app grants. The constructor loads the stored configuration, or builds and sends a default one,
 * passes it through updateConfiguration, and then builds the runtime package and number lists;
 * initPermissions later extends those lists from a server response. updateConfiguration applies a
 * fetched Configuration: it can migrate access times, links apps to groups, refreshes the app and
 * location providers, swaps the live object and schedules an asynchronous save. Starting and
 * stopping protection is announced to other components through EventBus posts, and temporary
 * grants live in a name-to-millis map mirrored under the "TEMP_APPS" preference.
 */
package pl.fenvitix.data.managers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import timber.log.Timber;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import pl.fenvitix.AnalyticsConst;
import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesAdapter;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.data.events.SendConfigurationEvent;
import pl.fenvitix.data.events.StartApplicationServiceEvent;
import pl.fenvitix.data.events.StartGeofenceMonitor;
import pl.fenvitix.data.events.StartLocationMonitor;
import pl.fenvitix.data.events.StartSendingServiceEvent;
import pl.fenvitix.data.events.StopApplicationServiceEvent;
import pl.fenvitix.data.events.StopGeofenceMonitor;
import pl.fenvitix.data.events.StopSendingServiceEvent;
import pl.fenvitix.data.events.UpdateGeofenceEvent;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Account;
import pl.fenvitix.data.models.configuration.AlertEmail;
import pl.fenvitix.data.models.configuration.AlertMsisdn;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.models.configuration.ApplicationControl;
import pl.fenvitix.data.models.configuration.ApplicationGroup;
import pl.fenvitix.data.models.configuration.Configuration;
import pl.fenvitix.data.models.configuration.Contact;
import pl.fenvitix.data.models.configuration.ContactControl;
import pl.fenvitix.data.models.configuration.Profile;
import pl.fenvitix.data.models.configuration.WebControl;
import pl.fenvitix.data.utils.Const;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.models.BedTime;
import pl.fenvitix.safemob.parsers.ParserInfo;
import pl.fenvitix.safemob.services.MonitorService;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceInfo;
import pl.fenvitix.safemob.utils.DeviceStateManager;

public class ConfigurationManager {

    private static final String TAG = "ConfigurationManager";
    // global access time - allow all
    private final static int DEFAULT_PERIOD_FROM = 0;
    /**
     * 86340 seconds is 23 hours 59 minutes, so the default window 0..86340 runs from the start of
     * the day to its last minute; the same number is used as the default daily duration.
     */
    private final static int DEFAULT_PERIOD_TO = 86340;
    private final Gson gson;
    /**
     * Reused buffer returned by getMsisdns; each call clears and refills it, so a list obtained
     * earlier changes under whoever holds it.
     */
    private final List<String> msisdns = new ArrayList<>();
    private final Context context;
    private final LocationProviderManager locationProviderManager;
    private final ApplicationProviderManager applicationProviderManager;
    private final GroupsProviderManager groupsProviderManager;
    private final SharedPreferences sharedPreferences;
    private final EventBus eventBus;
    private final String deviceId;
    /**
     * Package names flagged as whitelisted inside the configuration's application list, rebuilt by
     * generateAppsWhiteList on every updateConfiguration. It is separate from whitelist, which
     * holds the app itself, the launcher and server-supplied packages.
     */
    private final List<String> appsWhiteList;
    /**
     * The runtime lists below are filled at construction and by initPermissions, which only
     * appends and skips duplicates; clearAll is the only method here that empties them.
     */
    private final List<String> whitelist;
    private final List<String> blacklist;
    private final List<String> hiddenBlacklist;
    private final List<String> permissionsBlacklist;
    private final List<String> numbersWhitelist;
    /**
     * Lookup cache for getApplication, keyed by the queried name; updateConfiguration clears it
     * because its entries point at Application objects of the replaced configuration.
     */
    private final Map<String, Application> cachedApps = new ConcurrentHashMap<>();
    /**
     * Public flag written by setBedTime; getBedTime computes its answer from the profile and
     * neither reads nor updates it.
     */
    public Boolean bedTime = false;
    private Configuration configuration;
    /**
     * Mirrored in the "is_dirty" preference by setDirty and read back from it in the constructor.
     */
    private boolean dirty;
    /**
     * Replaced wholesale from the "PARSER_INFO_REMOTE" preference by updateParsersMap; stays empty
     * when that preference is absent.
     */
    private Map<String, ParserInfo> parserInfoMap;
    /**
     * Temporary grants: package name to a millisecond timestamp stored as now plus the granted
     * time. The setters write the whole map as JSON to "TEMP_APPS", and the constructor and
     * isTempAvailable replace this object with the map Gson reads back.
     */
    private Map<String, Long> tempAvailableApps = new ConcurrentHashMap<>();

    public ConfigurationManager(Context context, LocationProviderManager locationManager,
                                ApplicationProviderManager applicationProviderManager, GroupsProviderManager groupsProviderManager,
                                Gson gson, String deviceId, SharedPreferences sharedPreferences, EventBus eventBus) {
        Timber.d("configuration manager woke up");
        this.context = context;
        this.gson = gson;
        this.locationProviderManager = locationManager;
        this.applicationProviderManager = applicationProviderManager;
        this.groupsProviderManager = groupsProviderManager;
        this.sharedPreferences = sharedPreferences;
        this.eventBus = eventBus;
        this.deviceId = deviceId;

        //Init local application real whitelist
        appsWhiteList = new ArrayList<>();
        // A blank Configuration must exist first, because the default path of loadConfiguration
        // fills this object in place rather than creating a new one.
        configuration = new Configuration();
        loadConfiguration();

        // Runs without validation; it links apps to groups, rebuilds appsWhiteList (which is why
        // that list is created above) and schedules another save. cachedApps already exists
        // because field initializers run before the constructor body.
        updateConfiguration(configuration, false);

        dirty = sharedPreferences.getBoolean("is_dirty", false);
        // Must follow loading, since it writes into the loaded profile.
        setDeviceId();

        whitelist = new ArrayList<>();
        blacklist = new ArrayList<>();
        hiddenBlacklist = new ArrayList<>();
        permissionsBlacklist = new ArrayList<>();
        numbersWhitelist = new ArrayList<>();
        parserInfoMap = new HashMap<>();
        // Needs numbersWhitelist created just above; seeds it with the primary and secondary alert
        // numbers, whitespace removed.
        addAllowedNumbers();
        updateParsersMap();

        //add app to whitelist
        whitelist.add(context.getPackageName());
        addLauncher();

        try {
            // Restores grants saved by the temp setters; if parsing fails, the empty map from the
            // field initializer is kept and the error is only logged.
            tempAvailableApps = new Gson().fromJson(sharedPreferences.getString("TEMP_APPS", "[]"), new com.google.gson.reflect.TypeToken<Map<String, Long>>() {
            }.getType());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Appends the "name" string of each of the first length objects in jsonArray, skipping values
     * already present. A malformed element is logged and skipped without stopping the loop; an
     * object lacking "name" contributes the empty string, the optString fallback.
     */
    private void addAll(List<String> list, JSONArray jsonArray, int length) {
        for (int j = 0; j < length; j++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                if (!list.contains(jsonObject.optString("name"))) {
                    list.add(jsonObject.optString("name"));
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Numbers pass through getPrimaryMsisdn's prefix stripping first, so a stored "+48 600 100
     * 200" becomes " 600 100 200" and then "600100200". getPrimaryMsisdn falls back to the
     * registration preference and does not return null, so a primary entry is added even when it
     * is an empty string.
     */
    private void addAllowedNumbers() {
        if (getPrimaryMsisdn() != null) {
            String msisdn = getPrimaryMsisdn().replaceAll("\\s", "");
            numbersWhitelist.add(msisdn);
        }
        if (getSecondaryMsisdn() != null) {
            String msisdn = getSecondaryMsisdn().replaceAll("\\s", "");
            numbersWhitelist.add(msisdn);
        }
    }

    /**
     * Resolves the default handler of the HOME intent and whitelists its package, so the launcher
     * passes isOnWhiteList.
     */
    private void addLauncher() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        if (context.getPackageManager() != null) {
            whitelist.add(context.getPackageManager().resolveActivity(i,
                    PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
        }
    }

    /**
     * Whitespace is stripped so the entry has the same form as those stored by addAllowedNumbers;
     * null is ignored.
     */
    private void addNumberToWhiteList(String msisdn) {
        if (msisdn != null) {
            String number = msisdn.replaceAll("\\s", "");
            numbersWhitelist.add(number);
        }
    }

    /**
     * Serializes whatever getConfiguration returns when this runs, not when the save was
     * requested; the argument is only the value emitted by saveConfiguration's observable. The
     * write uses apply, so the disk write itself is asynchronous as well.
     */
    private void storeConfiguration(Object o) {
        String json = gson.toJson(getConfiguration());
        sharedPreferences.edit().putString("configuration_key", json).apply();
    }

    /**
     * True only when exactly seven entries share the first entry's duration: durations of 3600 on
     * all seven days count 7 and give true, while one day at 1800 counts 6 and gives false. An
     * empty list throws on get(0).
     */
    private boolean checkDurationTheSameEveryDay(Application application) {
        boolean result = false;
        int value = application.getWeekAccessTime().get(0).getDuration();
        int counter = 0;

        for (AccessTime element : application.getWeekAccessTime()) {
            if (element.getDuration() == value) {
                counter++;
            }
        }

        if (counter == 7) {
            result = true;
        }

        return result;
    }

    /**
     * Applies only when checkStrictLimitFalseEveryDay holds; then any entry with a weekDay other
     * than 127 and a duration of 0 counts as a blocked day.
     */
    private boolean checkIfDayBlockedExist(Application application) {
        if (checkStrictLimitFalseEveryDay(application)) {
            for (AccessTime element : application.getWeekAccessTime()) {
                if ((element.getWeekDay() != 127) && (element.getDuration() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts entries whose weekDay is 0 and reports true when there are fewer than seven, so a
     * seven-entry week with a single non-zero weekDay already gives true.
     */
    private boolean checkIfDayOutOfLimitExist(Application application) {
        boolean result = false;
        int counter = 0;

        for (AccessTime element : application.getWeekAccessTime()) {
            if (element.getWeekDay() == 0) {
                counter++;
            }
        }

        if (counter < 7) {
            result = true;
        }

        return result;
    }

    /**
     * True only when exactly seven entries have strictLimit false.
     */
    private boolean checkStrictLimitFalseEveryDay(Application application) {
        boolean result = false;
        int counter = 0;

        for (AccessTime element : application.getWeekAccessTime()) {
            if (!element.isStrictLimit()) {
                counter++;
            }
        }

        if (counter == 7) {
            result = true;
        }

        return result;
    }

    /**
     * True only when exactly seven entries carry weekDay 127, which is 1+2+4+...+64, the sum of
     * the seven per-day flags the validation methods assign.
     */
    private boolean checkWeekDayTheSameEveryDay(Application application) {
        boolean result = false;
        int counter = 0;

        for (AccessTime element : application.getWeekAccessTime()) {
            if (element.getWeekDay() == 127) {
                counter++;
            }
        }

        if (counter == 7) {
            result = true;
        }

        return result;
    }

    /**
     * Builds an allow-everything profile: seven global entries with weekDay 127, window 0..86340
     * and duration 86340, the same window on the single application access time, call/sms/www
     * statistics, both alert channels on, both application overrides off, both contact flags on,
     * and a location interval of 3600. The setters below write into the Profile and controls
     * created at the top, so those must come first.
     */
    private void createDefaultConfiguration() {
        List<AccessTime> times = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            times.add(new AccessTime(127, DEFAULT_PERIOD_FROM, DEFAULT_PERIOD_TO, DEFAULT_PERIOD_TO));
        }
        configuration.setProfile(new Profile());
        configuration.setAccount(new Account());

        if (DeviceStateManager.isBSF()) {
            // On the isBSF variant the registration name is copied in, with the literal string
            // "null" when no name was registered.
            configuration.getProfile().setName(sharedPreferences.getString("profile_name_register", "null"));
        }
        configuration.getProfile().setApplicationControl(new ApplicationControl());
        configuration.getProfile().setContactControl(new ContactControl());
        configuration.getProfile().getApplicationControl().getAccessTime().setWeekDay(127);
        configuration.getProfile().getApplicationControl().getAccessTime().setDayTimePeriodSecondsFrom(DEFAULT_PERIOD_FROM);
        configuration.getProfile().getApplicationControl().getAccessTime().setDayTimePeriodSecondsTo(DEFAULT_PERIOD_TO);
        configuration.getProfile().getApplicationControl().getAccessTime().setDuration(DEFAULT_PERIOD_TO);
        configuration.getProfile().getApplicationControl().setGlobalAccessTime(times);

        addToStatistics("call");
        addToStatistics("sms");
        addToStatistics("www");
        setAlertEmailEnabled(true);
        setAlertMsisdnEnabled(true);
        setAccessTypeNSCOverride(false);
        setAccessTypeSCOverride(false);
        setAccessTypeInExternal(true);
        setAccessTypeInBlocked(true);
        setNotifyLocationInterval(3600);
    }

    /**
     * Rebuilt from scratch each time; an entry counts when Boolean.valueOf reads its whitelisted
     * string as true, so "true" in any letter case qualifies and null or any other text does not.
     */
    private void generateAppsWhiteList(ApplicationControl app) {
        appsWhiteList.clear();

        for (Application tmpApp : app.getApplication()) {
            if (Boolean.valueOf(tmpApp.getWhitelisted())) {
                appsWhiteList.add(tmpApp.getName());
            }
        }
        Timber.d("whitelisted apps: %s", appsWhiteList.toString());
    }

    /**
     * Asks which activities handle a call intent for a placeholder number and inspects each
     * ResolveInfo's text form. Text containing "com.android.phone" returns that package; otherwise
     * the first text containing "call" is split on spaces and its second token cut at '/', so
     * "X{1a2b com.example/.Call m=0}" gives "com.example". With no match the fixed package is
     * returned.
     */
    private String getDefaultCallPackage() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:1111111111"));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resolveInfos.size(); i++) {
            if (resolveInfos.get(i).toString().toLowerCase().contains("com.android.phone")) {
                return "com.android.phone";
            }

            if (resolveInfos.get(i).toString().toLowerCase().contains("call")) {
                String name[] = resolveInfos.get(i).toString().split("[ ]");
                return name[1].split("[/]")[0];
            }
        }
        return "com.android.phone";
    }

    /**
     * From Android M on, TelecomManager supplies the default dialer; older versions get a fixed
     * package name.
     */
    private String getDefaultDialerPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            return tm.getDefaultDialerPackage();
        } else {
            return "com.google.android.dialer";
        }
    }

    /**
     * From KitKat on, the platform's default SMS package is used, which may be null when none is
     * set; older versions get a fixed name.
     */
    private String getDefaultSMSPackage() {
        String myPackage = "com.android.sms";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myPackage = Telephony.Sms.getDefaultSmsPackage(context);
        }
        return myPackage;
    }

    /**
     * True when the package has any activity handling the HOME intent, which covers every
     * installed launcher, not only the default one added by addLauncher.
     */
    private boolean isOnPackageList(String packageName) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, 0);
        if (!list.isEmpty()) {
            for (ResolveInfo r : list) {
                if (packageName.equals(r.activityInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A stored JSON configuration replaces the current object outright; with nothing stored,
     * defaults are written into the existing object, saved, and a SendConfigurationEvent is
     * posted.
     */
    private void loadConfiguration() {
        String json = sharedPreferences.getString("configuration_key", null);
        if (json != null) {
            setConfiguration(gson.fromJson(json, Configuration.class));
        } else {
            createDefaultConfiguration();
            saveAndSendConfiguration();
        }
    }

    /**
     * oldApps only decides whether anything happens; null or empty leaves the configuration
     * untouched. Otherwise the application list becomes the provider's applications deduplicated
     * by name, keeping the first of each name, in HashMap order rather than provider order. The
     * provider is handed this manager before get() is called.
     */
    private void mergeTwoApplicationsLists(List<Application> oldApps) {

        if (oldApps == null || oldApps.isEmpty()) {
            return;
        }

        Map<String, Application> map = new HashMap<>();

        applicationProviderManager.setConfigurationManager(this);
        for (Application application : applicationProviderManager.get()) {
            if (!map.containsKey(application.name)) {
                map.put(application.name, application);
            }
        }

        getConfiguration().getProfile().getApplicationControl().setApplication(new ArrayList<>(map.values()));
    }

    /**
     * Removes one entry equal to the whitespace-stripped number; a number stored in any other form
     * stays in the list.
     */
    private void removeNumberFromWhiteList(String msisdn) {
        if (msisdn != null) {
            String number = msisdn.replaceAll("\\s", "");
            numbersWhitelist.remove(number);
        }
    }

    /**
     * The profile's device id is kept only when it already equals the platform ANDROID_ID; in
     * every other case, null included, it is replaced by the id given to the constructor.
     */
    private void setDeviceId() {
        if (getDeviceId() != null && getDeviceId().equals(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID))) {
            configuration.getProfile().setDeviceId(Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
        } else {
            configuration.getProfile().setDeviceId(deviceId);
        }
    }

    /**
     * "NOT_EXIST" serves as the absence marker; only a stored value replaces parserInfoMap, which
     * otherwise keeps its previous contents.
     */
    private void updateParsersMap() {
        if (!sharedPreferences.getString("PARSER_INFO_REMOTE", "NOT_EXIST").equals("NOT_EXIST")) {
            Timber.d("update parser info map");
            parserInfoMap = new Gson().fromJson(sharedPreferences.getString("PARSER_INFO_REMOTE", "NOT_EXIST"),
                    new com.google.gson.reflect.TypeToken<HashMap<String, ParserInfo>>() {
                    }.getType());
        }
    }

    /**
     * Runs only when DeviceStateManager.isPC() is true and changes the given applications in
     * place. Access type "0" becomes "1" with seven fresh entries: weekDay 0, window 0..86340,
     * duration 0, no strict limit. Other apps with a week list go through the first matching rule:
     * non-strict all-127 weeks, non-strict weeks with non-zero days, weeks with blocked days, then
     * a catch-all. Each rule except the uniform-duration case assigns per-day flags by list
     * position.
     */
    private void validateAppsConfiguration(List<Application> apps) {

        if (!DeviceStateManager.isPC()) {
            return;
        }

        if (apps != null) {
            Timber.d("validating configuration, applications size: %s", apps.size());
            for (Application item : apps) {
                if (item.getAccessType().equals(String.valueOf(0))) {
                    Timber.d("validating configuration, found app with old config (AccessType=0): %s", item.name);
                    item.setAccessType(String.valueOf(1));

                    List<AccessTime> times = new ArrayList<>();
                    for (int i = 0; i < 7; i++) {
                        times.add(new AccessTime(0, DEFAULT_PERIOD_FROM, DEFAULT_PERIOD_TO, 0, false));
                    }
                    item.setWeekAccessTime(times);
                    Timber.d("validating configuration, app config changed: %s \n %s",
                            item.name, item.getWeekAccessTime());
                } else {
                    if (item.getWeekAccessTime() != null) {

                        // Seven non-strict entries all at 127: they all become strict, and whether
                        // the weekDay flags change depends on whether the durations are uniform.
                        if (checkStrictLimitFalseEveryDay(item) && checkWeekDayTheSameEveryDay(item)) {

                            if (checkDurationTheSameEveryDay(item)) {
                                Timber.d("validating configuration, found app with old config (equal time limit for every day): %s \n %s",
                                        item.name, item.getWeekAccessTime());

                                // Uniform durations: only the strict flags and the access type
                                // change, and each entry keeps weekDay 127.
                                for (AccessTime timeItem : item.getWeekAccessTime()) {
                                    timeItem.setStrictLimit(true);
                                }
                                item.setAccessType(String.valueOf(1));
                                Timber.d("validating configuration, app config changed: %s \n %s",
                                        item.name, item.getWeekAccessTime());
                            } else {
                                Timber.d("validating configuration, found app with old config (different time limit for every day): %s \n %s",
                                        item.name, item.getWeekAccessTime());

                                for (AccessTime timeItem : item.getWeekAccessTime()) {
                                    timeItem.setStrictLimit(true);
                                }

                                // Differing durations: position 0 gets flag 1, position 1 gets 2,
                                // and so on up to 64 at position 6, so each entry is tied to one
                                // day by its place in the list.
                                int weekDayFlag = 1;
                                for (AccessTime timeItem : item.getWeekAccessTime()) {
                                    timeItem.setWeekDay(weekDayFlag);
                                    weekDayFlag = weekDayFlag * 2;
                                }
                                item.setAccessType(String.valueOf(1));
                                Timber.d("validating configuration, app config changed: %s \n %s",
                                        item.name, item.getWeekAccessTime());
                            }
                        } else if (checkStrictLimitFalseEveryDay(item) && checkIfDayOutOfLimitExist(item)) {
                            // Non-strict week with at least one non-zero weekDay. Days that had a
                            // weekDay become strict and keep their duration; days with weekDay 0
                            // stay non-strict and get duration 86340. The test reads the old
                            // weekDay, which is why it comes before setWeekDay in each iteration.
                            Timber.d("validating configuration, found app with old config (day(s) out of limit): %s \n %s",
                                    item.name, item.getWeekAccessTime());

                            int weekDayFlag = 1;
                            for (AccessTime timeItem : item.getWeekAccessTime()) {
                                if (timeItem.getWeekDay() != 0) {
                                    timeItem.setStrictLimit(true);
                                } else {
                                    timeItem.setDuration(DEFAULT_PERIOD_TO);
                                }
                                timeItem.setWeekDay(weekDayFlag);

                                weekDayFlag = weekDayFlag * 2;
                            }

                            item.setAccessType(String.valueOf(1));
                            Timber.d("validating configuration, app config changed: %s \n %s",
                                    item.name, item.getWeekAccessTime());
                        } else if (checkIfDayBlockedExist(item)) {
                            // Entries with duration 0 and a weekDay other than 127 get duration 1,
                            // then every entry becomes strict. For a seven-entry non-strict week
                            // this branch is reached only when every weekDay is 0, because any
                            // non-zero weekDay leads to the branch above.
                            Timber.d("validating configuration, found app with old config (day(s) blocked): %s \n %s",
                                    item.name, item.getWeekAccessTime());

                            int weekDayFlag = 1;
                            for (AccessTime timeItem : item.getWeekAccessTime()) {
                                if ((timeItem.getWeekDay() != 127) && (timeItem.getDuration() == 0)) {
                                    timeItem.setDuration(1);
                                }

                                timeItem.setStrictLimit(true);
                                timeItem.setWeekDay(weekDayFlag);

                                weekDayFlag = weekDayFlag * 2;
                            }

                            item.setAccessType(String.valueOf(1));
                            Timber.d("validating configuration, app config changed: %s \n %s",
                                    item.name, item.getWeekAccessTime());
                        } else {
                            // Catch-all: flags and strict limits are reassigned, but unlike the
                            // branches above the access type stays as it was.
                            Timber.d("validating configuration, found app with old config to fix: %s \n %s",
                                    item.name, item.getWeekAccessTime());
                            int weekDayFlag = 1;
                            for (AccessTime element : item.getWeekAccessTime()) {
                                element.setWeekDay(weekDayFlag);
                                element.setStrictLimit(true);
                                weekDayFlag = weekDayFlag * 2;
                            }
                            Timber.d("validating configuration, app config changed: %s \n %s",
                                    item.name, item.getWeekAccessTime());
                        }

                    } else {
                        // An app whose access type is not "0" and which has no week list is left
                        // unchanged.
                        Timber.d("validating configuration, proper app config: %s \n %s",
                                item.name, item.getWeekAccessTime());
                    }
                }
            }
        }
    }

    /**
     * Runs only when DeviceStateManager.isPC() is true; an empty list throws on get(0). The first
     * entry's strict flag is copied to every entry whose old weekDay is non-zero, entries with
     * weekDay 0 lose it, and flags 1 to 64 are assigned by position. If the first entry is
     * non-strict, all seven end up non-strict with duration 86340.
     */
    private void validateGlobalAccessTime(List<AccessTime> globalAccessTime) {

        if (!DeviceStateManager.isPC()) {
            return;
        }

        if (globalAccessTime != null) {
            Timber.d("validating configuration, globalAccessTime before: %s", globalAccessTime);
            int weekDayFlag = 1;
            boolean firstStrictLimit = globalAccessTime.get(0).isStrictLimit();

            for (AccessTime globalAccessTimeItem : globalAccessTime) {
                // The old weekDay must be read here, before it is overwritten two lines below.
                if (globalAccessTimeItem.getWeekDay() == 0) {
                    globalAccessTimeItem.setStrictLimit(false);
                } else {
                    globalAccessTimeItem.setStrictLimit(firstStrictLimit);
                }

                globalAccessTimeItem.setWeekDay(weekDayFlag);

                weekDayFlag = weekDayFlag * 2;
            }

            // A separate pass, so it sees the strict flags as just rewritten.
            for (AccessTime globalAccessTimeItem : globalAccessTime) {
                if (globalAccessTimeItem.isStrictLimit() == false) {
                    globalAccessTimeItem.setDuration(DEFAULT_PERIOD_TO);
                }
            }

            Timber.d("validating configuration, globalAccessTime after: %s", globalAccessTime);
        }
    }

    public void addToBlackList(String packageName) {
        blacklist.add(packageName);
    }

    /**
     * Keeps the statistics list free of duplicates; repeated calls with the same type add nothing.
     */
    public void addToStatistics(String type) {
        if (!configuration.getProfile().getStatistics().contains(type)) {
            configuration.getProfile().getStatistics().add(type);
        }
    }

    /**
     * Delegates to mergeTwoApplicationsLists, so oldApps only gates the merge and the resulting
     * list comes from the application provider.
     */
    public void afterInstallBringBackOldTime(List<Application> oldApps) {
        mergeTwoApplicationsLists(oldApps);
    }

    /**
     * Checks whether the given web category is protected in the profile configuration
     *
     * @param category - web category
     * @return - true if the category is blocked
     */

    public Boolean checkBlockCategory(String category) {

        Timber.d("checkBlockCategory %s", category);

        // A null category, or any missing link in the chain, yields false instead of throwing.
        if (category != null && getConfiguration() != null && getConfiguration().getProfile() != null && getConfiguration().getProfile().getProtectedWWWCategories() != null) {
            Timber.d("checkBlockCategory status %s", getConfiguration().getProfile().getProtectedWWWCategories().contains(category));
            return getConfiguration().getProfile().getProtectedWWWCategories().contains(category);
        } else {
            return false;
        }
    }

    /**
     * Empties the five runtime lists, including the constructor's entries such as the app's own
     * package and launcher, which this method does not put back. appsWhiteList and the
     * configuration are left as they are.
     */
    public void clearAll() {
        whitelist.clear();
        blacklist.clear();
        hiddenBlacklist.clear();
        permissionsBlacklist.clear();
        numbersWhitelist.clear();
    }

    public AccessTime getAccessTime() {
        return configuration.getProfile().getApplicationControl().getAccessTime();
    }

    public List<Application> getApplication() {
        return configuration.getProfile().getApplicationControl().getApplication();
    }

    /**
     * Retrieve WhiteList
     *
     * @return app whitelist;
     */

    public List<String> getAppsWhiteList() {
        return appsWhiteList;
    }

    /**
     * False when the configuration, profile or bedtime is missing or its weekDay is 0. Otherwise
     * today must match the bedtime weekDay through DayManager before the clock is compared in
     * seconds of the day.
     */
    public Boolean getBedTime(DayManager dayManager) {
        boolean isBedTime = false;
        DateTime todayDateTime = new DateTime();

        if (getConfiguration() == null || getConfiguration().getProfile() == null || getConfiguration().getProfile().getBedTime() == null || getConfiguration().getProfile().getBedTime().getWeekDay() == 0) {
            return false;
        }

        if (dayManager.isTodayTheDay(getConfiguration().getProfile().getBedTime().getWeekDay())) {
            BedTime bedTimeConfig = getConfiguration().getProfile().getBedTime();
            Timber.d("Today bedtime is allowed! from ( " + bedTimeConfig.getDayTimePeriodSecondsFrom() + " - " + bedTimeConfig.getDayTimePeriodSecondsTo() + " ), to ( " + todayDateTime.getSecondOfDay() + " ) ");
            // bedTime period lies within a single day
            if (bedTimeConfig.getDayTimePeriodSecondsFrom() <= bedTimeConfig.getDayTimePeriodSecondsTo()) {
                // Both ends are inclusive: with a window of 72000..79200, seconds 72000 and 79200
                // are bedtime and 79201 is not.
                if (bedTimeConfig.getDayTimePeriodSecondsFrom() <= todayDateTime.getSecondOfDay() && bedTimeConfig.getDayTimePeriodSecondsTo() >= todayDateTime.getSecondOfDay()) {
                    isBedTime = true;
                    Timber.d("Today bedtime should be shown0");
                } else {
                    Timber.d("Today bedtime should not be shown!");
                }
            } else {
                // bedTime period spans midnight
                if (bedTimeConfig.getDayTimePeriodSecondsFrom() <= todayDateTime.getSecondOfDay()) {
                    // Wrapped window, e.g. 79200..25200: 82800 is at or after the start and 21600
                    // at or before the end, so both are bedtime, while 43200 is neither. The
                    // weekday test above uses the current day, so the early-morning part counts
                    // only when that day's flag matches.
                    Timber.d("Today bedtime should be shown2");
                    isBedTime = true;
                } else if (bedTimeConfig.getDayTimePeriodSecondsTo() >= todayDateTime.getSecondOfDay()) {
                    isBedTime = true;
                    Timber.d("Today bedtime should be shown3");
                } else {
                    Timber.d("Today bedtime should not be shown1!");
                }
            }
        } else {
            isBedTime = false;
        }
        return isBedTime;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public List<Contact> getConfigurationContacts() {
        return configuration.getProfile().getContactControl().getContact();
    }

    public String getDeviceId() {
        return configuration.getProfile().getDeviceId();
    }

    public List<String> getHiddenBlacklist() {
        return hiddenBlacklist;
    }

    /**
     * Entries with null or empty values are skipped, and values are returned as stored, without
     * the prefix handling of getPrimaryMsisdn.
     */
    public List<String> getMsisdns() {
        msisdns.clear();
        if (configuration != null && configuration.getAccount() != null && configuration.getAccount().getAlertMsisdn() != null) {
            for (AlertMsisdn msisdnObject : configuration.getAccount().getAlertMsisdn()) {
                if (msisdnObject.getValue() != null && !msisdnObject.getValue().isEmpty()) {
                    msisdns.add(msisdnObject.getValue());
                }
            }
        }
        return msisdns;
    }

    /**
     * With no profile name, the registration name is returned, or "" if none was registered. On
     * the isBSF variant it is also copied into the profile, so later calls take the first branch
     * once a name exists.
     */
    public String getName() {
        if (configuration.getProfile().getName() != null) {
            return configuration.getProfile().getName();
        } else {
            if (DeviceStateManager.isBSF()) {
                configuration.getProfile().setName(sharedPreferences.getString("profile_name_register", null));
            }
            return sharedPreferences.getString("profile_name_register", "");
        }
    }

    public int getNotifyLocationInterval() {
        return configuration.getProfile().getNotifyLocationInterval();
    }

    public Map<String, ParserInfo> getParserInfoMap() {
        return parserInfoMap;
    }

    /**
     * Returns the first PRIMARY email, or null when there is none; unlike the number getters it
     * has no guard against a missing account or list.
     */
    public String getPrimaryEmail() {

        for (AlertEmail item : configuration.getAccount().getAlertEmail()) {

            if ("PRIMARY".equals(item.getName())) {
                return item.getValue();
            }
        }

        return null;
    }

    /**
     * The first PRIMARY alert number decides. If it is empty, or there is none, the registered
     * phone number is returned.
     */
    public String getPrimaryMsisdn() {
        if (configuration != null && configuration.getAccount() != null &&
                configuration.getAccount().getAlertMsisdn() != null) {
            for (AlertMsisdn item : configuration.getAccount().getAlertMsisdn()) {

                if ("PRIMARY".equals(item.getName()) && !TextUtils.isEmpty(item.getValue())) {
                    if (item.getValue() != null) {
                        // String.replace acts on every occurrence, not just the start: "+48600"
                        // returns "600" and "+1555" returns "1555".
                        if (item.getValue().startsWith("+48")) {
                            return item.getValue().replace("+48", "");
                        } else if (item.getValue().startsWith("+")) {
                            return item.getValue().replace("+", "");
                        } else {
                            return item.getValue();
                        }
                    }
                } else if ("PRIMARY".equals(item.getName())) {
                    return sharedPreferences.getString("phone_number_register", "");
                }

            }
        }
        return sharedPreferences.getString("phone_number_register", "");
    }

    /**
     * Reads a JSON string array from "RECENT_APPS_BLOCK"; a missing key gives an empty list, and
     * each call builds a new list, so changes to it are not stored.
     */
    public List<String> getRecentAppsBlockList() {
        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(sharedPreferences.getString("RECENT_APPS_BLOCK", "[]"), listType);
    }

    /**
     * Same first-match rule as getPrimaryEmail, applied to the SECONDARY entry; null when there is
     * none.
     */
    public String getSecondaryEmail() {
        for (AlertEmail item : configuration.getAccount().getAlertEmail()) {

            if ("SECONDARY".equals(item.getName())) {
                return item.getValue();
            }
        }

        return null;
    }

    /**
     * Unlike the primary lookup, an empty SECONDARY entry is skipped and the search continues to
     * later entries. The value is returned as stored, with no prefix handling and no fallback, so
     * null means none was found.
     */
    public String getSecondaryMsisdn() {
        if (configuration != null && configuration.getAccount() != null &&
                configuration.getAccount().getAlertMsisdn() != null) {
            for (AlertMsisdn item : configuration.getAccount().getAlertMsisdn()) {

                if ("SECONDARY".equals(item.getName()) && !TextUtils.isEmpty(item.getValue())) {
                    return item.getValue();
                }

            }
        }

        return null;
    }

    /**
     * Tries the alert-message content provider for the device language, then a string resource
     * named after the key, and finally returns the key itself: with no provider entry and no
     * resource named "alert_x", "alert_x" comes back unchanged.
     */
    public String getSmsMessage(String resource) {
        String result = SafemobAlertMessagesAdapter.getMessageAsString(context.getContentResolver(), resource, Locale.getDefault().getLanguage());
        if (result == null) {
            Resources res = context.getResources();
            int id = res.getIdentifier(resource, "string", context.getPackageName());
            return id != 0 ? res.getString(id) : resource;
        } else {
            return result;
        }
    }

    /**
     * Same pattern as getRecentAppsBlockList, reading the "UNSUPPORTED_BROWSERS" preference.
     */
    public List<String> getUnsupportedBrowsersList() {
        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(sharedPreferences.getString("UNSUPPORTED_BROWSERS", "[]"), listType);
    }

    /**
     * The view id is returned only when the entry stored under packageWithVersion names the same
     * package and has either the same version or "*". Every other case returns "ERROR", and a
     * missing entry also logs an exception.
     */
    public String getViewIdForParserInfo(String packageWithVersion, String activeWindowVersion) {
        String viewId = "ERROR";

        if (parserInfoMap == null || parserInfoMap.get(packageWithVersion) == null) {
            Exception e = new Exception("NOT FOUND APP VERSION FOR" + packageWithVersion);
            Timber.e(e, "NOT FOUND APP VERSION FOR" + packageWithVersion);
            return viewId;
        }

        ParserInfo pi = parserInfoMap.get(packageWithVersion);

        if (pi != null && pi.getAppPackage().equals(packageWithVersion) && (pi.getAppVersion().equals(activeWindowVersion) || pi.getAppVersion().equals("*"))) {
            viewId = pi.getIdForValue();
            Timber.d("found app version for parser info" + packageWithVersion + " " + activeWindowVersion);
        }
        return viewId;
    }

    public WebControl getWebControl() {
        return configuration.getProfile().getWebControl();
    }

    public List<String> getWhiteList() {
        return whitelist;

    }

    /**
     * Expects {"data":[{"Name":..., "values":[{"name":...}]}]}; the outer key is "Name" and the
     * inner one "name". Each named list is appended to its runtime list, and unknown names are
     * ignored. Nothing is cleared first, so repeated calls accumulate, with addAll skipping
     * duplicates. A parse error stops processing at that point but keeps what was already added.
     */
    public void initPermissions(String response) {

        try {
            JSONObject responseJson = new JSONObject(response);
            JSONArray jsonArray = responseJson.getJSONArray("data");
            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject namedList = jsonArray.getJSONObject(i);
                String name = namedList.optString("Name");
                JSONArray values = namedList.getJSONArray("values");
                int len = values.length();
                switch (name) {
                    case "blacklist_packages":
                        addAll(blacklist, values, len);
                        break;
                    case "blacklist_hidden":
                        addAll(hiddenBlacklist, values, len);
                        break;
                    case "blacklist_permissions":
                        addAll(permissionsBlacklist, values, len);
                        break;
                    case "numbers_whitelist":
                        addAll(numbersWhitelist, values, len);
                        break;
                    case "whitelist":
                        addAll(whitelist, values, len);
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        Timber.i("hiddenBlacklist: " + hiddenBlacklist);
        Timber.i("blacklist: " + blacklist);
        Timber.i("permissionsBlacklist: " + permissionsBlacklist);
        Timber.i("numbersWhitelist: " + numbersWhitelist);
        Timber.i("whitelist: " + whitelist);
    }

    public boolean isAccessTypeInBlocked() {
        // blocked numbers
        return configuration.getProfile().getContactControl().isAccessTypeInBlocked();
    }

    public boolean isAccessTypeInExternal() {
        return configuration.getProfile().getContactControl().isAccessTypeInExternal();
    }

    public boolean isAccessTypeNSCOverride() {
        return configuration.getProfile().getApplicationControl().isAccessTypeNSCOverride();
    }

    public boolean isAccessTypeSCOverride() {
        return configuration.getProfile().getApplicationControl().isAccessTypeSCOverride();
    }

    /**
     * Check if pro accessibility  setting is on
     *
     * @param context generic context
     * @return true/false
     */

    public boolean isAccessibilitySettingsOn(Context context) {
        // Looks, ignoring case, for "<package>/<MonitorService canonical name>" among the
        // colon-separated ENABLED_ACCESSIBILITY_SERVICES entries. That list is checked only when
        // ACCESSIBILITY_ENABLED reads 1; a missing setting leaves 0 and gives false.
        int accessibilityEnabled = 0;
        final String service = context.getPackageName() + "/" + MonitorService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Timber.d("accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e, "Error finding setting, default accessibility to not found: ");
        }
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                colonSplitter.setString(settingValue);
                while (colonSplitter.hasNext()) {
                    String accessibilityService = colonSplitter.next();

                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public Boolean isAlertEmailEnabled() {
        return configuration.getProfile().getAlertEmailEnabled();
    }

    public Boolean isAlertMsisdnEnabled() {
        return configuration.getProfile().getAlertMsisdnEnabled();
    }

    /**
     * The order decides the result: whitelist first, then a temporary grant matched by key alone,
     * expired or not, then the enable flag in the application content provider. Expired grants are
     * removed only by isTempAvailable and setTempAvailable.
     */
    public boolean isAllowedApplication(String packageName) {
        // check if package name is on the whitelist - pass always
        if (whitelist.contains(packageName)) {
            return true;
        }

        if (tempAvailableApps.containsKey(packageName)) {
            return true;
        }
        return SafemobApplicationAdapter.isEnable(packageName, context.getContentResolver());
    }

    /**
     * Whitelisted apps pass and temporary grants are not consulted. With more than one week entry,
     * the entry at the index given by DeviceInfo.todayInt() is taken and its weekDay matched
     * against today through DayManager, so list order must follow that numbering. Otherwise access
     * type "1" or "2" allows.
     */
    public boolean isAllowedApplicationWithoutTemp(Application application, DayManager dayManager) {
        // check if package name is on the whitelist - pass always
        if (whitelist != null && whitelist.contains(application.getName())) {
            return true;
        }

        int todayNumber = DeviceInfo.todayInt();

        if (application != null) {

            if (application.getWeekAccessTime() != null && application.getWeekAccessTime().size() > 1) {
                return dayManager.isTodayTheDay(application.getWeekAccessTime().get(todayNumber).getWeekDay());
            } else {
                return application.getAccessType().equals(String.valueOf(1)) || application.getAccessType().equals(String.valueOf(2));
            }
        } else {
            return false;
        }

    }

    /**
     * check if application is on config - appwhitelist
     *
     * @param packageName generic package name
     * @return true if the package is whitelisted in the configuration
     */


    public boolean isAppWhitelisted(String packageName) {
        // Looks only at appsWhiteList, which reflects the configuration's whitelisted flags, not
        // the runtime whitelist.
        if (appsWhiteList != null && packageName != null) {
            return appsWhiteList.contains(packageName);
        }
        return false;
    }

    /**
     * Linear scan of the provider's current applications by exact package name; the provider is
     * handed this manager before each query.
     */
    public boolean isApplicationInAdapter(String packageName) {
        applicationProviderManager.setConfigurationManager(this);
        for (Application application : applicationProviderManager.get()) {
            if (packageName.equals(application.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method return boolean value if path is on definitely viable application group
     *
     * @param packageName - packagename
     * @return boolean
     */

    public boolean isBasicCommunicationAppWithSettingsAndKeyboard(String packageName) {
        // Each check queries the system again, so changed defaults take effect at once. Checks in
        // order: call, dialer and SMS handlers, the default input method by equality or prefix,
        // any package containing "inputmethod", two fixed packages, any HOME handler, and finally
        // the runtime whitelist.
        if (packageName.equals(getDefaultCallPackage())) {
            return true;
        }

        if (packageName.equals(getDefaultDialerPackage())) {
            return true;
        }

        if (packageName.equals(getDefaultSMSPackage())) {
            return true;
        }

        if (packageName.equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))) {
            return true;
        }

        if (packageName.startsWith(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))) {
            return true;
        }

        if (packageName.contains("inputmethod")) {
            return true;
        }

        if (packageName.equals("com.calmean.parental.control")) {
            return true;
        }

        if (packageName.equals("com.calmean.control")) {
            return true;
        }

        if (isOnPackageList(packageName)) {
            return true;
        }

        return isOnWhiteList(packageName);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Loose match through PhoneNumberUtils.compare against every configured contact, whatever its
     * access type; null contacts and null values are skipped.
     */
    public boolean isInNumberConfig(String number) {
        if (getConfigurationContacts() != null) {
            for (Contact item : getConfigurationContacts()) {
                if (item != null && item.getValue() != null && PhoneNumberUtils.compare(item.getValue(), number)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same matching as isInNumberConfig, but the contact must also have access type "1".
     */
    public boolean isNumberEnabled(String number) {
        for (Contact item : getConfigurationContacts()) {
            if (item != null && item.getValue() != null && PhoneNumberUtils.compare(item.getValue(), number) && item.getAccessType().equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A package whose name contains "com.android.settings" is never reported as blacklisted, even
     * when it is listed.
     */
    public boolean isOnBlackList(String packageName) {
        if (packageName.contains("com.android.settings")) {
            return false;
        } else {
            return blacklist.contains(packageName);
        }
    }

    /**
     * PhoneNumberUtils.compare tolerates formatting differences, so a stored "600100200" can match
     * the same number written with separators. An exception during the loop is logged and gives
     * false.
     */
    public boolean isOnNumbersWhitelist(String msisdn) {
        Timber.d("Allowed whitelist numbers");
        Timber.d("Number to check: " + msisdn);
        if (numbersWhitelist != null) {
            try {
                for (String number : numbersWhitelist) {
                    if (PhoneNumberUtils.compare(number, msisdn)) {
                        return true;
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex, "Failed ot check number");
            }
            return false;
        } else {
            return false;
        }
    }

    public boolean isOnWhiteList(String packageName) {
        Timber.d(packageName + " is whitelisted(" + whitelist.size() + ") : " + whitelist.contains(packageName));
        return whitelist.contains(packageName);
    }

    public boolean isProtected() {
        // Reads the preference, not the profile flag; setIsProtected writes both.
        return sharedPreferences.getBoolean("IS_PROTECTED", false);
    }

    /**
     * Method returns whatever the recent apps view is blocked, sets true, if no information is present in application configuration
     *
     * @return - true for blocking
     */

    public boolean isRecentAppsBlockEnabled() {
        if (configuration.getProfile().getApplicationControl().getRecentApplicationsBlock() != null) {
            return configuration.getProfile().getApplicationControl().getRecentApplicationsBlock();
        } else {
            return true;
        }
    }

    /**
     * Reloads the grant map from "TEMP_APPS" unless that preference is empty, removes entries
     * stored more than Const.MAX_TEMP_APP seconds ago, saves the pruned map, and reports whether
     * the name is still present. Stored timestamps lie in the future, so a two-minute grant stays
     * until 120 seconds plus Const.MAX_TEMP_APP after it was set. Any failure gives false.
     */
    public boolean isTempAvailable(String name) {

        try {
            if (!sharedPreferences.getString("TEMP_APPS", "").equals("")) {

                Type type = new com.google.gson.reflect.TypeToken<Map<String, Long>>() {
                }.getType();
                tempAvailableApps = new Gson().fromJson(sharedPreferences.getString("TEMP_APPS", "[]"), type);
            }
            List<String> expiredIds = new ArrayList<>();

            for (String id : tempAvailableApps.keySet()) {
                Timber.d("TEMP : " + id + " " + ((new Date().getTime() - tempAvailableApps.get(id))) / 1000);
                // Age in seconds is now minus the stored value; it stays negative while the stored
                // time is still ahead.
                if ((((new Date().getTime() - tempAvailableApps.get(id))) / 1000) > Const.MAX_TEMP_APP) {
                    expiredIds.add(id);
                }
            }

            for (String id : expiredIds) {
                tempAvailableApps.remove(id);
            }

            sharedPreferences.edit().putString("TEMP_APPS", new Gson().toJson(tempAvailableApps)).apply();

            if (tempAvailableApps != null && !tempAvailableApps.isEmpty() && name != null) {
                return tempAvailableApps.containsKey(name);
            }
        } catch (Exception e) {
            Timber.d("returning false" + e);
            return false;
        }
        return false;
    }

    /**
     * On the isPC variant the profile's WWW flag decides; elsewhere the general protection
     * preference does.
     */
    public boolean isWWWProtectionActive() {
        if (DeviceStateManager.isPC()) {
            if (configuration != null && configuration.getProfile() != null) {
                return configuration.getProfile().getIsWWWProtected();
            } else {
                return false;
            }
        } else {
            return isProtected();
        }
    }

    /**
     * Attaches the location provider's locations, then replaces the application list with the
     * provider's list, and returns the list held before the rebuild. The merge result is
     * overwritten by the second read of the provider, whose list is what remains.
     */
    public List<Application> rebuildConfigurationLists() {
        Timber.d("Rebuild config");
        // get apps from storage
        getConfiguration().getProfile().setLocation(locationProviderManager.get());

        List<Application> oldApps = null;
        if (getConfiguration() != null &&
                getConfiguration().getProfile() != null &&
                getConfiguration().getProfile().getApplicationControl() != null &&
                getConfiguration().getProfile().getApplicationControl().getApplication() != null) {
            oldApps = getConfiguration().getProfile().getApplicationControl().getApplication();
        }
        // merge apps
        mergeTwoApplicationsLists(oldApps);
        // extract apps again from storage
        applicationProviderManager.setConfigurationManager(this);
        getConfiguration().getProfile().getApplicationControl().setApplication(applicationProviderManager.get());

        return oldApps;
    }

    /**
     * The save is only scheduled, so the event is posted before the asynchronous write has
     * necessarily finished.
     */
    public void saveAndSendConfiguration() {
        saveConfiguration();
        sendConfiguration();
    }

    public void saveConfiguration() {
        // defer with observeOn moves storeConfiguration to the io scheduler, so the caller returns
        // before serialization; each of several quick calls serializes the latest configuration.
        Observable
                .defer(() -> Observable
                        .just(null)
                        .observeOn(rx.schedulers.Schedulers.io()))
                .subscribe(this::storeConfiguration);
    }

    public void sendConfiguration() {
        eventBus.post(new SendConfigurationEvent(3));
    }

    public void setAccessTime(AccessTime accessTime) {
        configuration.getProfile().getApplicationControl().setAccessTime(accessTime);
    }

    public void setAccessTypeInBlocked(boolean accessTypeInBlocked) {
        configuration.getProfile().getContactControl().setAccessTypeInBlocked(accessTypeInBlocked);
    }

    public void setAccessTypeInExternal(boolean accessTypeInExternal) {
        configuration.getProfile().getContactControl().setAccessTypeInExternal(accessTypeInExternal);
    }

    public void setAccessTypeNSCOverride(boolean accessTypeNSCOverride) {
        configuration.getProfile().getApplicationControl().setAccessTypeNSCOverride(accessTypeNSCOverride);
    }

    public void setAccessTypeOverride(String value) {
        configuration.getProfile().getContactControl().setAccessTypeOverride(value);
    }

    public void setAccessTypeSCOverride(boolean accessTypeSCOverride) {
        configuration.getProfile().getApplicationControl().setAccessTypeSCOverride(accessTypeSCOverride);
    }

    public void setAlertEmailEnabled(boolean alertEmailEnabled) {
        configuration.getProfile().setAlertEmailEnabled(alertEmailEnabled);
    }

    public void setAlertMsisdnEnabled(boolean alertMsisdnEnabled) {
        configuration.getProfile().setAlertMsisdnEnabled(alertMsisdnEnabled);
    }

    public void setBedTime(Boolean isBedTime) {
        this.bedTime = isBedTime;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setConfigurationContacts(List<Contact> values) {
        getConfiguration().getProfile().getContactControl().setContact(values);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        // The field is set first so that the stored value equals isDirty(); the constructor reads
        // this key back.
        sharedPreferences.edit().putBoolean("is_dirty", isDirty()).apply();
    }

    /**
     * Keeps the "IS_PROTECTED" preference read by isProtected in step with the profile flag.
     */
    public void setIsProtected(boolean protection) {
        sharedPreferences.edit().putBoolean("IS_PROTECTED", protection).apply();
        configuration.getProfile().setIsProtected(protection);
        Timber.d("setProtection: " + protection);
    }

    public void setName(String name) {
        configuration.getProfile().setName(name);
    }

    public void setNotifyLocationInterval(int notifyLocationInterval) {
        configuration.getProfile().setNotifyLocationInterval(notifyLocationInterval);
    }

    public void setParserInfoMap() {
        updateParsersMap();
    }

    public void setPrimaryEmail(String email) {
        // Locking the email list itself only excludes other code that locks the same list. The
        // first PRIMARY entry is updated in place, or one is appended, even for an empty address.
        synchronized (configuration.getAccount().getAlertEmail()) {

            boolean found = false;

            for (AlertEmail item : configuration.getAccount().getAlertEmail()) {

                if ("PRIMARY".equals(item.getName())) {
                    found = true;
                    item.setValue(email);
                    break;
                }
            }

            if (!found) {
                configuration.getAccount().getAlertEmail().add(new AlertEmail(email, "PRIMARY"));
            }
        }
    }

    /**
     * The old number comes from getPrimaryMsisdn, so once whitespace is removed it has the form
     * addAllowedNumbers stored; the new number is stored with only its whitespace removed. The
     * first PRIMARY entry gets the new value and label, or a new entry is appended.
     */
    public void setPrimaryMsisdn(String primaryMsisdn, String phoneLabel) {
        removeNumberFromWhiteList(getPrimaryMsisdn());
        addNumberToWhiteList(primaryMsisdn);
        synchronized (configuration.getAccount().getAlertMsisdn()) {
            boolean found = false;

            for (AlertMsisdn item : configuration.getAccount().getAlertMsisdn()) {

                if ("PRIMARY".equals(item.getName())) {
                    found = true;
                    item.setValue(primaryMsisdn);
                    item.setLabel(phoneLabel);
                    break;
                }
            }

            if (!found) {
                configuration.getAccount().getAlertMsisdn().add(new AlertMsisdn(primaryMsisdn, "PRIMARY", phoneLabel));
            }
        }
    }

    public void setRewards(Integer rewards) {
        configuration.getProfile().setRewards(rewards);
    }

    /**
     * An existing SECONDARY entry is overwritten even with an empty string, but a new entry is
     * appended only for a non-empty address; a null email with no existing entry throws on
     * isEmpty.
     */
    public void setSecondaryEmail(String email) {
        synchronized (configuration.getAccount().getAlertEmail()) {

            boolean found = false;

            for (AlertEmail item : configuration.getAccount().getAlertEmail()) {

                if ("SECONDARY".equals(item.getName())) {
                    found = true;
                    item.setValue(email);
                    break;
                }
            }

            if (!found && !email.isEmpty()) {
                configuration.getAccount().getAlertEmail().add(new AlertEmail(email, "SECONDARY"));
            }
        }
    }

    public void setSecondaryMsisdn(String secondaryMsisdn) {
        // The whitelist swap runs before the null checks on the configuration; the first SECONDARY
        // entry is updated, or one is appended, even for an empty value.
        removeNumberFromWhiteList(getSecondaryMsisdn());
        addNumberToWhiteList(secondaryMsisdn);

        if (configuration != null && configuration.getAccount() != null) {
            synchronized (configuration.getAccount().getAlertMsisdn()) {

                boolean found = false;

                for (AlertMsisdn item : configuration.getAccount().getAlertMsisdn()) {

                    if ("SECONDARY".equals(item.getName())) {
                        found = true;
                        item.setValue(secondaryMsisdn);
                        break;
                    }
                }

                if (!found) {
                    configuration.getAccount().getAlertMsisdn().add(new AlertMsisdn(secondaryMsisdn, "SECONDARY"));
                }
            }
        }
    }

    /**
     * Grants two minutes only to a name not already present, so an existing grant is neither
     * extended nor shortened; the map is then pruned by the same age rule as in isTempAvailable
     * and saved.
     */
    public void setTempAvailable(String name) {

        try {
            if (name != null) {
                if (!tempAvailableApps.containsKey(name)) {
                    Timber.d("setTempAvalivable: " + name + "  : 2 minutes");
                    tempAvailableApps.put(name, new Date().getTime() + (60 * 1000 * 2));
                }
            }

            // expired entries are collected first, the map may not support removal while iterating
            List<String> expiredIds = new ArrayList<>();
            for (String id : tempAvailableApps.keySet()) {
                Timber.d("TEMP : " + id + " " + ((new Date().getTime() - tempAvailableApps.get(id))) / 1000);
                if ((((new Date().getTime() - tempAvailableApps.get(id))) / 1000) > Const.MAX_TEMP_APP) {
                    expiredIds.add(id);
                }
            }

            for (String id : expiredIds) {
                tempAvailableApps.remove(id);
            }

            sharedPreferences.edit().putString("TEMP_APPS", new Gson().toJson(tempAvailableApps)).apply();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void setTempAvailable10S(String name) {

        try {
            if (name != null) {
                if (!tempAvailableApps.containsKey(name)) {
                    // 60 * 1000 / 6 is 10000 ms, a ten-second grant, again only for a new name;
                    // nothing is pruned before saving.
                    tempAvailableApps.put(name, new Date().getTime() + (60 * 1000 / 6));
                }
            }

            sharedPreferences.edit().putString("TEMP_APPS", new Gson().toJson(tempAvailableApps)).apply();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Unlike the other setters, this overwrites an existing grant. Minutes are capped at those
     * left before midnight: at 23:30 getMinuteOfDay is 1410, leaving 30, so a request for 90
     * becomes 30. The cap keeps 60 * 1000 * minutes at no more than 86,400,000, within int range;
     * negative minutes are not capped.
     */
    public void setTempAvailableTime(String name, int minutes) {

        try {
            if (name != null) {

                int minutesBeforeEndDay = 1440 - DateTime.now().getMinuteOfDay();
                Timber.d("setTempAvalivable" + name + "  " + minutes);

                if (minutes > minutesBeforeEndDay) {
                    Timber.d("more minutes than day will end, changing to:" + minutesBeforeEndDay);
                    minutes = minutesBeforeEndDay;
                }

                tempAvailableApps.put(name, new Date().getTime() + (60 * 1000 * minutes));
            }

            sharedPreferences.edit().putString("TEMP_APPS", new Gson().toJson(tempAvailableApps)).apply();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void setWWWProtection(boolean protection) {
        configuration.getProfile().setWwwProtection(protection);
    }

    /**
     * Turns protection on, clears the "TEMP_DONT_SEND_IDS" preference, and posts start events for
     * sending, location, application and geofence handling. The analytics event goes out only
     * once, guarded by "firstTimeProtection".
     */
    public void startProtection() {
        Timber.d("start protection !");

        setIsProtected(true);
        sharedPreferences.edit().remove("TEMP_DONT_SEND_IDS").apply();
        sharedPreferences.edit().putBoolean("IS_PROTECTED", true).apply();

        eventBus.post(new StartSendingServiceEvent());
        eventBus.post(new StartLocationMonitor());
        eventBus.post(new StartApplicationServiceEvent());
        eventBus.post(new StartGeofenceMonitor());

        if (sharedPreferences.getBoolean("firstTimeProtection", true)) {
            AppAnalytics.sendEvent(context, AnalyticsConst.P_WLACZ_OCHRONE_AKCJA_WLACZONA, AnalyticsConst.TYPE_TEXT);
            sharedPreferences.edit().putBoolean("firstTimeProtection", false).apply();
        }
    }

    /**
     * Clears the protection flag, then posts stop events for sending, application and geofence
     * handling.
     */
    public void stopProtection() {
        setIsProtected(false);
        Timber.d("stop protection !");
        eventBus.post(new StopSendingServiceEvent());
        eventBus.post(new StopApplicationServiceEvent());
        eventBus.post(new StopGeofenceMonitor());
    }

    /**
     * Same as stopProtection except that no StopSendingServiceEvent is posted, so the sending side
     * is left running.
     */
    public void stopProtectionKeepService() {
        setIsProtected(false);
        eventBus.post(new StopApplicationServiceEvent());
        eventBus.post(new StopGeofenceMonitor());
    }

    /**
     * Update application group
     *
     * @param groups new application groups
     */
    public void updateApplicationGroup(List<ApplicationGroup> groups) {
        //update information about groups stored in groupsProvider
        groupsProviderManager.reloadApplicationGroups(groups);
        //updating current groups configuration
        getConfiguration().getProfile().getApplicationControl().setApplicationGroup(groupsProviderManager.getGroups());

        //logging new group list
        for (ApplicationGroup group : groupsProviderManager.get()) {
            Timber.i("configApplicationGroup: " + group);
            Timber.i("configApplicationGroup: " + group.getApplicationNames());
        }
    }

    /**
     * When requested, validation changes the fetched objects in place before anything else reads
     * them. Each application then takes the id of every group listing its name, so the last
     * matching group wins, and non-empty display names are stored in preferences under the package
     * name. Only after appsWhiteList and the application and location providers are refreshed is
     * the live configuration swapped and the cache cleared. A geofence update is posted only if
     * the locations changed, then parser info is reloaded and a save is scheduled.
     */
    public void updateConfiguration(Configuration fetchedConfiguration, boolean validate) {
        Timber.d("update configuration");

        if (validate) {
            validateAppsConfiguration(fetchedConfiguration.getProfile().getApplicationControl().getApplication());
            validateGlobalAccessTime(fetchedConfiguration.getProfile().getApplicationControl().getGlobalAccessTime());
        }


        // "HH" is the 24-hour clock, so an afternoon time keeps its hour.
        String lastSeen = DateTime.now().toString("yyyy-MM-dd HH:mm:ss");

        // Written before the configuration is applied, so the timestamp is kept even if a later
        // step throws.
        sharedPreferences.edit().putString("updateDate", lastSeen).apply();

        // setting application Group from stored applicationGroups
        for (Application application : fetchedConfiguration.getProfile().getApplicationControl().getApplication()) {
            for (ApplicationGroup group : groupsProviderManager.get()) {
                for (String applicationName : group.getApplicationNames()) {
                    if (application.getName().equals(applicationName)) {
                        application.setGroupId(group.getGroupId());
                    }
                }
            }

            if (application.getDisplayName() != null && !application.getDisplayName().isEmpty()) {
                sharedPreferences.edit().putString(application.getName(), application.getDisplayName()).apply();
            }
        }
        generateAppsWhiteList(fetchedConfiguration.getProfile().getApplicationControl());
        applicationProviderManager.updateAllowedApplications(fetchedConfiguration.getProfile().
                getApplicationControl().getApplication());
        boolean shouldUpdate = locationProviderManager.updateAllowedLocations(fetchedConfiguration.
                getProfile().getLocation());
        setConfiguration(fetchedConfiguration);
        // Must follow the swap, because cached entries point at Application objects from the
        // previous configuration.
        cachedApps.clear();
        if (shouldUpdate) {
            eventBus.post(new UpdateGeofenceEvent());
        }
        setParserInfoMap();
        saveConfiguration();
    }

    public void updateConfigurationElements() {
        updateConfiguration(configuration, false);
    }

    /**
     * A cache hit returns at once. On a miss, every application whose package name or display name
     * equals the argument is checked and the last match kept; the content-provider addApplication
     * call inside the log message runs for each match, and a non-numeric access type makes
     * parseInt throw. Only found apps are cached, so misses are scanned again each time until
     * updateConfiguration clears the cache.
     */
    public Application getApplication(String packageName) {
        Application application = null;
        if (cachedApps.containsKey(packageName)) {
            return cachedApps.get(packageName);
        }

        List<Application> apps = configuration.getProfile().getApplicationControl().getApplication();
        if (apps != null && !apps.isEmpty()) {
            for (Application item : apps) {
                if (item.getName().equals(packageName) || item.getDisplayName().equals(packageName)) {
                    Timber.i("found app: " + item.getName() + " " + SafemobApplicationAdapter.addApplication(context, item.getName(), Integer.parseInt(item.getAccessType())));
                    application = item;
                }
            }
        } else {
            Timber.d("No apps !");
        }

        if (application != null) {
            cachedApps.put(packageName, application);
        }
        return application;
    }

    /**
     * Same rules as isAllowedApplicationWithoutTemp, with a temporary grant, matched by key alone,
     * checked right after the whitelist.
     */
    public boolean isAllowedApplication(Application application, DayManager dayManager) {
        // check if package name is on the whitelist - pass always
        if (whitelist != null && whitelist.contains(application.getName())) {
            return true;
        }

        if (tempAvailableApps != null && tempAvailableApps.containsKey(application.getName())) {
            return true;
        }

        int todayNumber = DeviceInfo.todayInt();
        if (application != null) {
            if (application.getWeekAccessTime() != null && application.getWeekAccessTime().size() > 1) {
                return dayManager.isTodayTheDay(application.getWeekAccessTime().get(todayNumber).getWeekDay());
            } else {
                return application.getAccessType().equals(String.valueOf(1)) || application.getAccessType().equals(String.valueOf(2));
            }
        } else {
            return false;
        }
    }

}
