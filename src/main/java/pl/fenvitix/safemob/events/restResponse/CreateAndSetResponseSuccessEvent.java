package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class CreateAndSetResponseSuccessEvent<T> extends CallbackEvent<Observable<T>> {
    /**
     * Only narrows getResponse to Observable<T>; everything else comes from CallbackEvent.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
