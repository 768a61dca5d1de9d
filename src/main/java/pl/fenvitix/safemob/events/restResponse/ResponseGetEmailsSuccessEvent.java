package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetEmailsSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows getResponse to Observable<T>; no state beyond the base class.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
