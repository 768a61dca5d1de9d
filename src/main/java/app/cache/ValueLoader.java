/*
 * The loading side of the cache; CachedFieldImpl adapts a Provider into one.
 */
package app.cache;

/**
 * Loads a value for an argument. It runs on a background thread; whatever it throws is reported
 * as a failed load.
 */
public interface ValueLoader<RETURN_TYPE, ARG_TYPE> {
    RETURN_TYPE get(ARG_TYPE argument);
}
