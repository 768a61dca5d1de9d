package pl.fenvitix.safemob.events.restResponse;

import app.callback.event.CallbackEvent;

import m.d_2;

public class ResponseGetConfigSuccessEvent<T> extends CallbackEvent<d_2<T>> {

    /**
     * Both overrides only delegate to CallbackEvent; the parameter name has no effect on
     * behaviour.
     */
    @Override
    public d_2<T> getResponse() {
        return super.getResponse();
    }

    @Override
    public void setResponse(d_2<T> getConfigurationFailedEvent) {
        super.setResponse(getConfigurationFailedEvent);
    }
}
