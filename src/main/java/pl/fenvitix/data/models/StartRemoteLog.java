/*
 * duration is text and nothing here sets it, so callers parse it and handle null.
 */
package pl.fenvitix.data.models;

/**
 * Push message that starts remote logging; duration is in minutes.
 */
public class StartRemoteLog {
    private String duration;

    public String getDuration() {
        return duration;
    }
}
