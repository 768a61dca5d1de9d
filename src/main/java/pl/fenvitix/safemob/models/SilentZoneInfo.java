/*
 * Holds a silent-mode status: a status string, whether silence is on, whether manual silence is
 * enabled and the names of active silent zones, with getters and setters.
 */
package pl.fenvitix.safemob.models;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SilentZoneInfo {

    @Expose
    public Boolean manualSilentEnabled;

    @Expose
    public String status;

    @Expose
    public Boolean silent;

    @Expose
    public ArrayList<String> silentZonesActive;

    public Boolean getManualSilentEnabled() {
        return manualSilentEnabled;
    }

    public Boolean getSilent() {
        return silent;
    }

    public ArrayList<String> getSilentZonesActive() {
        return silentZonesActive;
    }

    public String getStatus() {
        return status;
    }

    public void setManualSilentEnabled(Boolean manualSilentEnabled) {
        this.manualSilentEnabled = manualSilentEnabled;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    public void setSilentZonesActive(ArrayList<String> silentZonesActive) {
        this.silentZonesActive = silentZonesActive;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
