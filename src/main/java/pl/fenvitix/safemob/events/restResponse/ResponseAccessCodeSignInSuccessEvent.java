package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseAccessCodeSignInSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Carries the code given at construction, since there is no constructor without it.
     */
    public String code = null;

    public ResponseAccessCodeSignInSuccessEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
