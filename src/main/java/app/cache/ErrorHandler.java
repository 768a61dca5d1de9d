/*
 * Argument-aware counterpart of ErrorListener, for loads that take an input.
 */
package app.cache;

/**
 * Told of a failed load together with the argument it was made with.
 */
public interface ErrorHandler<ARG_TYPE> {
    void onError(Exception ex, ARG_TYPE argument);
}
