package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class GetApplicationsGroupsSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Narrows getResponse to d_2<T>; this event carries no extra fields.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
