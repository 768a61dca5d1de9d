/*
 * Speaks STOMP over a SocketConnection: connect() subscribes to the socket's text stream, the
 * lifecycle listener answers each open with CONNECT, and the server's CONNECTED sets the connected
 * flag and flushes the queued frames. Every parsed frame is republished on frames, from which
 * topic() picks the MESSAGE frames of one subscription. connected, connecting and waiting are
 * shared between callers and socket threads and are guarded by the client's own lock.
 */
package pl.fenvitix.safemob.models.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.socket.ConnectionEvent;
import app.socket.Header;
import app.socket.SocketConnection;
import app.socket.stomp.StompFrame;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * A STOMP client on a SocketConnection. Frames sent before the server's CONNECTED wait and go out
 * once it arrives.
 */
public class CustomStompClient {

    private final SocketConnection connection;
    private final PublishSubject<StompFrame> frames = PublishSubject.create();
    /**
     * Encoded frames held while not connected; cleared only after a CONNECTED flush, so they
     * survive disconnect and go out on the next connection.
     */
    private final List<String> waiting = new ArrayList<>();
    /**
     * Holding this subscription keeps the socket open; unsubscribing it closes the socket.
     */
    private Subscription messagesSubscription;
    private boolean connected;
    private boolean connecting;

    /**
     * Sends CONNECT each time the socket opens; a closed or failed socket ends the connection.
     */
    public CustomStompClient(SocketConnection connection) {
        this.connection = connection;
        connection.getLifecycleReceiver().subscribe(event -> {
            if (event.getState() == ConnectionEvent.ConnectionState.OPENED) {
                StompFrame connect = new StompFrame("CONNECT", Arrays.asList(
                        new Header("accept-version", "1.1,1.0"), new Header("heart-beat", "0,0")), null);
                // Sent straight to the socket, because send() would queue CONNECT behind the very
                // CONNECTED it is waiting for.
                connection.send(connect.encode()).subscribe();
            } else {
                // CLOSED and ERROR both reset the flags here, so a later connect() is free to open
                // a new socket.
                synchronized (this) {
                    connected = false;
                    connecting = false;
                }
            }
        });
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean isConnecting() {
        return connecting;
    }

    /**
     * Opens a new socket unless one is connected or connecting.
     */
    public synchronized void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        // Drops the previous socket before opening the next, so at most one is held.
        if (messagesSubscription != null) {
            messagesSubscription.unsubscribe();
        }
        messagesSubscription = connection.messages().map(StompFrame::parse).subscribe(frame -> {
            if ("CONNECTED".equals(frame.getCommand())) {
                // under the lock, so that a frame sent once connected cannot overtake a waiting one
                synchronized (this) {
                    connected = true;
                    connecting = false;
                    for (String each : waiting) {
                        connection.send(each).subscribe();
                    }
                    waiting.clear();
                }
            }
            // CONNECTED and every other frame reach frames; a frame that arrives while nobody
            // subscribes is lost, since a PublishSubject keeps nothing.
            frames.onNext(frame);
        }, throwable -> Timber.e(throwable, "stomp messages"));
    }

    /**
     * Closes the socket; the lifecycle then reports CLOSED.
     */
    public synchronized void disconnect() {
        connected = false;
        connecting = false;
        if (messagesSubscription != null) {
            messagesSubscription.unsubscribe();
        }
    }

    public Observable<ConnectionEvent> lifecycle() {
        return connection.getLifecycleReceiver();
    }

    /**
     * Subscribes to the destination when subscribed to, and gives the MESSAGE frames the server
     * sends for that subscription.
     */
    public Observable<StompFrame> topic(String destination) {
        // A random id per topic() call ties the server's MESSAGE frames to this subscription.
        String id = UUID.randomUUID().toString();
        StompFrame subscribe = new StompFrame("SUBSCRIBE", Arrays.asList(
                new Header("id", id), new Header("destination", destination)), null);
        // SUBSCRIBE goes out on every subscription to the result, each time with the same id;
        // before CONNECTED it waits in the queue.
        return frames.filter(frame -> "MESSAGE".equals(frame.getCommand()) && id.equals(frame.getHeader("subscription")))
                .doOnSubscribe(() -> send(subscribe).subscribe());
    }

    /**
     * Sends the payload to the destination with the chat token in an X-Authorization header.
     * Completes without a value once the frame is sent or set to wait for CONNECTED.
     */
    public Observable<Void> sendWithToken(String destination, String payload, String token) {
        return send(new StompFrame("SEND", Arrays.asList(
                new Header("destination", destination), new Header("X-Authorization", token)), payload));
    }

    private Observable<Void> send(StompFrame frame) {
        return Observable.create(subscriber -> {
            synchronized (this) {
                // After queueing, the subscriber completes at once although the frame has not left
                // yet, so callers cannot tell a sent frame from a queued one.
                if (!connected) {
                    waiting.add(frame.encode());
                    subscriber.onCompleted();
                    return;
                }
            }
            // Once connected, completion comes from the connection's own send.
            connection.send(frame.encode()).subscribe(subscriber);
        });
    }
}
