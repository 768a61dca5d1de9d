/*
 * Pairs a package name with a boxed Integer time. The time may be null, and no unit or range is
 * enforced.
 */
package pl.fenvitix.safemob.models;

public class ChangeTempTime {

    public String packageName;
    /**
     * Boxed, so getTime can return null, and unboxing that value would throw.
     */
    public Integer time;

    public ChangeTempTime(String packageName, Integer time) {
        this.packageName = packageName;
        this.time = time;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getTime() {
        return time;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
