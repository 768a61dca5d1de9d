/*
 * Argument-aware counterpart of ValueListener, pairing a loaded value with its input.
 */
package app.cache;

/**
 * Told of a loaded value together with the argument it was loaded for.
 */
public interface ResultListener<RETURN_TYPE, ARG_TYPE> {
    void onResult(RETURN_TYPE value, ARG_TYPE argument);
}
