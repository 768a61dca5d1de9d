/*
 * Adapts ErrorListener to the EventBus by handing each failure to the ErrorEvent together with the
 * bus given at construction; errorEvent must be non-null.
 */
package pl.fenvitix.safemob.utils.cachefield.internal;

import app.cache.ErrorListener;

import org.greenrobot.eventbus.EventBus;

public class EventBusErrorListener implements ErrorListener {

    private final EventBus eventBus;
    private final ErrorEvent errorEvent;

    public EventBusErrorListener(EventBus eventBus, ErrorEvent errorEvent) {
        this.eventBus = eventBus;
        this.errorEvent = errorEvent;
    }

    @Override
    public void valueLoadingFailed(Exception e) {
        errorEvent.post(eventBus, e);
    }
}
