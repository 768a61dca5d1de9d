/*
 * Immutable pair of a call state and its outcome, built only through of and handed to state
 * listeners as one snapshot.
 */
package app.cache.state;

/**
 * Snapshot of a cached field: its call state and the outcome of the last call. The argument of
 * that call is not kept: nothing reads it.
 */
public final class FieldState<VALUE_TYPE, ARG_TYPE> {

    private final CallState state;
    private final ValueOrError<VALUE_TYPE> valueOrError;

    private FieldState(CallState state, ValueOrError<VALUE_TYPE> valueOrError) {
        this.state = state;
        this.valueOrError = valueOrError;
    }

    public static <VALUE_TYPE, ARG_TYPE> FieldState<VALUE_TYPE, ARG_TYPE> of(CallState state, ValueOrError<VALUE_TYPE> valueOrError, ARG_TYPE argument) {
        return new FieldState<>(state, valueOrError);
    }

    public CallState getState() {
        return state;
    }

    /**
     * The value inside is meaningful only when the state is CALL_SUCCESS;
     * CachedFieldImpl.postValue reads it only in that case.
     */
    public ValueOrError<VALUE_TYPE> getValueOrError() {
        return valueOrError;
    }
}
