package pl.fenvitix.data.events;

/**
 * Asks for the sending service to stop.
 */
public class StopSendingServiceEvent {
}
