/*
 * Carries no state: the constructor's int is dropped, so every instance is alike.
 */
package pl.fenvitix.data.events;

/**
 * Asks for the stored configuration to be sent to the server. The configuration manager passes 3;
 * no subscriber reads it.
 */
public class SendConfigurationEvent {

    public SendConfigurationEvent(int value) {
    }
}
