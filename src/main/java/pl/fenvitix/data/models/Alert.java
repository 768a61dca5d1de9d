/*
 * Holds one alert: its type, a free-text value, a create-time string, a numeric id and an SMS
 * flag, with accessors and a toString for logging. The static strings name alert types and other
 * event keys, but nothing in this class checks that type holds one of them.
 */
package pl.fenvitix.data.models;

public class Alert {

    public static final String STATUS_UPDATED = "status_updated";

    public static final String ALERT_SERVICE_SHUTDOWN = "ALERT_SERVICE_SHUTDOWN";
    public static final String CHILD_PHONE_CONFIG_STARTED = "CHILD_PHONE_CONFIG_STARTED";
    public static final String CHILD_PHONE_CONFIG_FINISHED = "CHILD_PHONE_CONFIG_FINISHED";

    public final static String TYPE_LOW_BATTERY = "battery_low";
    public final static String TYPE_LOCATION_OFF = "location_off";
    public final static String TYPE_LIMIT_EXCEEDED = "phone_limit_exceeded";
    public final static String TYPE_PROTECTION_OFF = "protection_off";
    public final static String TYPE_PROTECTION_ON = "protection_on";
    public final static String TYPE_USER_SWITCHED = "user_in_background";
    public final static String TYPE_ASK_PARENT_FOR_TIME_APP = "parent_ask_time_app";
    public final static String TYPE_ASK_PARENT_FOR_PERMISSION_APP = "parent_ask_pc_time";
    public final static String TYPE_ASK_PARENT_FOR_UNBLOCK_APP = "parent_ask_unblock_app";

    /**
     * Stays 0 until setId is called, since neither constructor sets it.
     */
    private long id;

    // Timestamp
    private String createTime;

    // Alert type
    private String type;

    // Dopisek
    private String value;

    /**
     * Boxed, so it can be unset; toString prints the raw value, which shows "null" when it was
     * never set.
     */
    private Boolean alertSMSstat;


    public Alert(String type, String value, String createTime) {
        this.type = type;
        this.value = value;
        this.createTime = createTime;
    }

    /**
     * Leaves every field unset, for code that fills the object through its setters.
     */
    public Alert() {
    }

    public Boolean getAlertSMSstat() {
        // Maps null to false, so callers of this getter never see null: an unset flag gives false
        // and true gives true.
        return alertSMSstat == null ? false : alertSMSstat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAlertSMSstat(Boolean alertSMSstat) {
        this.alertSMSstat = alertSMSstat;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Alert{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", alertSMSstat=" + alertSMSstat +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
