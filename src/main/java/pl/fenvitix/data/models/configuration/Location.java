/*
 * Describes one watched area: a centre given by latitude and longitude, a radius and an enabled
 * flag. It also holds bookkeeping for the last geofence transition. Identity depends only on id
 * and uuid. Two instances with different names, coordinates or alert state still compare equal and
 * hash alike. This lets set and list lookups match an updated entry against a stored one.
 */
package pl.fenvitix.data.models.configuration;

import java.util.Objects;

/**
 * An allowed location of the profile, watched as a geofence. The provider keeps it as Gson JSON
 * and keeps id, uuid, transition, alarm id and last alert date in columns of their own.
 */
public class Location {
    private String id;
    private String uuid;
    private String name;
    private double latitude;
    private double longitude;
    private float radius;
    private boolean enabled;
    private int geofenceTransition;
    /**
     * Write-only here, like lastAlertDate: both appear in toString but have no getter.
     */
    private int alarmId;
    private String lastAlertDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public void setGeofenceTransition(int geofenceTransition) {
        this.geofenceTransition = geofenceTransition;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setLastAlertDate(String lastAlertDate) {
        this.lastAlertDate = lastAlertDate;
    }

    /**
     * Two rows are the same location when both id and uuid match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location)) return false;
        Location location = (Location) o;
        // Objects.equals treats two nulls as equal, so two locations whose id and uuid are both
        // null count as the same location.
        return Objects.equals(id, location.id) && Objects.equals(uuid, location.uuid);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps hashing consistent. Changing id or uuid
        // after the location is put in a HashSet, or used as a HashMap key, makes it unreachable
        // there.
        return Objects.hash(id, uuid);
    }

    @Override
    public String toString() {
        return "Location{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", radius=" + radius +
                ", enabled=" + enabled +
                ", geofenceTransition=" + geofenceTransition +
                ", alarmId=" + alarmId +
                ", lastAlertDate='" + lastAlertDate + '\'' +
                '}';
    }
}
