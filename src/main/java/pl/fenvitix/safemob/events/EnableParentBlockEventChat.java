/*
 * A value holder: the constructor stores the text and count as given, and the getters return them
 * unchanged; both fields stay public.
 */
package pl.fenvitix.safemob.events;

/**
 * Message plus a count left, the same shape as EnableParentBlockEvent.
 */
public class EnableParentBlockEventChat {
    public String message;
    public int left;

    public EnableParentBlockEventChat(String message, int left) {
        this.message = message;
        this.left = left;
    }

    public int getLeft() {
        return left;
    }

    public String getMessage() {
        return message;
    }
}
