/*
 * Receives each new FieldState snapshot, carrying both the call state and its outcome.
 */
package app.cache.state;

public interface FieldStateListener<VALUE_TYPE, ARG_TYPE> {
    void onFieldStateChanged(FieldState<VALUE_TYPE, ARG_TYPE> fieldState);
}
