/*
 * Receives LoadingState changes; CachedFieldImpl.addStateListener wraps one to watch its holder.
 */
package app.cache;

public interface LoadingStateListener {
    void onLoadingStateChanged(LoadingState state);
}
