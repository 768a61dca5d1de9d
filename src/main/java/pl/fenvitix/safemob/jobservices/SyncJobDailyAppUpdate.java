/*
 * A daily job that injects its event bus and posts an UpdateAppEvent. The update check itself is
 * left to whoever subscribes to that event.
 */
package pl.fenvitix.safemob.jobservices;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.events.UpdateAppEvent;

/**
 * Once a day: asks for the app update check (not forced).
 */
public class SyncJobDailyAppUpdate extends Job {

    public static final String TAG = "SyncJobDailyAppUpdate";

    @Inject
    public EventBus eventBus;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Runs on every execution, because the creator builds a new bare instance each time.
        App.getInstance().getAppComponent().inject(this);
        eventBus.post(new UpdateAppEvent());
        // SUCCESS is returned right after posting, so the check's outcome never affects the job.
        return Result.SUCCESS;
    }
}
