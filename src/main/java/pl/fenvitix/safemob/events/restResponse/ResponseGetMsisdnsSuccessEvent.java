package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetMsisdnsSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Only narrows getResponse to Observable<T>; the event has no fields.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
