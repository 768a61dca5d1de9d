package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ConfigurationResponseSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows the inherited getResponse to Observable<T>; the event adds no state of its own.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
