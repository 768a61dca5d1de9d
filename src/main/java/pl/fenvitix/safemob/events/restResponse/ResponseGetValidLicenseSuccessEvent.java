/*
 * Success event whose Observable response comes from CallbackEvent, tagged at construction with
 * one of three GetValidFlow values that getType returns.
 */
package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseGetValidLicenseSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    public GetValidFlow type;

    public ResponseGetValidLicenseSuccessEvent(GetValidFlow type) {
        this.type = type;
    }

    public GetValidFlow getType() {
        return type;
    }

    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }

    /**
     * The flow is only stored here; nothing in this class branches on it.
     */
    public enum GetValidFlow {
        CONFIG,
        LICENSE_MANAGEMENT,
        DEFAULT

    }
}
