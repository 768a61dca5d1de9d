package pl.fenvitix.data.events;

/**
 * Asks for the device location to be watched.
 */
public class StartLocationMonitor {
}
