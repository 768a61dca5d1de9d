/*
 * Drives the cached-field helpers through a private EventBus. A loader lambda counts its calls in
 * loads, each postValue or refresh posts one event, onEvent queues that event, and nextEvent waits
 * for it. The session supplier reads the mutable session field, so changing it mid-test checks
 * that the cache is dropped on a new session. The tests cover reuse per argument, forced refresh,
 * posting of error objects and exceptions, and the order of LoadingState changes.
 */
package pl.fenvitix.safemob.utils.cachefield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.LoadingState;
import app.callback.event.CallbackEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseSetPinSuccessEvent;
import pl.fenvitix.safemob.utils.cachefield.internal.ProviderWithArg;
import rx.Observable;

/** The cached fields RestManager builds: events on the bus, caching per argument and session. */
@RunWith(RobolectricTestRunner.class)
public class CachedFieldTest {

    /**
     * A fresh bus per test instance rather than the default one, so no other subscriber or test
     * receives these events.
     */
    private final EventBus bus = EventBus.builder().build();
    /**
     * A blocking queue lets nextEvent wait for an event instead of requiring it to be there at
     * once.
     */
    private final BlockingQueue<Object> posted = new LinkedBlockingQueue<>();
    /**
     * Each load writes its count into the loaded string. The suffix therefore shows whether a
     * value came from the cache or from a new load.
     */
    private final AtomicInteger loads = new AtomicInteger();
    /**
     * Read by the session supplier on every call. Reassigning it stands for a new session.
     */
    private String session = "s1";

    /**
     * Subscribes to Object, so every event on bus is queued, including plain String error events.
     */
    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void register() {
        bus.register(this);
    }

    private Object nextEvent() throws InterruptedException {
        // Waits at most five seconds and then fails, so an event that is never posted cannot hang
        // the test.
        Object event = posted.poll(5, TimeUnit.SECONDS);
        assertTrue("an event is posted", event != null);
        return event;
    }

    @SuppressWarnings("unchecked")
    private static String value(Object event) {
        // Success events carry an Observable<String>, and blocking on its first item gives the
        // loaded string. If the event is of another type, such as a String error, the cast throws
        // ClassCastException.
        return ((CallbackEvent<Observable<String>>) event).getResponse().toBlocking().first();
    }

    @Test
    public void loadedValueIsPostedAndCachedPerArgumentAndSession() throws Exception {
        // The same success instance is posted for every load; assertSame below depends on this.
        ResponseSetPinSuccessEvent<String> success = new ResponseSetPinSuccessEvent<>();
        CachedFieldWithArg<Observable<String>, String> field = new CachedFieldWithArg<>(() -> session,
                new ProviderWithArg<Observable<String>, String>() {
                    @Override
                    public Observable<String> get(String pin) {
                        // Ties each value to its argument and load number; for example, the first
                        // load of "1234" gives "1234#1".
                        return Observable.just(pin + "#" + loads.incrementAndGet());
                    }
                }, success, "error", bus);

        field.postValue("1234");
        Object event = nextEvent();
        assertSame(success, event);
        assertEquals("1234#1", value(event));

        // The same argument in the same session s1 causes no new load, so the value is still
        // "1234#1".
        field.postValue("1234");
        assertEquals("same argument: cached", "1234#1", value(nextEvent()));

        // refresh loads again even though the argument is cached, so the count reaches 2.
        field.refresh("1234");
        assertEquals("refresh loads anew", "1234#2", value(nextEvent()));

        // A different argument is a cache miss, so the count reaches 3.
        field.postValue("5678");
        assertEquals("new argument loads", "5678#3", value(nextEvent()));

        // The argument 5678 is unchanged but the session is now s2, so the cached value is dropped
        // and the count reaches 4. The final check confirms that no extra load happened.
        session = "s2";
        field.postValue("5678");
        assertEquals("new session drops the cached value", "5678#4", value(nextEvent()));
        assertEquals(4, loads.get());
    }

    @Test
    public void failedLoadPostsItsErrorEventAndStatesGoInOrder() throws Exception {
        List<LoadingState> states = Collections.synchronizedList(new ArrayList<>());
        EventBusCachedField<Observable<String>> field = new EventBusCachedField<>(() -> session, () -> {
            // The first call throws and later calls return "ok", so a single field shows both
            // failure and recovery.
            if (loads.incrementAndGet() == 1) throw new IllegalStateException("server down");
            return Observable.just("ok");
        }, new ResponseGetPinSuccessEvent<>(), "pin failed", bus);
        field.addStateListener(states::add);

        field.postValue();
        // On failure, the configured error object (here the plain String) is posted as the event
        // itself.
        assertEquals("pin failed", nextEvent());
        field.postValue();
        assertEquals("ok", value(nextEvent()));
        // No third event arrives within 200 ms, so each postValue posts exactly once.
        assertNull(posted.poll(200, TimeUnit.MILLISECONDS));
        // Expected trace: NOT_LOADED before any load, CURRENTLY_LOADING, back to NOT_LOADED after
        // the throw, CURRENTLY_LOADING again, then LOADED. A failed load never leaves the field
        // LOADED.
        assertEquals(Arrays.asList(LoadingState.NOT_LOADED, LoadingState.CURRENTLY_LOADING,
                LoadingState.NOT_LOADED, LoadingState.CURRENTLY_LOADING, LoadingState.LOADED), states);
    }

    @Test
    public void failedLoadGivesTheErrorSinkItsException() throws Exception {
        // The shorter constructor below takes no session supplier or bus, so init must run before
        // it to provide both.
        EventBusCachedField.init(() -> session, bus);
        IllegalStateException down = new IllegalStateException("server down");
        // Used as the error sink: the failed load's exception is stored in it and this same
        // instance is posted.
        CallbackEvent<Exception> failed = new CallbackEvent<>();
        new EventBusCachedField<Observable<String>>(() -> {
            throw down;
        }, new ResponseGetPinSuccessEvent<>(), failed).postValue();

        assertSame(failed, nextEvent());
        // The response is the very exception that was thrown, not a wrapper or a copy.
        assertSame(down, failed.getResponse());
    }
}
