/*
 * Carries a message and an int count; the one-argument constructor leaves left at 0. Both values
 * can be changed through the public fields or the setters.
 */
package pl.fenvitix.safemob.events;

public class EnableParentBlockEvent {
    public String message;
    public int left;

    public EnableParentBlockEvent(String message) {
        this.message = message;

    }

    public EnableParentBlockEvent(String message, int left) {
        this.message = message;
        this.left = left;
    }


    public int getLeft() {
        return left;
    }

    public String getMessage() {
        return message;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
