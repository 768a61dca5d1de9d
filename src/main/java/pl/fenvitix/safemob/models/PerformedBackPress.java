/*
 * Pairs a package name with an optional URL, exposed through public fields and matching getters
 * and setters.
 */
package pl.fenvitix.safemob.models;

public class PerformedBackPress {
    public String packageName;
    public String url;

    public PerformedBackPress(String packageName, String url) {
        this.packageName = packageName;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * For calls with no URL; url stays null, so getUrl returns null.
     */
    public PerformedBackPress(String packageName) {
        this.packageName = packageName;
    }
}
