package pl.fenvitix.data.events;

/**
 * Asks for the sending service to start.
 */
public class StartSendingServiceEvent {
}
