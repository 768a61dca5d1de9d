/*
 * Adapts an OkHttp web socket to the SocketConnection interface and wraps it in a
 * CustomStompClient. over creates one connection per client; the connection opens a socket for
 * each subscription to messages(), reports opened, closed and failed states through a lifecycle
 * stream, and writes outgoing text to the latest socket. Incoming text reaches only the messages()
 * subscriber, and state changes reach only the lifecycle stream.
 */
package pl.fenvitix.safemob.models.chat;

import java.util.Map;

import app.socket.ConnectionEvent;
import app.socket.SocketConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

/**
 * Makes the chat's STOMP client over an OkHttp 3 web socket.
 */
public class CustomStomp {

    /** The system property holding the chat server's base URL, e.g. ws://localhost:8081. */
    public static final String URL_PROPERTY = "safemob.chat.url";
    public static final String DEFAULT_URL = "ws://localhost:8081";

    /**
     * transport names the web socket class the client runs on; OkHttp 3's is the only one. The
     * headers go with the web socket's HTTP upgrade request.
     */
    public static CustomStompClient over(Class<?> transport, String uri, Map<String, String> headers) {
        // Each call builds a separate connection with its own OkHttpClient and lifecycle, so two
        // clients share nothing.
        return new CustomStompClient(new OkHttpConnection(uri, headers));
    }

    /**
     * The socket opens when messages() is subscribed and closes when that subscription ends. The
     * last lifecycle event is kept for subscribers that come after it.
     */
    private static class OkHttpConnection implements SocketConnection {

        private final OkHttpClient okHttpClient = new OkHttpClient();
        /**
         * A BehaviorSubject hands each new subscriber the latest event at once.
         */
        private final BehaviorSubject<ConnectionEvent> lifecycle = BehaviorSubject.create();
        private final String uri;
        private final Map<String, String> headers;
        /**
         * Volatile because OkHttp's listener thread writes it in onOpen while send reads it on the
         * caller's thread.
         */
        private volatile WebSocket webSocket;

        OkHttpConnection(String uri, Map<String, String> headers) {
            this.uri = uri;
            this.headers = headers;
        }

        @Override
        public Observable<String> messages() {
            return Observable.create(subscriber -> {
                Request.Builder request = new Request.Builder().url(uri);
                // Headers are copied onto the upgrade request each time a socket opens, so changes
                // to the map apply to the next socket.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.addHeader(header.getKey(), header.getValue());
                }
                WebSocket socket = okHttpClient.newWebSocket(request.build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        OkHttpConnection.this.webSocket = webSocket;
                        lifecycle.onNext(new ConnectionEvent(ConnectionEvent.ConnectionState.OPENED));
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        subscriber.onNext(text);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        // Answering the server's close completes the close handshake, after which
                        // onClosed reports CLOSED.
                        webSocket.close(code, reason);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        lifecycle.onNext(new ConnectionEvent(ConnectionEvent.ConnectionState.CLOSED));
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        // ConnectionEvent takes an Exception, so an Error or other Throwable is
                        // wrapped in one.
                        lifecycle.onNext(new ConnectionEvent(ConnectionEvent.ConnectionState.ERROR,
                                t instanceof Exception ? (Exception) t : new Exception(t)));
                    }
                });
                // Stored before the socket opens, so a send between here and onOpen writes to this
                // socket.
                webSocket = socket;
                // Unsubscribing closes the socket with 1000, the web socket normal-closure code.
                subscriber.add(Subscriptions.create(() -> socket.close(1000, "")));
            });
        }

        @Override
        public Observable<ConnectionEvent> getLifecycleReceiver() {
            return lifecycle;
        }

        @Override
        public Observable<Void> send(String message) {
            return Observable.create(subscriber -> {
                // The write happens when the result is subscribed, not when send is called, and
                // completes without a value.
                webSocket.send(message);
                subscriber.onCompleted();
            });
        }
    }
}
