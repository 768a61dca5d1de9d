/*
 * Holds an event type name and a Bundle of parameters for analytics. Each static factory builds a
 * new Bundle with its own fixed keys, so no two events share a parameter map. The plain
 * constructor leaves the bundle null until setBundle is called. Both fields stay changeable
 * through setters after creation. WelcomeActivity posts join_group events built here on its event
 * bus.
 */
package pl.fenvitix.safemob.events;

import android.os.Bundle;

public class AnalyticsEvent {

    private String eventType;

    private Bundle bundle;
    public static final String GROUP_TOKEN = "TOKEN";
    public static final String GROUP_NOTOKEN = "NOTOKEN";
    public static final String GROUP_PROTECTION_ACTIVE = "PROTECTION_ACTIVE";
    public static final String GROUP_PROTECTION_INACTIVE = "PROTECTION_INACTIVE";
    public static final String BLOCK_APP_PACKAGE = "BLOCK_APP_PACKAGE";
    public static final String LOGIN_STATUS = "LOGIN_STATUS";
    public static final String LOGIN_METHOD = "LOGIN_METHOD";
    public static final String BLOCK_APP = "BLOCK_APP";

    public AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Puts the package name under "BLOCK_APP_PACKAGE" in a "BLOCK_APP" event.
     */
    public static AnalyticsEvent logBlockApp(String packageName) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(BLOCK_APP);
        Bundle bundle = new Bundle();
        bundle.putString(BLOCK_APP_PACKAGE, packageName);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    public static AnalyticsEvent logContentView(String contentId) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("view_item");
        Bundle bundle = new Bundle();
        bundle.putString("item_id", contentId);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    /**
     * Puts the method under "item_id" of a "share" event, the same key logContentView uses for the
     * content id.
     */
    public static AnalyticsEvent logInvite(String method) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("share");
        Bundle bundle = new Bundle();
        bundle.putString("item_id", method);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    public static AnalyticsEvent logJoinGroup(String groupId) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("join_group");
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    /**
     * Always reports the method as "auto"; success is stored as a boolean, not a string.
     */
    public static AnalyticsEvent logLogin(boolean success) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("login");
        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_METHOD, "auto");
        bundle.putBoolean(LOGIN_STATUS, success);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    /**
     * Gives the same shape as logJoinGroup, a "join_group" event with the status as "group_id".
     * Protection statuses and token groups therefore share one event name and key.
     */
    public static AnalyticsEvent logProtection(String status) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("join_group");
        Bundle bundle = new Bundle();
        bundle.putString("group_id", status);
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    /**
     * Both tutorial events carry an empty but non-null bundle.
     */
    public static AnalyticsEvent logTutorialBegin() {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("p_start");
        Bundle bundle = new Bundle();
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    public static AnalyticsEvent logTutorialComplete() {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("tutorial_complete");
        Bundle bundle = new Bundle();
        analyticsEvent.setBundle(bundle);
        return analyticsEvent;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getEventType() {
        return eventType;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // The bundle is printed through its own toString inside single quotes; a null bundle
        // prints as null.
        return "AnalyticsEvent{eventType=" + eventType + ", bundle='" + bundle + "'}";
    }
}
