/*
 * Success event whose Observable response comes from CallbackEvent, and which also carries the
 * access code given to its constructor and returned by getCode.
 */
package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseAccessCodeSignInSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    public String code = null;

    public ResponseAccessCodeSignInSuccessEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
