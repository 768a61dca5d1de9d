/*
 * Keeps the package name as a String so it outlives the event it came from.
 */
package pl.fenvitix.safemob.events;

import android.view.accessibility.AccessibilityEvent;

/**
 * The package of an AccessibilityEvent, copied because the system recycles the event once it has
 * been handled.
 */
public class AccessibilityEventCopy {
    public String packageName;

    public AccessibilityEventCopy(AccessibilityEvent event) {
        // A null package name makes this throw NullPointerException.
        this.packageName = event.getPackageName().toString();
    }

    public String getPackageName() {
        return packageName;
    }
}
