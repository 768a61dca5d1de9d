/*
 * Checks, on the app's Room database, the per-package sums of today's app use and the stored
 * visited domains with their status and category. The first test runs on the test thread against
 * the time monitor's database. The second runs its DAO calls on a worker thread and waits up to
 * ten seconds for them.
 */
package pl.fenvitix.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.AppModule;

/** App use as the dashboard and the PIN screen read it, and the visited domains. */
@RunWith(RobolectricTestRunner.class)
public class AppUseStatisticsTest {

    /**
     * Builds one usage row with the given active seconds and whitelist flag, stamped at
     * createTime, so each test controls which rows fall before or after midnight.
     */
    private static AppDuration use(String packageName, int seconds, boolean whitelisted, long createTime) {
        AppDuration row = new AppDuration(0, seconds, packageName, whitelisted);
        row.setCreateTime(createTime);
        return row;
    }

    @Test
    public void todaysUseIsSummedPerPackage() {
        AppDurationDAO dao = App.getInstance().timeMonitor.getDb().appDurationDao();
        // The counts below assume the table holds only the rows inserted here.
        dao.forcedeleteByDate();
        // Start of the current local day in epoch milliseconds, the cut-off the sum queries take.
        long midnight = new DateTime().withTime(0, 0, 0, 0).getMillis();
        dao.insert(use("com.game", 60, false, midnight + 1000));
        dao.insert(use("com.game", 30, false, midnight + 2000));
        dao.insert(use("com.chat", 120, false, midnight + 3000));
        dao.insert(use("com.school", 500, true, midnight + 4000));
        // Stamped one second before midnight, so it belongs to yesterday and stays out of today's
        // sums.
        dao.insert(use("com.game", 900, false, midnight - 1000));

        // Expected result: the whitelisted com.school row and yesterday's row are left out. That
        // leaves com.chat = 120 and com.game = 60 + 30 = 90, with the larger sum listed first.
        List<PackageTimeTupleSum> sums = dao.getWholeDatabasePackagesSumExcludeWhitelistedApps(midnight);
        assertEquals(2, sums.size());
        assertEquals("com.chat", sums.get(0).getPackageName());
        assertEquals(Integer.valueOf(120), sums.get(0).getActiveSeconds());
        assertEquals(Integer.valueOf(90), sums.get(1).getActiveSeconds());
        // Without the whitelist filter com.school counts too, giving three packages.
        assertEquals(3, dao.getWholeDatabasePackagesSum(midnight).size());
        // A cut-off one minute before midnight takes in yesterday's row as well: 60 + 30 + 900 =
        // 990.
        assertEquals(Integer.valueOf(90 + 900),
                dao.loadTotalTimeByPackageName(new String[]{"com.game"}, midnight - 60000).getTotalTime());
        // A package with no rows yields a null total, not zero.
        assertNull(dao.loadTotalTimeByPackageName(new String[]{"com.none"}, midnight).getTotalTime());
    }

    @Test
    public void domainsAreStoredAndReadBack() throws Exception {
        DomainDAO dao = new AppModule(App.getInstance()).provideDomainsDatabase().domainsDAO();
        // Room refuses this database on the main thread, as the app never reads it there
        Executors.newSingleThreadExecutor().submit(() -> {
            Domains old = new Domains(0, false, "old.example", "games");
            old.setCreateTime(1000L);
            dao.insert(old);
            Domains blocked = new Domains(0, false, "bad.example", "adult");
            blocked.setCreateTime(System.currentTimeMillis());
            dao.insert(blocked);
            Domains allowed = new Domains(0, true, "school.example", "education");
            allowed.setCreateTime(System.currentTimeMillis());
            dao.insert(allowed);

            assertEquals("adult", dao.loadByDomainName("bad.example").getCategory());
            assertEquals(2, dao.loadAllByStatus(false).size());
            // Removes the domain stamped at 1000 ms and keeps the two stamped now. That leaves one
            // disallowed and one allowed domain, two in all.
            dao.deleteByDate(2000L);
            assertEquals(1, dao.loadAllByStatus(false).size());
            assertTrue(dao.loadAllByStatus(true).get(0).getAllowed());
            assertEquals(2, dao.getAll().size());
            // Returning a value makes the lambda a Callable, so a failed assertion comes back
            // through get as an ExecutionException and fails the test.
            return null;
        }).get(10, TimeUnit.SECONDS);
    }
}
