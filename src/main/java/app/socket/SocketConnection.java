package app.socket;

import m.d_2;

/**
 * Exposes incoming messages, lifecycle events and each send as d_2 values.
 */
public interface SocketConnection {


    public d_2<String> messages();

    public d_2<ConnectionEvent> getLifecycleReceiver();

    public d_2<Void> send(String message);

}
