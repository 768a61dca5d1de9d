/*
 * Extends ApplicationDetail and holds the same eight constructor values twice: once in the parent,
 * set through super, and once in this class's own fields of the same names, which hide the
 * parent's. The getters and setters declared here override the parent's and work on this class's
 * copies, so after a setter runs the two copies can differ. getGroupBy and getNode are not
 * overridden and still read the parent's fields.
 */
package pl.fenvitix.safemob.models;

import android.view.accessibility.AccessibilityNodeInfo;

public class ApplicationPornDetail extends ApplicationDetail {
    public String packageName;
    public String detailName;
    public String detailExtra;
    public String title;
    /**
     * No constructor sets this, so it stays null until setName.
     */
    public String name;
    public String url;
    public String detailUrl;
    public String eventType;
    /**
     * Named differently from the parent's node, so getNodeInfo reads this copy while the inherited
     * getNode reads the parent's. setNodeInfo changes only this one.
     */
    public AccessibilityNodeInfo nodeInfo;

    public ApplicationPornDetail(String packageName, String detailName, String detailExtra, String title, String url, String detailUrl, String eventType, AccessibilityNodeInfo nodeInfo) {
        // The parent's eight-argument constructor also sets groupBy to packageName and keeps url
        // and detailUrl undecoded. This class then keeps its own copies of the same values.
        super(packageName, detailName, detailExtra, title, url, detailUrl, eventType, nodeInfo);
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
        this.title = title;
        this.url = url;
        this.detailUrl = detailUrl;
        this.eventType = eventType;
        this.nodeInfo = nodeInfo;
    }

    public String getDetailExtra() {
        return detailExtra;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getEventType() {
        return eventType;
    }

    public String getName() {
        return name;
    }

    public AccessibilityNodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDetailExtra(String detailExtra) {
        this.detailExtra = detailExtra;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeInfo(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
    }

    /**
     * Changes only this class's url, so code that reads the field through an
     * ApplicationDetail-typed reference still sees the value from construction.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints the label ApplicationDetail with this class's package name, detail name and
        // extra.
        return "ApplicationDetail{" +
                "packageName='" + packageName + '\'' +
                ", detailName='" + detailName + '\'' +
                ", detailExtra='" + detailExtra + '\'' +
                '}';
    }
}
