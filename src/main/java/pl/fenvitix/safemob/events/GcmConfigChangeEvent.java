/*
 * Stores the int passed to the constructor; getValue returns it unchanged, and the public field
 * stays writable.
 */
package pl.fenvitix.safemob.events;

/**
 * Posted when a push says the configuration changed, so it is fetched again. The posters always
 * pass 5.
 */
public class GcmConfigChangeEvent {
    public int value;

    public GcmConfigChangeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
