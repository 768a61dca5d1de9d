package pl.fenvitix.safemob.utils.cachefield;

import d.a.a.b_2;
import d.a.a.e_2;
import d.a.a.h_2;
import d.a.a.j_2;
import app.callback.a;

import javax.inject.Provider;

import k.b.a.c_2;

import pl.fenvitix.safemob.utils.cachefield.internal.ErrorEvent;
import pl.fenvitix.safemob.utils.cachefield.internal.EventBusErrorListener;
import pl.fenvitix.safemob.utils.cachefield.internal.EventBusSuccessListener;

/**
 * Connects the cached field's value and error callbacks to eventBus. Success fills responseSink,
 * and failure goes through an ErrorEvent.
 */
public class EventBusCachedField<T> extends b_2<T> {
    private static Provider<String> defaultSessionIdProvider;
    public static c_2 eventBus;

    /**
     * Must run before any constructor that omits the session provider and bus. Those constructors
     * read these statics when they run and get null if init has not been called. Later calls only
     * affect fields built afterwards.
     */
    public static void init(Provider<String> defaultSessionIdProvider, c_2 eventBus) {
        EventBusCachedField.defaultSessionIdProvider = defaultSessionIdProvider;
        EventBusCachedField.eventBus = eventBus;
    }

    private EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, j_2<T> valueListener, e_2 errorListener, c_2 eventBus) {
        super(sessionIdProvider, valueProvider, valueListener, errorListener);
    }

    public EventBusCachedField(Provider<T> valueProvider, a<T> responseSink) {
        // null picks the a<Exception> overload as the more specific one. The ErrorEvent that
        // results holds neither sink nor event, so load failures post nothing.
        this(valueProvider, responseSink, null);
    }

    public EventBusCachedField(Provider<T> valueProvider, a<T> responseSink, Object genericEvent) {
        this(defaultSessionIdProvider, valueProvider, responseSink, genericEvent, eventBus);
    }

    public EventBusCachedField(Provider<T> valueProvider, a<T> responseSink, a<Exception> errorEventSink) {
        this(defaultSessionIdProvider, valueProvider, responseSink, errorEventSink, eventBus);
    }

    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, a<T> responseSink, Object genericEvent, c_2 eventBus) {
        this(sessionIdProvider, valueProvider, responseSink, ErrorEvent.genericEvent(genericEvent), eventBus);
    }

    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, a<T> responseSink, a<Exception> errorEventSink, h_2 filter, c_2 eventBus) {
        this(sessionIdProvider, valueProvider, responseSink, ErrorEvent.responseEvent(errorEventSink), eventBus);
    }

    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, a<T> responseSink, ErrorEvent errorEvent, c_2 eventBus) {
        // The success and error listeners share the same bus instance.
        this(sessionIdProvider, valueProvider, new EventBusSuccessListener<>(eventBus, responseSink), new EventBusErrorListener(eventBus, errorEvent), eventBus);
    }

    public static <T> EventBusCachedFieldBuilder<T> builder(c_2 eventBus, Provider<String> sessionIdProvider) {
        return new EventBusCachedFieldBuilder<>(eventBus, sessionIdProvider);
    }
}
