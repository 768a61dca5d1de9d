/*
 * Mutable one-slot carrier: getResponse returns null until setResponse runs, and each later call
 * replaces the earlier response.
 */
package app.callback.event;

import app.callback.ResponseSink;

/**
 * Event that carries one response. A cached field fills it through setResponse and then posts it.
 */
public class CallbackEvent<R> implements ResponseSink<R> {

    private R response;

    public R getResponse() {
        return response;
    }

    @Override
    public void setResponse(R response) {
        this.response = response;
    }
}
