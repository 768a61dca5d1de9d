/*
 * Carries one alert id string, readable through the public field or the getter.
 */
package pl.fenvitix.safemob.events;

public class SendAlertEvent {
    public String id;

    public SendAlertEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
