package pl.fenvitix.safemob.events;

import android.view.accessibility.AccessibilityEvent;

/**
 * A snapshot of an AccessibilityEvent, which the system recycles once it has been handled.
 */
public class AccessibilityEventCopy {
    public int eventType;
    public String packageName;
    public String className;

    public AccessibilityEventCopy(AccessibilityEvent event) {
        this.eventType = event.getEventType();
        this.packageName = event.getPackageName() != null ? event.getPackageName().toString() : null;
        this.className = event.getClassName() != null ? event.getClassName().toString() : null;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}
