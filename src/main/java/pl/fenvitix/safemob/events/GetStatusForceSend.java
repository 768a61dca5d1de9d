/*
 * Stores the requesting device's id as given, null included, and returns it from
 * getNotifyControlDeviceId; the field stays public.
 */
package pl.fenvitix.safemob.events;

/**
 * Asks for the device status to be sent now, to the parent device that requested it.
 */
public class GetStatusForceSend {
    public String notifyControlDeviceId;

    public GetStatusForceSend(String notifyControlDeviceId) {
        this.notifyControlDeviceId = notifyControlDeviceId;
    }

    public String getNotifyControlDeviceId() {
        return notifyControlDeviceId;
    }
}
