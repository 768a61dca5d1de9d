package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseGetEmailsSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Narrows getResponse to d_2<T>; no state beyond the base class.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
