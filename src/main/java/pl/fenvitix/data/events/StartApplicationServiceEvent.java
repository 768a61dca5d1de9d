package pl.fenvitix.data.events;

/**
 * Asks for the application monitoring service to start.
 */
public class StartApplicationServiceEvent {
}
