/*
 * Immutable outcome of one call; a null value alone cannot tell a failure from a successful load
 * that returned null.
 */
package app.cache.state;

/**
 * The outcome of a call: its value, null after a failure. The error is not kept: nothing reads it
 * here (the error listener gets it from the load itself).
 */
public final class ValueOrError<VALUE_TYPE> {

    private final VALUE_TYPE value;

    private ValueOrError(VALUE_TYPE value) {
        this.value = value;
    }

    public static <VALUE_TYPE> ValueOrError<VALUE_TYPE> of(VALUE_TYPE value, Exception error) {
        return new ValueOrError<>(value);
    }

    /**
     * CachedFieldImpl reads this only after the state is CALL_SUCCESS.
     */
    public VALUE_TYPE getValue() {
        return value;
    }
}
