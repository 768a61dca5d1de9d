/*
 * Describes one connection lifecycle event: its state, one of OPENED, CLOSED or ERROR, and an
 * optional exception that the one-argument constructor leaves null.
 */
package app.socket;

import java.util.TreeMap;

public class ConnectionEvent {

    public final ConnectionState state;
    /**
     * Not final, unlike state, so it can be reassigned after construction.
     */
    public Exception error;

    public ConnectionEvent(ConnectionState state, Exception error ) {
        this.state = state;
        this.error = error;
    }

    public ConnectionEvent(ConnectionState state) {
        this.state = state;
    }

    public void setHeaders(TreeMap<String, String> headers){

    }

    public ConnectionState getState() {
        return this.state;
    }

    public Exception getError() {
        return error;
    }

    public enum ConnectionState {
        OPENED, CLOSED, ERROR
    }
}
