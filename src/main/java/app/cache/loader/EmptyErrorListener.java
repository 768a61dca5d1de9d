package app.cache.loader;

import app.cache.ErrorListener;

/**
 * Ignores every failure, for callers that want no error reporting.
 */
public class EmptyErrorListener implements ErrorListener {
    @Override
    public void valueLoadingFailed(Exception error) {
    }
}
