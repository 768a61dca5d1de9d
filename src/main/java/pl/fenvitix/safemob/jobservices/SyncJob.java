/*
 * A periodic background job run by the job library. Each run injects the job's fields from the app
 * component. Then, only if protection is on, it starts SafemobService and posts a SendDataEvent
 * for subscribers to send waiting data. schedule builds the 15-minute request and the two daily
 * requests. When the library runs a job, CREATOR maps its stored tag back to the matching job
 * class.
 */
package pl.fenvitix.safemob.jobservices;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.SendDataEvent;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.GeofenceManager;
import pl.fenvitix.safemob.managers.LocationManager;
import pl.fenvitix.safemob.managers.NotificationManager;
import pl.fenvitix.safemob.managers.SafemobAlarmManager;
import pl.fenvitix.safemob.services.SafemobService;

/**
 * Every 15 minutes, the shortest period the job library allows: while protection is on, the
 * protection services are kept running and the waiting data is sent.
 */
public class SyncJob extends Job {

    /**
     * The job's key in the library. CREATOR and schedule must use the same string.
     */
    public static final String TAG = "SyncJob";

    /**
     * Makes the three sync jobs from their tags.
     */
    public static final JobCreator CREATOR = tag -> {
        // An unknown tag gets null, so this creator makes no job for it.
        switch (tag) {
            case TAG:
                return new SyncJob();
            case SyncJobDaily.TAG:
                return new SyncJobDaily();
            case SyncJobDailyAppUpdate.TAG:
                return new SyncJobDailyAppUpdate();
            default:
                return null;
        }
    };

    /**
     * Filled by inject in onRunJob, not by the constructor. Public so the members injector can
     * assign it directly.
     */
    @Inject
    public GeofenceManager geofenceManager;
    @Inject
    public EventBus eventBus;
    @Inject
    public DayManager dayManager;
    @Inject
    public NotificationManager notificationManager;
    @Inject
    public LocationManager locationManager;
    @Inject
    public SafemobAlarmManager safemobAlarmManager;
    @Inject
    public DateTimeFormatter dateTimeFormatter;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public TimeMonitor timeMonitor;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Injection happens here because CREATOR builds the job with a bare new SyncJob(). Without
        // this call, configurationManager and eventBus would still be null on the next line.
        App.getInstance().getAppComponent().inject(this);
        // When protection is off, the run does nothing and still ends with SUCCESS.
        if (configurationManager.isProtected()) {
            SafemobService.start(getContext());
            // The event is posted after the service start is requested. Subscribers do the
            // sending; this job does not wait for any result.
            eventBus.post(new SendDataEvent());
        }
        return Result.SUCCESS;
    }

    /**
     * Schedules the three periodic jobs; each new request replaces the one scheduled under its
     * tag. The creator that makes them is added once per process, by App.onCreate.
     */
    public static void schedule(Context context) {
        // Sets up the library's JobManager for this context. It must exist before any JobRequest
        // is scheduled.
        JobManager.create(context);
        // TimeUnit turns 15 minutes into 15 * 60 * 1000 = 900000 ms.
        new JobRequest.Builder(TAG).setPeriodic(TimeUnit.MINUTES.toMillis(15)).setUpdateCurrent(true).build().schedule();
        // One day is 86400000 ms. No start time is set, so a daily run is not tied to midnight.
        new JobRequest.Builder(SyncJobDaily.TAG).setPeriodic(TimeUnit.DAYS.toMillis(1)).setUpdateCurrent(true).build().schedule();
        new JobRequest.Builder(SyncJobDailyAppUpdate.TAG).setPeriodic(TimeUnit.DAYS.toMillis(1)).setUpdateCurrent(true).build().schedule();
    }
}
