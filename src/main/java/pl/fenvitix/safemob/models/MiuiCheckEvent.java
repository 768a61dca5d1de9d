/*
 * Wraps a single AccessibilityEventCopy, held in a public field and also reachable through a
 * getter and setter. A null value is stored without any check.
 */
package pl.fenvitix.safemob.models;

import pl.fenvitix.safemob.events.AccessibilityEventCopy;

public class MiuiCheckEvent {

    public AccessibilityEventCopy accessibilityEventCopy;

    public MiuiCheckEvent(AccessibilityEventCopy accessibilityEventCopy) {
        this.accessibilityEventCopy = accessibilityEventCopy;
    }

    public AccessibilityEventCopy getAccessibilityEventCopy() {
        return accessibilityEventCopy;
    }

    public void setAccessibilityEventCopy(AccessibilityEventCopy accessibilityEventCopy) {
        this.accessibilityEventCopy = accessibilityEventCopy;
    }
}
