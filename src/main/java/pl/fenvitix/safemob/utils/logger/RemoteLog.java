/*
 * Plain value object for one log entry, built by TimberRemoteTree.log and handed to
 * FirebaseDatabase setValue; each field has a getter and a setter with no checks.
 */
package pl.fenvitix.safemob.utils.logger;

public class RemoteLog {

    private String message;
    /**
     * Holds a single letter for most Android priorities, "ERROR" for errors, or "unknown: "
     * followed by the number.
     */
    private String priority;
    private String tag;
    /**
     * Throwable.toString() of the logged throwable, or null when none was passed.
     */
    private String throwable;
    /**
     * Local time formatted as yyyy-MM-dd HH:mm:ss.SSS.
     */
    private String time;
    /**
     * This flag and the three below are a snapshot of device state taken when the entry was
     * created.
     */
    private boolean connectivity;
    private boolean protection;
    private boolean license;
    private boolean location;
    /**
     * Raw string read from shared preferences and stored as is.
     */
    private String permissions;

    /**
     * Parameter order differs from field order: location comes before protection and license, so
     * positional callers must follow the parameters.
     */
    public RemoteLog(String priority, String tag, String message, String throwable, String time, boolean connectivity, boolean location, boolean protection, boolean license, String permissions) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.time = time;
        this.connectivity = connectivity;
        this.location = location;
        this.protection = protection;
        this.license = license;
        this.permissions = permissions;
    }

    public String getMessage() {
        return message;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public String getThrowable() {
        return throwable;
    }

    public String getTime() {
        return time;
    }

    public boolean isConnectivity() {
        return connectivity;
    }

    public boolean isLicense() {
        return license;
    }

    public boolean isLocation() {
        return location;
    }

    public boolean isProtection() {
        return protection;
    }

    public void setConnectivity(boolean connectivity) {
        this.connectivity = connectivity;
    }

    public void setLicense(boolean license) {
        this.license = license;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
