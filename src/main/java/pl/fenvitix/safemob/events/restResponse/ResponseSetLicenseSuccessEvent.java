package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseSetLicenseSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Only narrows getResponse to d_2<T>; no fields are added here.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }

}
