package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class ResponseSetLicenseSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Only narrows getResponse to Observable<T>; no fields are added here.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }

}
