package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseGetByExternalIdSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    public boolean firstTry;

    /**
     * This constructor leaves firstTry false, so handlers treat such an event as not being a first
     * try.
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
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
