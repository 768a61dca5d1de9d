package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseGetMsisdnsSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Only narrows getResponse to d_2<T>; the event has no fields.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
