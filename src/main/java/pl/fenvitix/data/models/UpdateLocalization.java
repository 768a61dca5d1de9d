/*
 * Carries one location report: position and creation time as strings, a source type that defaults
 * to ANDROID_FUSED, and a map of extra properties. Both full constructors copy the accuracy into
 * properties under the key RADIUS, so the accuracy travels inside the map. getCreateTimeDate turns
 * the stored time string into a Joda DateTime.
 */
package pl.fenvitix.data.models;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import org.joda.time.DateTime;

public class UpdateLocalization {

    private static final String TAG = UpdateLocalization.class.getCanonicalName();
    private static final String RADIUS = "RADIUS";
    /**
     * transient, so Gson and Java serialization skip it and the id exists only in memory.
     */
    private transient String id;
    private String createTime;
    private String latitude;
    private String longitude;
    private String localizationType = "ANDROID_FUSED";
    private Map<String, String> properties;
    /**
     * Also transient. Its value reaches serialized output only through the RADIUS entry the
     * constructors put into properties.
     */
    private transient String accuracy;

    public UpdateLocalization(String id, String createTime, String latitude, String longitude, String accuracy) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.createTime = createTime;
        this.properties = new HashMap<>();
        this.accuracy = accuracy;
        properties.put(RADIUS, accuracy);
    }
    /**
     * Same as the five-argument constructor but leaves id null.
     */
    public UpdateLocalization(String createTime, String latitude, String longitude, String accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.createTime = createTime;
        this.properties = new HashMap<>();
        this.accuracy = accuracy;
        properties.put(RADIUS, accuracy);
    }

    /**
     * Leaves properties and every string field null. Only localizationType keeps its default.
     */
    public UpdateLocalization() {

    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DateTime getCreateTimeDate() {
      // new DateTime(Object) parses the string as an ISO date-time. Any failure is logged and the
      // current time is returned, so a bad value never throws but becomes now.
      try {
        return new DateTime(getCreateTime());
      } catch (Exception e) {
        Timber.e(e);
        return new DateTime();
      }
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocalizationType() {
        return localizationType;
    }

    public String getLongitude() {
        return longitude;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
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

    public void setLocalizationType(String localizationType) {
        this.localizationType = localizationType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "UpdateLocalization{" +
                "id='" + id + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
