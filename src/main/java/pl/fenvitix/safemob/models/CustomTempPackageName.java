/*
 * Pairs a package name with a count of minutes, set in the constructor and changeable through the
 * setters or the public fields. Zero or negative minutes are accepted without any check.
 */
package pl.fenvitix.safemob.models;

public class CustomTempPackageName {

    public String packageName;
    public int minutes;

    public CustomTempPackageName(String packageName, int minutes) {
        this.packageName = packageName;
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
