/*
 * Success event whose Observable response comes from CallbackEvent, plus a firstTry flag set by
 * the constructor and read by isFirstTry.
 */
package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetByExternalIdSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    public boolean firstTry;

    /**
     * Leaves firstTry at the Java default, false.
     */
    public ResponseGetByExternalIdSuccessEvent() {
    }

    public boolean isFirstTry() {
        return firstTry;
    }

    public ResponseGetByExternalIdSuccessEvent(boolean firstTry) {
        this.firstTry = firstTry;
    }

    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
