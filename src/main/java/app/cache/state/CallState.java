/*
 * Four stages of a single load call, collapsed onto the three public LoadingState values for
 * listeners.
 */
package app.cache.state;

import app.cache.LoadingState;

/**
 * CachedFieldImpl.postValue starts a load in BEFORE_CALL and CALL_FAILED, and waits in
 * DURING_CALL.
 */
public enum CallState {
    BEFORE_CALL, DURING_CALL, CALL_SUCCESS, CALL_FAILED;

    /**
     * A failed call counts as not loaded, like one that never started.
     */
    public static LoadingState toLoadingState(CallState state) {
        switch (state) {
            case DURING_CALL:
                return LoadingState.CURRENTLY_LOADING;
            case CALL_SUCCESS:
                return LoadingState.LOADED;
            default:
                return LoadingState.NOT_LOADED;
        }
    }
}
