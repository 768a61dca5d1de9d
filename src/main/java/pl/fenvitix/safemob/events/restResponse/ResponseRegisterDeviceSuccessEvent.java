/*
 * Success event whose Observable response comes from CallbackEvent, plus an untyped object given
 * at construction and returned unchanged by getEvent.
 */
package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseRegisterDeviceSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    public Object event;

    public ResponseRegisterDeviceSuccessEvent(Object event) {
        this.event = event;
    }

    public Object getEvent() {
        return event;
    }

    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
