package pl.fenvitix.safemob.events.ui;

/**
 * Posted when the server rejects this device; BaseActivity shows the device-rejected dialog.
 */
public class DeviceRejectEvent {
}
