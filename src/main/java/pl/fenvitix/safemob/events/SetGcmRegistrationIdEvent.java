/*
 * Holds the token exactly as passed in; getToken returns it without checking.
 */
package pl.fenvitix.safemob.events;

/**
 * Carries a new push token, to be sent to the server.
 */
public class SetGcmRegistrationIdEvent {
    public String token;

    public SetGcmRegistrationIdEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
