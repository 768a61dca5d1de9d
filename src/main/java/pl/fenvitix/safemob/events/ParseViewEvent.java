/*
 * Pairs a package name with an accessibility node, and optionally a Context. The node and context
 * are kept by reference, as assigned. The two-argument constructor leaves context null, so code
 * reading getContext must allow for null. All three fields are public and also have setters.
 */
package pl.fenvitix.safemob.events;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

public class ParseViewEvent {
    public String packageName;
    public Context context;
    public AccessibilityNodeInfo accessibilityNodeInfo;

    public ParseViewEvent(String packageName, Context context, AccessibilityNodeInfo accessibilityNodeInfo) {
        this.packageName = packageName;
        this.context = context;
        this.accessibilityNodeInfo = accessibilityNodeInfo;
    }

    /**
     * Used where no Context is at hand.
     */
    public ParseViewEvent(String packageName, AccessibilityNodeInfo accessibilityNodeInfo) {
        this.packageName = packageName;
        this.accessibilityNodeInfo = accessibilityNodeInfo;
    }

    public AccessibilityNodeInfo getAccessibilityNodeInfo() {
        return accessibilityNodeInfo;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        this.accessibilityNodeInfo = accessibilityNodeInfo;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
