/*
 * Plain holder for a profile's application rules, with getters and setters and no logic of its
 * own. A new instance already returns an empty application list and a fresh AccessTime.
 * applicationGroup and globalAccessTime start as null and stay null until a setter or
 * deserialization fills them. No getter reads applicationGroup back in this class.
 */
package pl.fenvitix.data.models.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Application rules of a profile. application and accessTime start filled, because the
 * configuration manager uses them straight after new ApplicationControl().
 */
public class ApplicationControl {
    private List<Application> application = new ArrayList<>();
    /**
     * Null until setApplicationGroup runs. Nothing in this class reads it.
     */
    private List<ApplicationGroup> applicationGroup;
    private AccessTime accessTime = new AccessTime();
    private List<AccessTime> globalAccessTime;
    /**
     * Null when the server has not sent it; the configuration manager then blocks recent apps.
     */
    private Boolean recentApplicationsBlock;
    /**
     * Primitive flags read false when never set. Unlike recentApplicationsBlock, they cannot tell
     * "missing" from "false".
     */
    private boolean accessTypeNSCOverride;
    private boolean accessTypeSCOverride;

    public List<Application> getApplication() {
        return application;
    }

    /**
     * Replaces the list object itself. Passing null undoes the empty-list start that callers of
     * getApplication may depend on.
     */
    public void setApplication(List<Application> application) {
        this.application = application;
    }

    public void setApplicationGroup(List<ApplicationGroup> applicationGroup) {
        this.applicationGroup = applicationGroup;
    }

    public AccessTime getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(AccessTime accessTime) {
        this.accessTime = accessTime;
    }

    public List<AccessTime> getGlobalAccessTime() {
        return globalAccessTime;
    }

    public void setGlobalAccessTime(List<AccessTime> globalAccessTime) {
        this.globalAccessTime = globalAccessTime;
    }

    public Boolean getRecentApplicationsBlock() {
        return recentApplicationsBlock;
    }

    public void setRecentApplicationsBlock(Boolean recentApplicationsBlock) {
        this.recentApplicationsBlock = recentApplicationsBlock;
    }

    public boolean isAccessTypeNSCOverride() {
        return accessTypeNSCOverride;
    }

    public void setAccessTypeNSCOverride(boolean accessTypeNSCOverride) {
        this.accessTypeNSCOverride = accessTypeNSCOverride;
    }

    public boolean isAccessTypeSCOverride() {
        return accessTypeSCOverride;
    }

    public void setAccessTypeSCOverride(boolean accessTypeSCOverride) {
        this.accessTypeSCOverride = accessTypeSCOverride;
    }
}
