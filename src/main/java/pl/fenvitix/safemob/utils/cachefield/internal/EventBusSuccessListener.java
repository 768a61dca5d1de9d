package pl.fenvitix.safemob.utils.cachefield.internal;

import app.cache.ValueListener;
import app.callback.ResponseSink;

import org.greenrobot.eventbus.EventBus;

public class EventBusSuccessListener<T> implements ValueListener<T> {

    private final EventBus eventBus;
    private final ResponseSink<T> responseEvent;

    public EventBusSuccessListener(EventBus eventBus, ResponseSink<T> responseEvent) {
        this.eventBus = eventBus;
        this.responseEvent = responseEvent;
    }


    /**
     * The same responseEvent instance is filled and passed to eventBus.post on every load, replacing
     * the previous response.
     */
    @Override
    public void valueLoaded(T t) {
        responseEvent.setResponse(t);
        eventBus.post(responseEvent);
    }
}
