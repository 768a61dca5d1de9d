package app.cache.state;

/**
 * Snapshot of a cached field: its call state, the value or error of the last call and the
 * argument of that call.
 */
public final class FieldState<VALUE_TYPE, ARG_TYPE> {

    private final CallState state;
    private final ValueOrError<VALUE_TYPE> valueOrError;
    private final ARG_TYPE argument;

    private FieldState(CallState state, ValueOrError<VALUE_TYPE> valueOrError, ARG_TYPE argument) {
        this.state = state;
        this.valueOrError = valueOrError;
        this.argument = argument;
    }

    public static <VALUE_TYPE, ARG_TYPE> FieldState<VALUE_TYPE, ARG_TYPE> of(CallState state, ValueOrError<VALUE_TYPE> valueOrError, ARG_TYPE argument) {
        return new FieldState<>(state, valueOrError, argument);
    }

    public CallState getState() {
        return state;
    }

    public ValueOrError<VALUE_TYPE> getValueOrError() {
        return valueOrError;
    }
}
