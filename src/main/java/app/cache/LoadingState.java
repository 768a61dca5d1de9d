/*
 * Coarse load status for LoadingStateListener; CallState.toLoadingState maps call states onto it.
 */
package app.cache;

public enum LoadingState {
    NOT_LOADED, CURRENTLY_LOADING, LOADED
}
