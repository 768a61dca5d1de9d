package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseSetPinSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows getResponse to Observable<T>; the event has nothing else.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
