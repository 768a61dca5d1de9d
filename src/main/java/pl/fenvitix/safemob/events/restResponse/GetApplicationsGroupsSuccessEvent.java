package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import rx.Observable;

public class GetApplicationsGroupsSuccessEvent<T> extends CallbackEvent<Observable<T>> {

    /**
     * Narrows getResponse to Observable<T>; this event carries no extra fields.
     */
    @Override
    public Observable<T> getResponse() {
        return super.getResponse();
    }
}
