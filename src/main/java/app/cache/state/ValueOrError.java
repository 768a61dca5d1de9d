package app.cache.state;

/**
 * The outcome of a call: a value or an error, at most one of them not null.
 */
public final class ValueOrError<VALUE_TYPE> {

    private final VALUE_TYPE value;
    private final Exception error;

    private ValueOrError(VALUE_TYPE value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static <VALUE_TYPE> ValueOrError<VALUE_TYPE> of(VALUE_TYPE value, Exception error) {
        return new ValueOrError<>(value, error);
    }

    public VALUE_TYPE getValue() {
        return value;
    }
}
