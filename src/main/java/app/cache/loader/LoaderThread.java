package app.cache.loader;

import app.cache.ErrorHandler;
import app.cache.ResultListener;
import app.cache.ValueLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one load for one argument. Only the first of success, failure or cancellation is reported.
 */
public class LoaderThread<RETURN_TYPE, ARG_TYPE> extends Thread {

    public final ValueLoader<RETURN_TYPE, ARG_TYPE> loader;

    public final ResultListener<RETURN_TYPE, ARG_TYPE> callback;

    public final ErrorHandler<ARG_TYPE> errorHandler;

    public final ValueHolder<RETURN_TYPE, ARG_TYPE> holder;

    // set once by whichever outcome (success or failure) is reported first
    public final AtomicBoolean outcomeReported = new AtomicBoolean(false);

    public final ARG_TYPE argument;

    public final boolean resetOnFailure;


    public LoaderThread(ValueLoader<RETURN_TYPE, ARG_TYPE> loader, ResultListener<RETURN_TYPE, ARG_TYPE> callback, ErrorHandler<ARG_TYPE> errorHandler, ValueHolder<RETURN_TYPE, ARG_TYPE> holder, ARG_TYPE argument, boolean resetOnFailure) {
        this.loader = loader;
        this.callback = callback;
        this.errorHandler = errorHandler;
        this.holder = holder;
        this.argument = argument;
        this.resetOnFailure = resetOnFailure;
    }

    public final void handleFailure(Exception ex) {

        // The holder is marked failed before the handler runs. With resetOnFailure it then returns
        // to BEFORE_CALL, which posts a second change.
        holder.setFailed(ex, argument);

        errorHandler.onError(ex, argument);

        if (this.resetOnFailure) {
            holder.reset();
        }
    }

    public void cancelRequest() {
        this.interrupt();
        // If the load has already claimed the flag, this reports nothing.
        failOnce(new InterruptedException("calculation interrupted by request with new argument"));
    }

    public final void failOnce(Exception ex) {

        if (outcomeReported.compareAndSet(false, true)) {
            handleFailure(ex);
        }
    }

    @Override
    public void run() {
        try {

            holder.startCall(argument);
            final RETURN_TYPE result = loader.get(argument);
            // The flag is claimed only after the loader returns. A cancellation that came first
            // wins, and this result is dropped.
            final boolean shouldUpdate = outcomeReported.compareAndSet(false, true);
            if (shouldUpdate) {
                holder.setSuccess(result, argument);
                callback.onResult(result, argument);
            }
        } catch (Exception ex) {
            // Exceptions thrown by setSuccess or the callback also land here. They are then
            // ignored, because the flag is already set.
            failOnce(ex);
        }

    }
}
