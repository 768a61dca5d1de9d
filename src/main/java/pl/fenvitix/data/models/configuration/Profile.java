/*
 * Carries everything the parent set for the protected child: name, device id, the rule objects for
 * applications, contacts and the web, bed time, statistics, web categories, protection and alert
 * flags, location interval, allowed locations and rewards. It has no logic. The nested rule
 * objects start as null, so callers can rely on them only after a setter or deserialization has
 * filled them.
 */
package pl.fenvitix.data.models.configuration;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.safemob.models.BedTime;

/**
 * The protected child's profile. statistics and location start empty, because the configuration
 * manager reads them straight after new Profile().
 */
public class Profile {
    private String name;
    private String deviceId;
    private ApplicationControl applicationControl;
    private ContactControl contactControl;
    private WebControl webControl;
    private BedTime bedTime;
    private List<String> statistics = new ArrayList<>();
    /**
     * No setter, so it stays null unless deserialization fills it.
     */
    private List<String> protectedWWWCategories;
    /**
     * One value, written by setWwwProtection and read by getIsWWWProtected.
     */
    private boolean isWWWProtected;
    /**
     * Written through setIsProtected, but this class offers no getter for it.
     */
    private boolean isProtected;
    /**
     * Boxed, so the getter returns null while the value is missing. The setter takes a primitive,
     * so once it has been set this way the field holds true or false. alertMsisdnEnabled works the
     * same way.
     */
    private Boolean alertEmailEnabled;
    private Boolean alertMsisdnEnabled;
    /**
     * Zero unless set. Nothing here fixes its unit.
     */
    private int notifyLocationInterval;
    private List<Location> location = new ArrayList<>();
    /**
     * Boxed and write-only in this class, so setRewards may store null.
     */
    private Integer rewards;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ApplicationControl getApplicationControl() {
        return applicationControl;
    }

    public void setApplicationControl(ApplicationControl applicationControl) {
        this.applicationControl = applicationControl;
    }

    public ContactControl getContactControl() {
        return contactControl;
    }

    public void setContactControl(ContactControl contactControl) {
        this.contactControl = contactControl;
    }

    public WebControl getWebControl() {
        return webControl;
    }

    public BedTime getBedTime() {
        return bedTime;
    }

    public List<String> getStatistics() {
        return statistics;
    }

    public List<String> getProtectedWWWCategories() {
        return protectedWWWCategories;
    }

    public boolean getIsWWWProtected() {
        return isWWWProtected;
    }

    public void setWwwProtection(boolean wwwProtection) {
        this.isWWWProtected = wwwProtection;
    }

    public void setIsProtected(boolean isProtected) {
        this.isProtected = isProtected;
    }

    public Boolean getAlertEmailEnabled() {
        return alertEmailEnabled;
    }

    public void setAlertEmailEnabled(boolean alertEmailEnabled) {
        this.alertEmailEnabled = alertEmailEnabled;
    }

    public Boolean getAlertMsisdnEnabled() {
        return alertMsisdnEnabled;
    }

    public void setAlertMsisdnEnabled(boolean alertMsisdnEnabled) {
        this.alertMsisdnEnabled = alertMsisdnEnabled;
    }

    public int getNotifyLocationInterval() {
        return notifyLocationInterval;
    }

    public void setNotifyLocationInterval(int notifyLocationInterval) {
        this.notifyLocationInterval = notifyLocationInterval;
    }

    /**
     * Returns the live list, so additions or removals by the caller change this profile directly.
     */
    public List<Location> getLocation() {
        return location;
    }

    public void setLocation(List<Location> location) {
        this.location = location;
    }

    public void setRewards(Integer rewards) {
        this.rewards = rewards;
    }
}
