/*
 * Holds one location report that Gson maps from JSON keys such as createTime, latitude and
 * localizationType, along with free-form string properties. Helpers test for the LBS type and read
 * the radius from those properties.
 */
package pl.fenvitix.safemob.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BasicLocationInfo {

    public static final String SOURCE_LBS = "LBS";
    /**
     * Key that getRadius and getRadiusDescription look up in properties.
     */
    public static final String RADIUS = "RADIUS";
    public static final String QUALITY = "QUALITY";

    /**
     * The createTime value is kept as an unparsed string.
     */
    @SerializedName("createTime")
    public String date;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;
    @SerializedName("localizationType")
    public String localizationType;
    @SerializedName("properties")
    public Map<String, String> properties;
    private String locationName;

    public String getDate() {
        return date;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocalizationType() {
        return localizationType;
    }

    public String getLocationName() {
        return locationName;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocalizationType(String localizationType) {
        this.localizationType = localizationType;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    /**
     * compareTo returns zero only on an exact, case-sensitive match, so "lbs" gives false. A null
     * type gives false before any call is made.
     */
    public boolean isLBSType() {
        return localizationType != null && localizationType.compareTo(SOURCE_LBS) == 0;
    }

    /**
     * A RADIUS of "150" returns 150, and a missing map or key returns 0. A value such as "15.5",
     * an empty string or null makes parseInt throw NumberFormatException, which also yields 0.
     */
    public int getRadius() {
        if (properties != null && properties.containsKey(RADIUS)) {
            try {
                return Integer.parseInt(properties.get(RADIUS));
            } catch (NumberFormatException nfe) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns the raw text, so "15.5" comes back as is where getRadius gives 0. Returns null when
     * the map or the key is missing.
     */
    public String getRadiusDescription() {
        if (properties != null && properties.containsKey(RADIUS)) {
            return properties.get(RADIUS);
        }
        return null;
    }
}
