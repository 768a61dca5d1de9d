package app.cache.loader.listener;

import app.cache.LoadingStateListener;

import java.util.Objects;

public final class StateListenerWrapper<RETURN_TYPE, ARG_TYPE> extends StateListenerAdapter<RETURN_TYPE, ARG_TYPE> {

    public final LoadingStateListener delegate;

    public StateListenerWrapper(LoadingStateListener delegate) {
        // Null is rejected here, so equals and hashCode can use the delegate without checks.
        Objects.requireNonNull(delegate, "Null delegate");
        this.delegate = delegate;
    }

    @Override
    public LoadingStateListener getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any adapter with an equal delegate is equal. Removing a listener through a fresh wrapper
        // therefore removes the one added earlier.
        if (o instanceof StateListenerAdapter) {
            StateListenerAdapter other = (StateListenerAdapter) o;
            return delegate.equals(other.getDelegate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal delegates always give equal hashes.
        return delegate.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "FieldStateListenerWrapper{delegate=" + delegate + "}";
    }
}
