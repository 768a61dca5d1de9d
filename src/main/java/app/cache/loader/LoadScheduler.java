package app.cache.loader;

import app.cache.ErrorHandler;
import app.cache.ResultListener;
import app.cache.ValueLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Keeps at most one load active. Each new load cancels the previous one before submitting.
 */
public class LoadScheduler<RETURN_TYPE, ARG_TYPE> {

    public final ValueLoader<RETURN_TYPE, ARG_TYPE> loader;
    public final ResultListener<RETURN_TYPE, ARG_TYPE> callback;
    public final ErrorHandler<ARG_TYPE> errorHandler;
    public final ValueHolder<RETURN_TYPE, ARG_TYPE> holder;
    public final ExecutorService executor;

    public final boolean resetOnFailure;

    /**
     * Both fields are only set together, inside load under this lock.
     */
    public LoaderThread currentLoader;
    public Future currentFuture;

    public LoadScheduler(ValueLoader<RETURN_TYPE, ARG_TYPE> loader, ResultListener<RETURN_TYPE, ARG_TYPE> callback, ErrorHandler<ARG_TYPE> errorHandler, ValueHolder<RETURN_TYPE, ARG_TYPE> holder, ExecutorService executor, boolean resetOnFailure) {
        this.loader = loader;
        this.callback = callback;
        this.errorHandler = errorHandler;
        this.holder = holder;
        this.executor = executor;
        this.resetOnFailure = resetOnFailure;
    }

    synchronized public void load(final ARG_TYPE argument) {

        if (currentFuture != null) {
            // cancel(false) does not stop a task that is already running. cancelRequest reports
            // the old load as failed, so its later result is discarded.
            currentFuture.cancel(false);
            if (currentLoader != null) {
                currentLoader.cancelRequest();
            }
        }

        currentLoader = new LoaderThread(loader, callback, errorHandler, holder, argument, resetOnFailure);
        // All loaders share one holder, so the new load's startCall overwrites the argument and
        // key.
        currentFuture = executor.submit(currentLoader);
    }
}
