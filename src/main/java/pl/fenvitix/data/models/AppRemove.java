/*
 * Plain event with one public mutable field, set by the constructor and open to reassignment.
 */
package pl.fenvitix.data.models;

/**
 * Posted when an application's row could not be removed from the applications provider; it
 * carries the application's package name.
 */
public class AppRemove {
    public String packageName;

    public AppRemove(String packageName) {
        this.packageName = packageName;
    }
}
