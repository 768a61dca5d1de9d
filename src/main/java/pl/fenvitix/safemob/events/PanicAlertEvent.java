/*
 * Carries whether the screen was locked or unlocked, as one of two enum values.
 */
package pl.fenvitix.safemob.events;

public class PanicAlertEvent {
    public Type type;

    public PanicAlertEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        lockedScreen,
        unlockedScreen
    }
}
