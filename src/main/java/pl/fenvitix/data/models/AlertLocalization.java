/*
 * Describes one location alert with a type (PANIC, IN, OUT and UNCHECKED are the named values), a
 * location name, uuid, create time, SMS flag and a position held as latitude, longitude and radius
 * strings. The two constructors differ only in whether they set id. uuid, radius and alertSMSstat
 * can be set only through setters.
 */
package pl.fenvitix.data.models;

public class AlertLocalization {

    /**
     * transient has no effect on static fields, which are never serialized anyway, so these are
     * plain constants.
     */
    public final static transient String PANIC = "panic";
    public final static transient String IN = "in";
    public final static transient String OUT = "out";
    public final static transient String UNCHECKED = "unchecked";

    /**
     * Transient, so Java serialization and Gson, by default, skip it, and an object written out
     * and read back has id null.
     */
    private transient String id;

    private String type;

    //for location name
    private String locationName;

    private String uuid;

    // Timestamp
    private String createTime;

    private Boolean alertSMSstat;

    private String latitude;
    private String longitude;
    /**
     * Neither constructor takes it and toString does not print it.
     */
    private String radius;

    public AlertLocalization() {
    }

    @Override
    public String toString() {
        return "AlertLocalization{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", locationName='" + locationName + '\'' +
                ", uuid='" + uuid + '\'' +
                ", createTime='" + createTime + '\'' +
                ", alertSMSstat=" + alertSMSstat +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }

    /**
     * Leaves id null; the six-argument form below also sets the row id.
     */
    public AlertLocalization(String type, String locationName, String createTime, String latitude, String longitude) {
        this.type = type;
        this.locationName = locationName;
        this.createTime = createTime;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public AlertLocalization(String id, String type, String locationName, String createTime, String latitude, String longitude) {
        this.id = id;
        this.type = type;
        this.locationName = locationName;
        this.createTime = createTime;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns the raw Boolean, so a flag that was never set comes back null, unlike
     * Alert.getAlertSMSstat, which maps null to false.
     */
    public Boolean getAlertSMSstat() {
        return alertSMSstat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRadius() {
        return radius;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAlertSMSstat(Boolean alertSMSstat) {
        this.alertSMSstat = alertSMSstat;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
