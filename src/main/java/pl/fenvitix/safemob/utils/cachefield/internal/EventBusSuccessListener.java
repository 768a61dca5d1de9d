package pl.fenvitix.safemob.utils.cachefield.internal;

import d.a.a.j_2;
import app.callback.a;

import k.b.a.c_2;

public class EventBusSuccessListener<T> implements j_2<T> {

    private final c_2 eventBus;
    private final a<T> responseEvent;

    public EventBusSuccessListener(c_2 eventBus, a<T> responseEvent) {
        this.eventBus = eventBus;
        this.responseEvent = responseEvent;
    }


    /**
     * The same responseEvent instance is filled and passed to eventBus.m on every load, replacing
     * the previous response.
     */
    @Override
    public void valueLoaded(T t) {
        responseEvent.setResponse(t);
        eventBus.m(responseEvent);
    }
}
