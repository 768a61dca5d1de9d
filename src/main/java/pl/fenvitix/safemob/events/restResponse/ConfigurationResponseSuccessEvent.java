package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ConfigurationResponseSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Narrows the inherited getResponse to d_2<T>; the event adds no state of its own.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }
}
