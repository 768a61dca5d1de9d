package pl.fenvitix.data.events;

/**
 * Posted when the allowed locations changed, so the geofences are set again.
 */
public class UpdateGeofenceEvent {
}
