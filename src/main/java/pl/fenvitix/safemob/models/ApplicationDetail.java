/*
 * Holds details about one application event: package name, detail name and extra, title, two URLs,
 * event type and an accessibility node. Five constructors fill the fields, from the first three
 * arguments up to all eight; anything not passed stays null until it is set later. Only the
 * seven-argument constructor percent-decodes the two URLs before storing them, and the others keep
 * them as given. All data fields except groupBy are public, so callers can read and write them
 * without the accessors.
 */
package pl.fenvitix.safemob.models;

import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;

public class ApplicationDetail {
    public String packageName;
    public String detailName;
    public String detailExtra;
    public String title;
    /**
     * No constructor sets this field, so it stays null until setName or a direct write.
     */
    public String name;
    public String url;
    public String detailUrl;
    public String eventType;
    /**
     * Among the constructors, only the eight-argument one fills this, so otherwise it stays null
     * until setNode or a direct write.
     */
    public AccessibilityNodeInfo node;
    /**
     * Only the seven- and eight-argument constructors set this, always to packageName. The other
     * constructors leave it null until setGroupBy is called.
     */
    private String groupBy;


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

    public String getGroupBy() {
        return groupBy;
    }

    public String getName() {
        return name;
    }

    public AccessibilityNodeInfo getNode() {
        return node;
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

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNode(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves title, name, both URLs, event type, node and groupBy null.
     */
    public ApplicationDetail(String packageName, String detailName, String detailExtra) {
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
    }

    @Override
    public String toString() {
        // Prints only package name, detail name and extra, so title, URLs, event type and groupBy
        // do not appear.
        return "ApplicationDetail{" +
            "packageName='" + packageName + '\'' +
            ", detailName='" + detailName + '\'' +
            ", detailExtra='" + detailExtra + '\'' +
            '}';
    }

    /**
     * Stores url and detailUrl exactly as given, with no decoding.
     */
    public ApplicationDetail(String packageName, String detailName, String detailExtra, String title, String url, String detailUrl) {
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
        this.title = title;
        this.url = url;
        this.detailUrl = detailUrl;
    }

    public ApplicationDetail(String packageName, String detailName, String detailExtra, String title) {
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
        this.title = title;
    }

    /**
     * Unlike the seven-argument constructor, this one stores url and detailUrl undecoded and also
     * keeps the node.
     */
    public ApplicationDetail(String packageName, String detailName, String detailExtra, String title, String url, String detailUrl, String eventType, AccessibilityNodeInfo node) {
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
        this.title = title;
        this.url = url;
        this.detailUrl = detailUrl;
        this.eventType = eventType;
        this.node = node;
        this.groupBy = packageName;
    }

    public ApplicationDetail(String packageName, String detailName, String detailExtra, String title, String url, String detailUrl, String eventType) {
        this.packageName = packageName;
        this.detailName = detailName;
        this.detailExtra = detailExtra;
        this.title = title;
        // Uri.decode turns percent escapes back into characters, so a url of "a%20b" is stored as
        // "a b". Text without escapes is unchanged.
        this.url = Uri.decode(url);
        this.detailUrl = Uri.decode(detailUrl);
        this.eventType = eventType;
        this.groupBy = packageName;
    }
}
