package pl.fenvitix.data.contentproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesProvider;
import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationTable;
import pl.fenvitix.data.contentproviders.eventdebug.SafemobDebugProvider;
import pl.fenvitix.data.contentproviders.groups.GroupsProvider;
import pl.fenvitix.data.contentproviders.locations.LocationContentProvider;
import pl.fenvitix.data.contentproviders.statistics.SafemobStatisticsAdapter;
import pl.fenvitix.data.contentproviders.statistics.SafemobStatisticsProvider;
import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.GroupsProviderManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.Statistic;
import pl.fenvitix.data.models.UpdateLocalization;
import pl.fenvitix.data.models.configuration.ApplicationGroup;
import pl.fenvitix.data.models.configuration.Location;

/** Each provider of the manifest: insert, query, update and delete through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues values(String... keyValues) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < keyValues.length; i += 2) v.put(keyValues[i], keyValues[i + 1]);
        return v;
    }

    /** Inserts a row, reads it back by id, updates the column, deletes the row. */
    private void roundTrip(Uri uri, ContentValues row, String column, String newValue) {
        Uri item = resolver.insert(uri, row);
        try (Cursor c = resolver.query(item, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(row.getAsString(column), c.getString(c.getColumnIndexOrThrow(column)));
        }
        assertEquals(1, resolver.update(item, values(column, newValue), null, null));
        try (Cursor c = resolver.query(uri, new String[]{column}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(newValue, c.getString(0));
        }
        assertEquals(1, resolver.delete(item, null, null));
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void eachProviderInsertsQueriesUpdatesAndDeletes() {
        roundTrip(SafemobAlertsProvider.CONTENT_URI,
                values("_type", "protection_on", "value", "a", "sms_stat", "0", "create_time", "1"), "value", "b");
        roundTrip(SafemobAlertMessagesProvider.CONTENT_URI,
                values("key", "protection_on", "value", "a", "lang", "pl", "update_time", "1"), "value", "b");
        roundTrip(SafemobStatisticsProvider.CONTENT_URI,
                values("_type", "APP", "value", "a", "create_time", "1"), "value", "b");
        roundTrip(SafemobApplicationProvider.CONTENT_URI,
                values("package", "com.example", "class", "Main", "label", "Example",
                        "localized_label", "Przykład", "access_type", "1"), "access_type", "0");
        roundTrip(AlertLocalizationContentProvider.CONTENT_URI,
                values("type", "in", "locationName", "Szkoła", "createTime", "1", "uuid", "u1"), "locationName", "Dom");
        roundTrip(UpdateLocalizationContentProvider.CONTENT_URI,
                values("createTime", "1", "latitude", "52.1", "longtitude", "21.0", "accuracy", "5"), "accuracy", "9");
        roundTrip(SafemobDebugProvider.CONTENT_URI,
                values("_type", "LOG", "value", "a", "create_time", "1"), "value", "b");
        roundTrip(GroupsProvider.CONTENT_URI,
                values("group_id", "g1", "application_names", "com.a,com.b"), "application_names", "com.c");
        roundTrip(LocationContentProvider.CONTENT_URI,
                values("name", "{}", "uuid", "u1", "updated", "1", "enabled", "1"), "uuid", "u2");
    }

    /** The managers write through the providers and read their own rows back. */
    @Test
    public void managersReadBackWhatTheyWrite() {
        DataComponent graph = DataComponent.Initializer.init(RuntimeEnvironment.getApplication());

        AlertLocalizationProviderManager alerts = graph.alertLocalizationProviderManager();
        String id = alerts.add(new AlertLocalization(AlertLocalization.IN, "Szkoła", "1", "52.1", "21.0"));
        alerts.updateAlarmStat(id, true);
        assertTrue(alerts.get(id).getAlertSMSstat());
        assertEquals(1, alerts.get(5).size());
        assertEquals(1, alerts.delete(new String[]{id}));

        UpdateLocalizationProviderManager positions = graph.updateLocalizationProviderManager();
        String pos = positions.add(new UpdateLocalization("1", "52.1", "21.0", "5"));
        assertEquals("21.0", positions.get(pos).getLongitude());
        positions.deleteAll();
        assertTrue(positions.get().isEmpty());

        GroupsProviderManager groups = graph.groupsProviderManager();
        groups.reloadApplicationGroups(Arrays.asList(new ApplicationGroup("g1", Arrays.asList("com.a", "com.b"))));
        groups.updateApplicationGroup(new ApplicationGroup("g1", Arrays.asList("com.c")));
        assertEquals(Arrays.asList("com.c"), groups.getGroups().get(0).getApplicationNames());

        // Each new list replaces the old one, renumbered from 1; the row columns win over the JSON.
        LocationProviderManager locations = graph.locationProviderManager();
        Gson gson = graph.gson();
        locations.updateAllowedLocations(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":\"7\",\"uuid\":\"a\",\"name\":\"Dom\",\"enabled\":true}", Location.class),
                gson.fromJson("{\"uuid\":\"b\",\"name\":\"Szkoła\"}", Location.class))));
        locations.updateAllowedLocations(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"uuid\":\"c\",\"name\":\"Park\"}", Location.class))));
        locations.updateTransition("1", 2);
        List<Location> stored = locations.get();
        assertEquals(1, stored.size());
        assertEquals("1", stored.get(0).getId());
        assertEquals("Park", stored.get(0).getName());
        assertEquals(2, stored.get(0).getGeofenceTransition());
    }

    /** An item URI with a selection of its own changes that row while the selection holds. */
    @Test
    public void itemUriWithASelectionUpdatesAndDeletesItsRow() {
        Uri item = resolver.insert(SafemobApplicationProvider.CONTENT_URI,
                values("package", "com.example", "class", "Main", "label", "Example",
                        "localized_label", "Przykład", "access_type", "1"));
        assertEquals(1, resolver.update(item, values("access_type", "0"), "package = ?", new String[]{"com.example"}));
        assertEquals(1, resolver.delete(item, "package = ?", new String[]{"com.example"}));
    }

    /** A visited site is stored with its address. */
    @Test
    public void statisticOfASiteKeepsItsValue() {
        Statistic visit = new Statistic();
        visit.setType(Statistic.TYPE.www);
        visit.setValue("example.com");
        visit.setCreateTime("1");
        long id = SafemobStatisticsAdapter.insertStatistic(resolver, visit);
        assertEquals("example.com", SafemobStatisticsAdapter.getStatistic(resolver, String.valueOf(id)).getValue());
    }

    /** A table of version 6 taken straight to version 8 gets both later columns. */
    @Test
    public void upgradeFromSixToEightAddsInstallDateAndWhitelisted() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE applications (_id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT NOT NULL,"
                + " class TEXT NOT NULL, label TEXT NOT NULL, localized_label TEXT NOT NULL)");
        SafemobApplicationTable.onUpgrade(db, 6, 8);
        db.insertOrThrow("applications", null, values("package", "com.example", "class", "Main", "label", "Example",
                "localized_label", "Przykład", "install_date", "2024-01-01", "whitelisted", "false"));
        db.close();
    }

    /** A launcher app whose label carries a style is synced with its label as text. */
    @Test
    public void launcherAppWithAStyledLabelIsSynced() {
        SpannableString label = new SpannableString("Gra");
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.game";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.game";
        pi.applicationInfo.nonLocalizedLabel = label;
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.game";
        game.activityInfo.name = "com.game.Main";
        game.activityInfo.applicationInfo = pi.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), game);

        assertTrue(SafemobApplicationAdapter.updateUserApps(RuntimeEnvironment.getApplication(),
                Collections.<String>emptyList(), Collections.<String>emptyList(), 1).contains("com.game"));
        assertEquals("Gra", SafemobApplicationAdapter.getApplication("com.game", resolver).getDisplayName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPathIsRejected() {
        resolver.query(Uri.parse(SafemobAlertsProvider.URL + "/abc"), null, null, null, null);
    }
}
