package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseRegisterDeviceSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Untyped payload, so handlers must check and cast it before use.
     */
    public Object event;

    public ResponseRegisterDeviceSuccessEvent(Object event) {
        this.event = event;
    }

    public Object getEvent() {
        return event;
    }

    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
