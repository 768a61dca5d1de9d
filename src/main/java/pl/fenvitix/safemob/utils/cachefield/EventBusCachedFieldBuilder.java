package pl.fenvitix.safemob.utils.cachefield;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * What EventBusCachedField.builder returns. Nothing calls builder, so it keeps nothing of what it
 * is given.
 */
public class EventBusCachedFieldBuilder<T> {

    public EventBusCachedFieldBuilder(EventBus eventBus, Provider<String> sessionIdProvider) {
    }
}
