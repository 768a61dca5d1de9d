/*
 * Keeps one lazily loaded value and reports it to listeners. postValue reads the holder's current
 * FieldState and then does one of three things: it replays a successful value, waits on a running
 * load, or asks the scheduler to start a load. refresh always asks. The scheduler is built around
 * the same holder, so postValue, refresh and the state listeners all share that one state.
 */
package app.cache;

import app.cache.loader.ExecutorHelper;
import app.cache.loader.ListenerAdapters;
import app.cache.loader.LoadScheduler;
import app.cache.loader.ValueHolder;
import app.cache.loader.listener.StateListenerAdapter;
import app.cache.state.FieldState;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A value loaded by a provider on a background thread and cached under the session id that was
 * current when the load started. A new session id drops the cached value.
 */
public class CachedFieldImpl<RETURN_TYPE> {

    // shared by all fields; idle threads of a cached pool end by themselves
    private static final ExecutorService LOAD_EXECUTOR = ExecutorHelper.newCachedExecutor();

    /**
     * Held directly as well as inside the scheduler's adapter, so postValue can replay a cached
     * value without running a load.
     */
    private final ValueListener<RETURN_TYPE> successListener;
    private final ValueHolder<RETURN_TYPE, Void> holder;
    private final LoadScheduler<RETURN_TYPE, Void> scheduler;

    public CachedFieldImpl(Provider<String> sessionIdProvider, Provider<RETURN_TYPE> valueProvider, ValueListener<RETURN_TYPE> successListener, ErrorListener errorListener) {
        this.successListener = successListener;
        // State changes reach the listeners on the thread that makes them, in order.
        this.holder = new ValueHolder<>(sessionIdProvider, ExecutorHelper.directExecutor(), true);
        this.scheduler = new LoadScheduler<>(ListenerAdapters.asValueLoader(valueProvider),
                ListenerAdapters.asResultListener(successListener),
                ListenerAdapters.asErrorHandler(errorListener), holder, LOAD_EXECUTOR, false);
    }

    /**
     * Hands the cached value to the success listener, or loads it if there is none. While a load
     * runs nothing more is done: its result reaches the listener when it ends.
     */
    public void postValue() {
        // Read once, so the state tested and the value handed on come from the same snapshot even
        // if a load ends meanwhile.
        FieldState<RETURN_TYPE, Void> result = holder.getResult();
        switch (result.getState()) {
            case CALL_SUCCESS:
                successListener.valueLoaded(result.getValueOrError().getValue());
                break;
            case DURING_CALL:
                break;
            // BEFORE_CALL and CALL_FAILED both land here, so a failed load is tried again on the
            // next postValue.
            default:
                // The argument type is Void, so null is the only value to pass.
                scheduler.load(null);
        }
    }

    /**
     * Loads anew, cancelling a load still running.
     */
    public void refresh() {
        scheduler.load(null);
    }

    /**
     * The listener is told the current state at once, then every change.
     */
    public void addStateListener(LoadingStateListener listener) {
        holder.addListener(StateListenerAdapter.<RETURN_TYPE, Void>wrap(listener));
    }
}
