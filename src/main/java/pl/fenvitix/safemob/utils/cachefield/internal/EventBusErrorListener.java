package pl.fenvitix.safemob.utils.cachefield.internal;

import d.a.a.e_2;

import k.b.a.c_2;

/**
 * Passes each load failure to ErrorEvent.post, using the bus given at construction.
 */
public class EventBusErrorListener implements e_2 {

    private final c_2 eventBus;
    private final ErrorEvent errorEvent;

    public EventBusErrorListener(c_2 eventBus, ErrorEvent errorEvent) {
        this.eventBus = eventBus;
        this.errorEvent = errorEvent;
    }

    @Override
    public void valueLoadingFailed(Exception e) {
        errorEvent.post(eventBus, e);
    }
}
