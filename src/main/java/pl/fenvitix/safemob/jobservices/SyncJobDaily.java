/*
 * A daily job that injects its fields, posts NotifyAccessTimeChanged(false) on the event bus and
 * reports success. All reaction to the new day is left to the event's subscribers.
 */
package pl.fenvitix.safemob.jobservices;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import pl.fenvitix.data.events.NotifyAccessTimeChanged;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.managers.NotificationManager;

/**
 * Once a day: a new day brings its own access times (the per-day entries DayManager picks), so
 * their listeners are told.
 */
public class SyncJobDaily extends Job {

    public static final String TAG = "SyncJobDaily";

    @Inject
    public EventBus eventBus;
    @Inject
    public DayManager dayManager;
    @Inject
    public NotificationManager notificationManager;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        // Injection must come first. The creator builds this job with no arguments, so eventBus is
        // null until this call.
        App.getInstance().getAppComponent().inject(this);
        // The job does not wait for any outcome. Delivery to each subscriber follows that
        // subscriber's EventBus thread mode.
        eventBus.post(new NotifyAccessTimeChanged(false));
        return Result.SUCCESS;
    }
}
