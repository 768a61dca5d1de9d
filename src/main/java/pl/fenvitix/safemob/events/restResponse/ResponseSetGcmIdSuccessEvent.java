package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseSetGcmIdSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows getResponse to Observable<T>; this event carries no other state.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
