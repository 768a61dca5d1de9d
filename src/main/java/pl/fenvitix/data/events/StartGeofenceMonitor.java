package pl.fenvitix.data.events;

/**
 * Asks for the geofences of the allowed locations to be watched.
 */
public class StartGeofenceMonitor {
}
