package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetPinSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows getResponse to Observable<T>; nothing else is added to the base.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }

}
