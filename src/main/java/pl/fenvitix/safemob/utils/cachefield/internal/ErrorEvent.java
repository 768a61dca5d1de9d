package pl.fenvitix.safemob.utils.cachefield.internal;

import app.callback.a;

import k.b.a.c_2;

/**
 * Either target, or both, may be set. Null ones are skipped, so an instance with neither posts
 * nothing.
 */
public class ErrorEvent {
    private final a<Exception> responseEvent;
    private final Object genericEvent;

    public ErrorEvent(a<Exception> responseEvent, Object genericEvent) {
        this.responseEvent = responseEvent;
        this.genericEvent = genericEvent;
    }

    public static ErrorEvent genericEvent(Object event) {
        return new ErrorEvent(null, event);
    }

    public static ErrorEvent responseEvent(a<Exception> responseEvent) {
        return new ErrorEvent(responseEvent, null);
    }

    public void post(c_2 eventBus, Exception exception) {
        // The sink object is reused: each failure overwrites its response before it is passed on.
        // It goes before the generic event.
        if (responseEvent != null) {
            responseEvent.setResponse(exception);
            eventBus.m(responseEvent);
        }
        if (genericEvent != null) {
            eventBus.m(genericEvent);
        }
    }
}
