/*
 * Provider that loads through get(arg) with the last argument set. get() throws
 * IllegalStateException until setArg has been called once, and valueSet lets setArg(null) count as
 * set.
 */
package pl.fenvitix.safemob.utils.cachefield.internal;

import javax.inject.Provider;

public abstract class ProviderWithArg<RETURN_TYPE, ARG_TYPE> implements Provider<RETURN_TYPE> {

    private boolean valueSet = false;
    private ARG_TYPE arg;

    @Override
    public RETURN_TYPE get() {
        if (!valueSet) {
            throw new IllegalStateException("Call setArg first");
        }
        return get(arg);
    }

    public abstract RETURN_TYPE get(ARG_TYPE arg);

    public ARG_TYPE getArg() {
        return arg;
    }

    public void setArg(ARG_TYPE arg) {
        this.valueSet = true;
        this.arg = arg;
    }
}
