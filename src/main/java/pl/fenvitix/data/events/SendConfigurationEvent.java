package pl.fenvitix.data.events;

/**
 * Asks for the stored configuration to be sent to the server. The configuration manager passes 3.
 */
public class SendConfigurationEvent {
    public int value;

    public SendConfigurationEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
