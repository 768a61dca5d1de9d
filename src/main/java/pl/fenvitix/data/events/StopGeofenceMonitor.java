package pl.fenvitix.data.events;

/**
 * Asks for the geofences to stop being watched.
 */
public class StopGeofenceMonitor {
}
