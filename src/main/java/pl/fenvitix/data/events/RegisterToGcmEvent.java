package pl.fenvitix.data.events;

/**
 * Asks for the device to be registered for push messages.
 */
public class RegisterToGcmEvent {
}
