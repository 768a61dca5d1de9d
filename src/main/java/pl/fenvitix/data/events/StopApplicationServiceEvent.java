package pl.fenvitix.data.events;

/**
 * Asks for the application monitoring service to stop.
 */
public class StopApplicationServiceEvent {
}
