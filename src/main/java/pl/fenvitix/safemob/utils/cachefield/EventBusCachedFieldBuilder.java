package pl.fenvitix.safemob.utils.cachefield;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the bus and session id provider that EventBusCachedField.builder was given.
 */
public class EventBusCachedFieldBuilder<T> {

    private final EventBus eventBus;
    private final Provider<String> sessionIdProvider;

    public EventBusCachedFieldBuilder(EventBus eventBus, Provider<String> sessionIdProvider) {
        this.eventBus = eventBus;
        this.sessionIdProvider = sessionIdProvider;
    }
}
