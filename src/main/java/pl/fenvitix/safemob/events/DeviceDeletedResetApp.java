package pl.fenvitix.safemob.events;

/**
 * Posted sticky when the parent side deletes this device, so the app resets.
 */
public class DeviceDeletedResetApp {
}
