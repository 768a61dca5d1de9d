/*
 * Success callback that CachedFieldImpl calls directly when replaying a cached value.
 */
package app.cache;

/**
 * Told of a loaded value.
 */
public interface ValueListener<RETURN_TYPE> {
    void valueLoaded(RETURN_TYPE value);
}
