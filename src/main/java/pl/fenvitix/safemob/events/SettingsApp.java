/*
 * Holds no data, so only its type carries meaning to a receiver.
 */
package pl.fenvitix.safemob.events;

public class SettingsApp {
    public SettingsApp() {
    }
}
