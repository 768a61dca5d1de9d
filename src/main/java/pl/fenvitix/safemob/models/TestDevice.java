/*
 * Holds a device id, a device name and a remote log day count, with getters, setters and a
 * toString that prints all three fields.
 */
package pl.fenvitix.safemob.models;

public class TestDevice {
    public String deviceId;
    public String deviceName;
    /**
     * A primitive int, so unlike the two string fields it cannot be null.
     */
    public int remoteLogDays;

    public TestDevice(String deviceId, String deviceName, int remoteLogDays) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.remoteLogDays = remoteLogDays;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getRemoteLogDays() {
        return remoteLogDays;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setRemoteLogDays(int remoteLogDays) {
        this.remoteLogDays = remoteLogDays;
    }


    @Override
    public String toString() {
        // Strings are quoted, e.g. TestDevice{deviceId='a1', deviceName='Tab', remoteLogDays=7}; a
        // null string prints as 'null'.
        return "TestDevice{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", remoteLogDays=" + remoteLogDays +
                '}';
    }
}
