/*
 * Cached field that reports loaded values and load failures through an EventBus. Every public
 * constructor ends in the one that takes an ErrorEvent. That constructor wraps the response sink
 * in an EventBusSuccessListener and the error target in an EventBusErrorListener, then passes both
 * to CachedFieldImpl. Constructors without a session provider or bus read the static defaults set
 * by init when the field is built. So init must run first or these constructors receive null, and
 * a later init does not affect fields already built.
 */
package pl.fenvitix.safemob.utils.cachefield;

import app.cache.CachedFieldImpl;
import app.cache.ErrorListener;
import app.cache.LoadingStateListener;
import app.cache.ValueListener;
import app.callback.ResponseSink;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.utils.cachefield.internal.ErrorEvent;
import pl.fenvitix.safemob.utils.cachefield.internal.EventBusErrorListener;
import pl.fenvitix.safemob.utils.cachefield.internal.EventBusSuccessListener;

public class EventBusCachedField<T> extends CachedFieldImpl<T> {
    private static Provider<String> defaultSessionIdProvider;
    public static EventBus eventBus;

    public static void init(Provider<String> defaultSessionIdProvider, EventBus eventBus) {
        EventBusCachedField.defaultSessionIdProvider = defaultSessionIdProvider;
        EventBusCachedField.eventBus = eventBus;
    }

    private EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, ValueListener<T> valueListener, ErrorListener errorListener, EventBus eventBus) {
        super(sessionIdProvider, valueProvider, valueListener, errorListener);
    }

    public EventBusCachedField(Provider<T> valueProvider, ResponseSink<T> responseSink) {
        // null picks the ResponseSink<Exception> overload as the more specific one. The ErrorEvent
        // that results holds neither sink nor event, so load failures post nothing.
        this(valueProvider, responseSink, null);
    }

    /**
     * On failure the given object itself is posted, without the exception.
     */
    public EventBusCachedField(Provider<T> valueProvider, ResponseSink<T> responseSink, Object genericEvent) {
        this(defaultSessionIdProvider, valueProvider, responseSink, genericEvent, eventBus);
    }

    /**
     * On failure errorEventSink receives the exception and is then posted.
     */
    public EventBusCachedField(Provider<T> valueProvider, ResponseSink<T> responseSink, ResponseSink<Exception> errorEventSink) {
        this(defaultSessionIdProvider, valueProvider, responseSink, ErrorEvent.responseEvent(errorEventSink), eventBus);
    }

    /**
     * genericEvent may be null, in which case failures post nothing.
     */
    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, ResponseSink<T> responseSink, Object genericEvent, EventBus eventBus) {
        this(sessionIdProvider, valueProvider, responseSink, ErrorEvent.genericEvent(genericEvent), eventBus);
    }

    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, ResponseSink<T> responseSink, ResponseSink<Exception> errorEventSink, LoadingStateListener filter, EventBus eventBus) {
        this(sessionIdProvider, valueProvider, responseSink, ErrorEvent.responseEvent(errorEventSink), eventBus);
    }

    /**
     * errorEvent must be non-null, since EventBusErrorListener posts through it on every failure.
     */
    public EventBusCachedField(Provider<String> sessionIdProvider, Provider<T> valueProvider, ResponseSink<T> responseSink, ErrorEvent errorEvent, EventBus eventBus) {
        this(sessionIdProvider, valueProvider, new EventBusSuccessListener<>(eventBus, responseSink), new EventBusErrorListener(eventBus, errorEvent), eventBus);
    }

    /**
     * Starts a builder bound to an explicit bus and session provider instead of the static
     * defaults.
     */
    public static <T> EventBusCachedFieldBuilder<T> builder(EventBus eventBus, Provider<String> sessionIdProvider) {
        return new EventBusCachedFieldBuilder<>(eventBus, sessionIdProvider);
    }
}
