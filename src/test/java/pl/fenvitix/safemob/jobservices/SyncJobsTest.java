/*
 * Schedules the app's periodic sync jobs and checks that exactly three periodic jobs are pending.
 * It then runs each one through the job library's platform job service, waits until three distinct
 * event types have reached the event bus, and expects SafemobService to have been started.
 */
package pl.fenvitix.safemob.jobservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;

import com.evernote.android.job.v21.PlatformJobService;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fenvitix.data.events.NotifyAccessTimeChanged;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.events.UpdateAppEvent;
import pl.fenvitix.safemob.services.SafemobService;

/** The three periodic jobs, scheduled and then run by the system's job service. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /**
     * Subscribers fill this set while Await.until polls it, so it is a concurrent set. It stores
     * event classes, not events, so an event type posted many times still counts once toward the
     * three.
     */
    private final Set<Class<?>> posted = ConcurrentHashMap.newKeySet();

    @Subscribe
    public void onEvent(SendDataEvent event) {
        posted.add(event.getClass());
    }

    @Subscribe
    public void onEvent(NotifyAccessTimeChanged event) {
        posted.add(event.getClass());
    }

    @Subscribe
    public void onEvent(UpdateAppEvent event) {
        posted.add(event.getClass());
    }

    @Test
    public void eachJobDoesItsPeriodicWork() throws Exception {
        App app = App.getInstance();
        // Protection is switched on before the jobs run, and the last assertion expects a
        // SafemobService start.
        app.configurationManager.setIsProtected(true);
        // Registering before scheduling means no event a job posts can slip past the subscribers.
        app.eventBus.register(this);
        SyncJob.schedule(app);
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(3, jobs.size());

        PlatformJobService jobService = Robolectric.buildService(PlatformJobService.class).create().get();
        for (JobInfo job : jobs) {
            assertTrue(job.isPeriodic());
            // Only the job id and its extras are filled in; every other constructor argument is
            // null, zero or false.
            jobService.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                    false, false, false, null, null, null));
        }
        // The jobs may post their events after onStartJob returns, so the test polls instead of
        // asserting at once.
        Await.until("the three jobs' events", () -> posted.size() == 3);
        assertEquals(SafemobService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
