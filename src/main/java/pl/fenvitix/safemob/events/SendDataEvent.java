package pl.fenvitix.safemob.events;

/**
 * Asks the sending side to upload the data waiting to be sent.
 */
public class SendDataEvent {
}
