/*
 * Describes one app and its access rules. Gson maps it from JSON through the SerializedName keys,
 * and it is parcelled between Android components. create parses a JSON string into an instance.
 * writeToParcel and the Parcel constructor carry name, display name, access type, access time,
 * group id, install date and whitelisted in a fixed order. Identity is the package name alone:
 * equals and hashCode look only at name.
 */
package pl.fenvitix.data.models.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Application implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("displayName")
    public String displayName;
    /**
     * Value kept when the JSON has no accessType, and for objects built by the constructors here.
     */
    @SerializedName("accessType")
    private String accessType = "1";
    @SerializedName("accessTime")
    private AccessTime accessTime;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("installDate")
    private String installDate;
    @SerializedName("whitelisted")
    private String whitelisted;
    /**
     * List of AccessTime entries read from the weekAccessTime key; null when the key is absent.
     */
    @SerializedName("weekAccessTime")
    private List<AccessTime> weekAccessTime;

    /***
     * Gson serialize & deserialize skip this field
     */
    public transient String iconUri;

    /**
     * Gson uses this no-argument constructor, so the field defaults above apply to parsed objects
     * before JSON values overwrite them.
     */
    public Application() {
    }

    public Application(String displayName, String name) {
        this.displayName = displayName;
        this.name = name;
    }

    public AccessTime getAccessTime() {
        return accessTime;
    }

    public String getAccessType() {
        return accessType;
    }

    /**
     * Falls back in order: displayName if set, then the fixed label Youtube for the package
     * com.google.android.youtube, otherwise an empty string. The result is never null.
     */
    public String getDisplayName() {

        if (displayName != null)
            return displayName;
        else if (name != null && "com.google.android.youtube".equals(name))
            return "Youtube";

        return "";
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getName() {
        return name;
    }

    public List<AccessTime> getWeekAccessTime() {
        return weekAccessTime;
    }

    public String getWhitelisted() {
        return whitelisted;
    }

    public void setAccessTime(AccessTime access) {
        this.accessTime = access;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeekAccessTime(List<AccessTime> weekAccessTime) {
        this.weekAccessTime = weekAccessTime;
    }

    public void setWhitelisted(String whitelisted) {
        this.whitelisted = whitelisted;
    }

    @Override
    public String toString() {
        return "Application{" +
                "name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", accessType='" + accessType + '\'' +
                ", accessTime=" + accessTime +
                ", groupId='" + groupId + '\'' +
                ", installDate='" + installDate + '\'' +
                ", whitelisted='" + whitelisted + '\'' +
                ", iconUri='" + iconUri + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeString(this.accessType);
        // accessTime is written as a nested Parcelable. A null value is written as null and read
        // back as null.
        dest.writeParcelable(this.accessTime, flags);
        dest.writeString(this.groupId);
        dest.writeString(this.installDate);
        dest.writeString(this.whitelisted);
    }

    public Application(Parcel in) {
        this.name = in.readString();
        this.displayName = in.readString();
        this.accessType = in.readString();
        // The AccessTime class loader lets the parcel find the nested type's CREATOR. Reads follow
        // the write order exactly.
        this.accessTime = in.readParcelable(AccessTime.class.getClassLoader());
        this.groupId = in.readString();
        this.installDate = in.readString();
        this.whitelisted = in.readString();
    }

    public static final Parcelable.Creator<Application> CREATOR = new Parcelable.Creator<Application>() {
        @Override
        public Application createFromParcel(Parcel source) {
            return new Application(source);
        }

        @Override
        public Application[] newArray(int size) {
            return new Application[size];
        }
    };

    /**
     * Each call builds a new Gson with HTML escaping off. JSON that does not fit the class makes
     * Gson throw JsonSyntaxException, and fields missing from the JSON keep their defaults.
     */
    public static Application create(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        return gsonBuilder.create().fromJson(json, Application.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Application that = (Application) o;

        // Only name is compared, so two objects for the same package with different access
        // settings are equal. A HashSet, for example, keeps just one of them.
        if (!name.equals(that.name)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes name alone so that it stays consistent with equals.
        return name.hashCode();
    }
}
