/*
 * Describes the application seen in the foreground: its package and class name, a start time, text
 * from an event and, optionally, its accessibility windows. Two checks use the class name and the
 * first event text to tell whether the screen is the accessibility settings or an admin-related
 * settings page. displayName is set only through its setter and is left null by both constructors.
 */
package pl.fenvitix.safemob.models;

import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;

public class CurrentApplication{
    private String packageName;
    private String className;
    private long startTime;
    private String displayName;
    private List<String> eventText;
    private List<AccessibilityWindowInfo> windows;

    public String getClassName() {
        return className;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getEventText() {
        return eventText;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The window list, which is null when the four-argument constructor was used.
     */
    public List<AccessibilityWindowInfo> getWindows() {
        return windows;
    }

    /**
     * An exact class-name match wins. Otherwise only the first text entry is lower-cased and
     * searched, so ["Parental Control app"] gives true while a match in a later entry gives false.
     * Null or empty text gives false.
     */
    public boolean isSettingsAccessibility(){
        if("android.settings.ACCESSIBILITY_SETTINGS".equals(getClassName())) return true;
        if(eventText != null && !eventText.isEmpty()){
            return eventText.get(0).toLowerCase().contains("Parental Control".toLowerCase());
        }
        return false;
    }

    /**
     * Uses the same order of checks as isSettingsAccessibility but looks for "admin" anywhere in
     * the first entry, so "Device administrators" also matches.
     */
    public boolean isSettingsAdmin(){
        if("android.settings.SECURITY_SETTINGS".equals(getClassName())) return true;
        if(eventText != null && !eventText.isEmpty()){
            return eventText.get(0).toLowerCase().contains("admin");
        }
        return false;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEventText(List<String> eventText) {
        this.eventText = eventText;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setWindows(List<AccessibilityWindowInfo> windows) {
        this.windows = windows;
    }

    public CurrentApplication(String packageName, String className, long startTime, List<String> eventText, List<AccessibilityWindowInfo> windows) {
        this.packageName = packageName;
        this.className = className;
        this.startTime = startTime;
        this.eventText = eventText;
        this.windows = windows;
    }

    public CurrentApplication(String packageName, String className, long startTime, List<String> eventText) {
        this.packageName = packageName;
        this.className = className;
        this.startTime = startTime;
        this.eventText = eventText;
    }

    @Override
    public String toString() {
        // Leaves out windows. eventText prints through the list's own toString, inside quotes.
        return "CurrentApplication{" +
            "packageName='" + packageName + '\'' +
            ", className='" + className + '\'' +
            ", startTime=" + startTime +
            ", displayName='" + displayName + '\'' +
            ", eventText='" + eventText + '\'' +
            '}';
    }
}
