package pl.fenvitix.data.events;

/**
 * Ends remote logging started by StartRemoteLoggingEvent.
 */
public class StopRemoteLoggingEvent {
}
