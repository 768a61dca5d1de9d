package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseGetValidLicenseSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * The GetValidFlow given at construction tells handlers which flow asked; nothing here
     * prevents null.
     */
    public GetValidFlow type;

    public ResponseGetValidLicenseSuccessEvent(GetValidFlow type) {
        this.type = type;
    }

    public GetValidFlow getType() {
        return type;
    }

    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }

    public enum GetValidFlow {
        CONFIG,
        LICENSE_MANAGEMENT,
        DEFAULT

    }
}
