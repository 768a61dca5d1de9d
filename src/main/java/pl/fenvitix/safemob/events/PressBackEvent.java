/*
 * Names a package and optionally a URL; the one-argument constructor leaves url null. Both fields
 * are public and can also be changed through setters.
 */
package pl.fenvitix.safemob.events;

public class PressBackEvent {
    public String packageName;
    public String url;

    public PressBackEvent(String packageName) {
        this.packageName = packageName;
    }

    public PressBackEvent(String packageName, String url) {
        this.packageName = packageName;
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
