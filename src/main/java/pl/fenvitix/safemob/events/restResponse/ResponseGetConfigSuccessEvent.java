/*
 * Success event whose Observable<T> response is both stored and read through CallbackEvent, with
 * no state of its own.
 */
package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetConfigSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Both overrides only delegate to CallbackEvent.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }

    @Override
    public void setResponse(Observable<T> response) {
        super.setResponse(response);
    }
}
