/*
 * Argument-free counterpart of ErrorHandler; CachedFieldImpl takes one in its constructor.
 */
package app.cache;

/**
 * Told of a failed load.
 */
public interface ErrorListener {
    void valueLoadingFailed(Exception ex);
}
