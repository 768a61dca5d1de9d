/*
 * Describes what to post on the EventBus when a load fails: a sink that carries the exception, a
 * fixed event object, or both. Each factory sets one target and leaves the other null, and post
 * skips any null target.
 */
package pl.fenvitix.safemob.utils.cachefield.internal;

import app.callback.ResponseSink;

import org.greenrobot.eventbus.EventBus;

public class ErrorEvent {
    private final ResponseSink<Exception> responseEvent;
    private final Object genericEvent;

    public ErrorEvent(ResponseSink<Exception> responseEvent, Object genericEvent) {
        this.responseEvent = responseEvent;
        this.genericEvent = genericEvent;
    }

    public static ErrorEvent genericEvent(Object event) {
        return new ErrorEvent(null, event);
    }

    public static ErrorEvent responseEvent(ResponseSink<Exception> responseEvent) {
        return new ErrorEvent(responseEvent, null);
    }

    public void post(EventBus eventBus, Exception exception) {
        if (responseEvent != null) {
            // The same sink instance is overwritten on every failure.
            responseEvent.setResponse(exception);
            eventBus.post(responseEvent);
        }
        if (genericEvent != null) {
            eventBus.post(genericEvent);
        }
    }
}
