package app.cache.loader;

import app.cache.state.CallState;
import app.cache.state.FieldState;
import app.cache.state.FieldStateListener;
import app.cache.state.ValueOrError;
import app.util.check.ValueChangeChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps the latest outcome of a load together with its argument and the key it was made under.
 * Every state change is posted to the listeners through the executor.
 */
public class ValueHolder<VALUE_TYPE, ARG_TYPE> {

    public final Executor executor;

    /**
     * Listeners are notified over a copy of this list, so a listener may add or remove listeners
     * during its own callback.
     */
    public final List<FieldStateListener<VALUE_TYPE, ARG_TYPE>> listeners = new ArrayList<>(2);

    public final Provider<String> keySupplier;

    public final boolean notifyImmediately;

    public CallState state = CallState.BEFORE_CALL;

    // only one can be not null
    public VALUE_TYPE value;
    public Exception exception;

    public ARG_TYPE argument;

    /**
     * Read from the key supplier when a call starts and null until then. getResult drops
     * everything if the supplier now yields something else.
     */
    public String key;

    public ValueHolder(Provider<String> keySupplier, Executor executor, boolean notifyImmediately) {
        this.keySupplier = keySupplier;
        this.executor = executor;
        this.notifyImmediately = notifyImmediately;
    }

    synchronized public void addListener(FieldStateListener<VALUE_TYPE, ARG_TYPE> listener) {

        checkListener(listener);

        listeners.add(listener);

        if (notifyImmediately) {
            // A new listener gets the current snapshot at once. With a direct executor it runs on
            // this thread while the lock is held.
            deliverTo(getResult(), listener);
        }
    }

    public final void checkListener(FieldStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }
    }

    // drops the stored state when the key supplier now yields a different key
    public final void resetIfKeyChanged() {

        ValueChangeChecker checker = new ValueChangeChecker(keySupplier, key);

        if (!checker.isUnchanged()) {
            reset();
        }
    }

    public synchronized void reset() {

        value = null;
        exception = null;
        argument = null;
        key = null;

        // This posts nothing if the state was already BEFORE_CALL, so clearing the fields of an
        // idle holder notifies nobody.
        setState(CallState.BEFORE_CALL);
    }

    public ARG_TYPE getArgument() {
        return argument;
    }

    public synchronized FieldState<VALUE_TYPE, ARG_TYPE> getResult() {

        // The key is checked first, so a result stored under a stale key is never handed out.
        resetIfKeyChanged();
        return buildResult();
    }

    public final FieldState<VALUE_TYPE, ARG_TYPE> buildResult() {
        return FieldState.of(state, ValueOrError.of(value, exception), argument);
    }


    public final void deliverTo(final FieldState<VALUE_TYPE, ARG_TYPE> result, final FieldStateListener<VALUE_TYPE, ARG_TYPE> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFieldStateChanged(result);
            }
        });
    }

    public final void postResult(final FieldState<VALUE_TYPE, ARG_TYPE> result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                notifyListeners(result);
            }
        });
    }


    public final void notifyListeners(FieldState<VALUE_TYPE, ARG_TYPE> result) {
        List<FieldStateListener<VALUE_TYPE, ARG_TYPE>> copy;
        // The copy is taken under the lock that addListener and removeListener hold.
        synchronized (this) {
            copy = new ArrayList<FieldStateListener<VALUE_TYPE, ARG_TYPE>>(listeners);
        }
        for (FieldStateListener<VALUE_TYPE, ARG_TYPE> listener : copy) {
            listener.onFieldStateChanged(result);
        }
    }

    public synchronized void startCall(ARG_TYPE argument) {

        this.argument = argument;
        // The key is taken when loading starts, not when it ends. The result stays tied to the key
        // that was current at the start.
        this.key = keySupplier.get();
        setState(CallState.DURING_CALL);
    }


    synchronized public boolean removeListener(FieldStateListener<VALUE_TYPE, ARG_TYPE> listener) {

        checkListener(listener);
        return listeners.remove(listener);
    }

    public synchronized void setFailed(Exception exception, ARG_TYPE argument) {

        this.value = null;
        this.exception = exception;
        this.argument = argument;

        setState(CallState.CALL_FAILED);
    }

    /**
     * This has no lock of its own; every caller here is synchronized. Repeating a state is
     * ignored, so a second success with a new value notifies nobody.
     */
    public final void setState(CallState state) {

        if (state == this.state) {
            return;
        }

        this.state = state;

        // The snapshot is built now, so listeners see the state as of this change even if the
        // executor runs the task later.
        postResult(buildResult());
    }

    public synchronized void setSuccess(VALUE_TYPE value, ARG_TYPE argument) {

        this.value = value;
        this.exception = null;
        this.argument = argument;
        setState(CallState.CALL_SUCCESS);
    }

}
