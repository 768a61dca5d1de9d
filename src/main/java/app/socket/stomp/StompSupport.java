/*
 * Declares an empty class in the stomp package, with no members.
 */
package app.socket.stomp;

public class StompSupport {
}
