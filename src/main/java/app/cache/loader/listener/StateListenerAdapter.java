package app.cache.loader.listener;

import app.cache.LoadingState;
import app.cache.LoadingStateListener;
import app.cache.state.CallState;
import app.cache.state.FieldState;
import app.cache.state.FieldStateListener;

/**
 * Passes on only the call state, mapped to a LoadingState. The value, error and argument are not
 * forwarded.
 */
public abstract class StateListenerAdapter<RETURN_TYPE, ARG_TYPE> implements FieldStateListener<RETURN_TYPE, ARG_TYPE> {


    public static <RESPONSE_TYPE, ARG_TYPE> StateListenerAdapter<RESPONSE_TYPE, ARG_TYPE> wrap(LoadingStateListener listener) {
        return new StateListenerWrapper<>(listener);
    }

    @Override
    public void onFieldStateChanged(FieldState fieldState) {
        // The raw parameter type lets this accept states of any value and argument type.
        final LoadingState state = CallState.toLoadingState(fieldState.getState());
        getDelegate().onLoadingStateChanged(state);
    }

    public abstract LoadingStateListener getDelegate();
}
