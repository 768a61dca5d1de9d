package pl.fenvitix.data.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.models.configuration.ApplicationGroup;
import pl.fenvitix.data.models.configuration.Configuration;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.utils.DeviceInfo;

/** The configuration kept on the phone and the rules that decide what the child may open. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationManagerTest {

    private final DataComponent graph = DataComponent.Initializer.init(RuntimeEnvironment.getApplication());
    private final SharedPreferences prefs = graph.provideSharedPreferences();

    /** Made by the graph when the app started, with nothing stored yet. */
    private final ConfigurationManager manager = App.getInstance().configurationManager;

    /** The manager of the app's next start. */
    private ConfigurationManager start() {
        return ConfigurationManager_Factory.newInstance(graph.provideContext(), graph.locationProviderManager(),
                graph.applicationProviderManager(), graph.groupsProviderManager(), graph.gson(), graph.deviceId(),
                prefs, graph.eventbus());
    }

    private Configuration parse(String json) {
        return graph.gson().fromJson(json, Configuration.class);
    }

    @Test
    public void configurationIsSavedAndLoadedBackOnTheNextStart() throws Exception {
        List<AccessTime> week = manager.getConfiguration().getProfile().getApplicationControl().getGlobalAccessTime();
        assertEquals(7, week.size());
        assertEquals(127, week.get(6).getWeekDay());
        assertEquals(Arrays.asList("call", "sms", "www"), manager.getConfiguration().getProfile().getStatistics());

        manager.setName("Ola");
        manager.setPrimaryMsisdn("+48 600 100 200", "Mama");
        manager.saveConfiguration();
        Await.until("saved", () -> prefs.getString("configuration_key", "").contains("Ola"));

        ConfigurationManager next = start();
        assertEquals("Ola", next.getName());
        assertEquals(" 600 100 200", next.getPrimaryMsisdn());
        assertTrue(next.isOnNumbersWhitelist("600100200"));
    }

    /**
     * This build is not the PC variant, so the validate step leaves the fetched applications as
     * they came; the stored groups, whitelisted apps and access types are applied.
     */
    @Test
    public void fetchedConfigurationIsAppliedAsItsValidateStepSays() throws Exception {
        InstalledApps.add(graph.provideContext(), "com.game", "com.game", 1);
        graph.groupsProviderManager().reloadApplicationGroups(Arrays.asList(
                new ApplicationGroup("games", new ArrayList<>(Arrays.asList("com.game")))));
        assertTrue(manager.isAllowedApplication("com.game"));

        manager.updateConfiguration(parse("{profile:{name:'Ola',applicationControl:{application:["
                + "{name:'com.game',accessType:'0'},"
                + "{name:'com.school',accessType:'1',whitelisted:'true',weekAccessTime:["
                + "{weekDay:127,duration:60},{weekDay:127,duration:60},{weekDay:127,duration:60},{weekDay:127,duration:60},"
                + "{weekDay:127,duration:60},{weekDay:127,duration:60},{weekDay:127,duration:60}]}]}}}"), true);

        Application game = manager.getApplication("com.game");
        assertEquals("0", game.getAccessType());
        assertNull(game.getWeekAccessTime());
        assertEquals("games", game.getGroupId());
        assertEquals(127, manager.getApplication("com.school").getWeekAccessTime().get(3).getWeekDay());
        assertFalse(manager.getApplication("com.school").getWeekAccessTime().get(3).isStrictLimit());
        assertTrue(manager.isAppWhitelisted("com.school"));
        assertFalse(manager.isAppWhitelisted("com.game"));
        assertFalse(manager.isAllowedApplication("com.game"));
        Await.until("saved", () -> prefs.getString("configuration_key", "").contains("com.school"));
    }

    @Test
    public void accessTimesPerDayDecideWhetherAnAppIsAllowedToday() {
        DayManager days = new DayManager();
        Application app = new Application("Gra", "com.game");
        List<AccessTime> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) week.add(new AccessTime(1 << i, 0, 86340, 3600, true));
        app.setWeekAccessTime(week);
        assertTrue(manager.isAllowedApplicationWithoutTemp(app, days));

        week.get(DeviceInfo.todayInt()).setWeekDay(1 << ((DeviceInfo.todayInt() + 1) % 7));
        assertFalse(manager.isAllowedApplicationWithoutTemp(app, days));
        manager.setTempAvailable("com.game");
        assertTrue(manager.isAllowedApplication(app, days));

        app.setWeekAccessTime(null);
        app.setAccessType("0");
        assertFalse(manager.isAllowedApplicationWithoutTemp(app, days));
        app.setAccessType("2");
        assertTrue(manager.isAllowedApplicationWithoutTemp(app, days));
        app.setAccessType("0");
        app.setName(graph.provideContext().getPackageName());
        assertTrue(manager.isAllowedApplicationWithoutTemp(app, days));
    }

    @Test
    public void temporaryAccessAllowsAnAppUntilItExpires() throws Exception {
        String game = "com.blocked.game";
        assertFalse(manager.isAllowedApplication(game));

        manager.setTempAvailable(game);
        assertTrue(manager.isTempAvailable(game));
        assertTrue(manager.isAllowedApplication(game));
        assertTrue(start().isAllowedApplication(game));

        long now = System.currentTimeMillis();
        prefs.edit().putString("TEMP_APPS", "{\"" + game + "\":" + (now - 2000) + "}").commit();
        assertFalse(manager.isTempAvailable(game));
        assertFalse(manager.isAllowedApplication(game));

        // a grant in minutes ends at midnight at the latest
        manager.setTempAvailableTime(game, 100000);
        long end = new JSONObject(prefs.getString("TEMP_APPS", "{}")).getLong(game);
        assertTrue(end > now && end <= new DateTime().withTimeAtStartOfDay().plusDays(1).getMillis() + 60000);
    }

    private boolean bedTime(int from, int to, int weekDay) {
        manager.setConfiguration(parse("{profile:{bedTime:{dayTimePeriodSecondsFrom:" + from
                + ",dayTimePeriodSecondsTo:" + to + ",weekDay:" + weekDay + "}}}"));
        return manager.getBedTime(new DayManager());
    }

    @Test
    public void bedTimeCoversItsHoursOnItsDays() {
        int now = new DateTime().getSecondOfDay();
        int today = 1 << DeviceInfo.todayInt();
        assertTrue(bedTime(0, 86399, 127));
        assertTrue(bedTime(now, (now + 86399) % 86400, today));
        assertFalse(bedTime((now + 3600) % 86400, (now + 7200) % 86400, 127));
        assertFalse(bedTime(0, 86399, 127 & ~today));
        assertFalse(bedTime(0, 86399, 0));
    }

    @Test
    public void whitelistsAndAllowedNumbersAreBuilt() {
        assertTrue(manager.isOnWhiteList(graph.provideContext().getPackageName()));
        assertTrue(manager.isOnWhiteList("com.android.launcher3"));
        manager.initPermissions("{data:[{Name:'blacklist_packages',values:[{name:'com.bad'},{name:'com.android.settings'}]},"
                + "{Name:'numbers_whitelist',values:[{name:'112'}]},{Name:'whitelist',values:[{name:'com.ok'}]}]}");
        assertTrue(manager.isOnBlackList("com.bad"));
        assertFalse(manager.isOnBlackList("com.android.settings"));
        assertTrue(manager.isOnWhiteList("com.ok"));
        assertTrue(manager.isOnNumbersWhitelist("112"));

        manager.setPrimaryMsisdn("600 100 200", "Mama");
        manager.setSecondaryMsisdn("+48 700 100 200");
        assertTrue(manager.isOnNumbersWhitelist("600100200"));
        assertTrue(manager.isOnNumbersWhitelist("+48700100200"));
        manager.setPrimaryMsisdn("500 100 200", "Tata");
        assertFalse(manager.isOnNumbersWhitelist("600100200"));
        assertEquals(Arrays.asList("500 100 200", "+48 700 100 200"), manager.getMsisdns());

        manager.getConfiguration().getAccount().getAlertMsisdn().clear();
        manager.setSecondaryMsisdn("700 100 200");
        manager.setPrimaryMsisdn("600 100 200", "Mama");
        assertEquals("600 100 200", manager.getPrimaryMsisdn());

        assertTrue(manager.isBasicCommunicationAppWithSettingsAndKeyboard("com.android.launcher3"));
        assertTrue(manager.isBasicCommunicationAppWithSettingsAndKeyboard("com.android.inputmethod.latin"));
        assertFalse(manager.isBasicCommunicationAppWithSettingsAndKeyboard("com.game"));
    }
}
