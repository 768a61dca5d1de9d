/*
 * Caches a value whose loader needs an argument. The same ProviderWithArg is handed to the parent
 * as its value provider and also kept as valueGetter, so the argument can be stored in it before
 * the inherited refresh() or postValue() runs. postValue(arg) calls refresh() only when the
 * argument differs from the stored one and calls postValue() otherwise, while refresh(arg) always
 * calls refresh().
 */
package pl.fenvitix.safemob.utils.cachefield;

import app.callback.ResponseSink;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.utils.cachefield.internal.ProviderWithArg;

public class CachedFieldWithArg<RETURN_TYPE, ARG_TYPE> extends EventBusCachedField<RETURN_TYPE> {

    public ARG_TYPE type;

    private final ProviderWithArg<RETURN_TYPE, ARG_TYPE> valueGetter;

    public CachedFieldWithArg(Provider<String> sessionIdProvider,
                              ProviderWithArg<RETURN_TYPE, ARG_TYPE> valueProvider,
                              ResponseSink<RETURN_TYPE> responseSink, Object genericEvent, EventBus eventBus) {
        super(sessionIdProvider, valueProvider, responseSink, genericEvent, eventBus);
        valueGetter = valueProvider;
    }

    public CachedFieldWithArg(ProviderWithArg<RETURN_TYPE, ARG_TYPE> valueProvider,
                              ResponseSink<RETURN_TYPE> responseSink, Object genericEvent) {
        super(valueProvider, responseSink, genericEvent);
        valueGetter = valueProvider;
    }

    public CachedFieldWithArg(ProviderWithArg<RETURN_TYPE, ARG_TYPE> valueProvider,
                              ResponseSink<RETURN_TYPE> responseSink) {
        super(valueProvider, responseSink);
        valueGetter = valueProvider;
    }

    /**
     * Compares against the stored argument using arg.equals and is null-safe. A fresh provider
     * holds null, so postValue(null) on a new field counts as unchanged.
     */
    private boolean argChanged(ARG_TYPE arg) {
        ARG_TYPE currentValue = valueGetter.getArg();
        boolean isNowNull = arg == null;
        boolean wasNull = currentValue == null;
        if (isNowNull) {
            return !wasNull;
        } else {
            return !arg.equals(currentValue);
        }
    }

    public void postValue(ARG_TYPE arg) {
        // Must run before setArg overwrites the stored value, otherwise the comparison would
        // always find a match.
        boolean argChanged = argChanged(arg);
        valueGetter.setArg(arg);
        if (argChanged) {
            refresh();
        } else {
            postValue();
        }
    }

    public void refresh(ARG_TYPE arg) {
        valueGetter.setArg(arg);
        refresh();
    }
}
