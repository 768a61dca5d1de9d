/*
 * Records how long an app or page was active, keyed by package name. It also carries optional url,
 * title and subtype details, a whitelisted flag, send state (shouldBeSent, send_time), and create
 * and update times in epoch milliseconds. Apart from its four-argument constructor it has no
 * logic, and it is the row type that AppDurationDAO inserts, updates and returns.
 */
package pl.fenvitix.data.models;

import java.io.Serializable;

import org.joda.time.DateTime;

public class AppDuration implements Serializable {
    /**
     * Both constructors overwrite this initial 0 with their argument, which may be null.
     */
    private Integer activeSeconds = 0;
    /**
     * Primitive, so it is 0 until set, and the single-argument constructor leaves it 0.
     */
    private long id;
    private Boolean shouldBeSent;
    /**
     * These Long and Boolean fields are boxed, so any that a constructor leaves unset stay null,
     * and unboxing one throws NullPointerException.
     */
    private Long updateTime;
    private String packageName;
    private String name;
    private Long send_time;
    private String subtype;
    private String url;
    private String title;
    private String detailUrl;
    private Long createTime;
    private Boolean whitelisted;


    /**
     * Sets only activeSeconds, so every other object field stays null and id stays 0.
     */
    public AppDuration(Integer activeSeconds) {
        this.activeSeconds = activeSeconds;
    }

    /**
     * Sets id, activeSeconds, packageName and whitelisted from the arguments, marks the record
     * unsent and stamps both times with the current time. name, url, title, subtype, detailUrl and
     * send_time stay null.
     */
    public AppDuration(long id, Integer activeSeconds, String packageName, Boolean whitelisted) {
        this.id = id;
        this.activeSeconds = activeSeconds;
        this.packageName = packageName;
        this.whitelisted = whitelisted;
        this.shouldBeSent = false;
        // Each new DateTime() reads the clock separately, so updateTime and createTime can differ
        // by a millisecond; getMillis gives milliseconds since the epoch.
        this.updateTime = new DateTime().getMillis();
        this.createTime = new DateTime().getMillis();
    }

    public Integer getActiveSeconds() {
        return activeSeconds;
    }

    public void setActiveSeconds(Integer activeSeconds) {
        this.activeSeconds = activeSeconds;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Long getSend_time() {
        return send_time;
    }

    public void setSend_time(Long send_time) {
        this.send_time = send_time;
    }

    public Boolean getShouldBeSent() {
        return shouldBeSent;
    }

    public void setShouldBeSent(Boolean shouldBeSent) {
        this.shouldBeSent = shouldBeSent;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }

    @Override
    public String toString() {
        return "AppDuration{" +
                "id=" + id +
                ", activeSeconds=" + activeSeconds +
                ", shouldBeSent=" + shouldBeSent +
                ", updateTime=" + updateTime +
                ", packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", send_time=" + send_time +
                ", subtype='" + subtype + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", createTime=" + createTime +
                ", whitelisted=" + whitelisted +
                '}';
    }
}
