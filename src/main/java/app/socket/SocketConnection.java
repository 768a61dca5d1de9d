package app.socket;

import rx.Observable;

/**
 * Exposes incoming messages, lifecycle events and each send as Observable values.
 */
public interface SocketConnection {


    public Observable<String> messages();

    public Observable<ConnectionEvent> getLifecycleReceiver();

    public Observable<Void> send(String message);

}
