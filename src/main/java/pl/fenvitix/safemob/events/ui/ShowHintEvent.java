/*
 * Plain event object carrying one hint message string, set at construction.
 */
package pl.fenvitix.safemob.events.ui;

public class ShowHintEvent {
    public String message;

    public ShowHintEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
