/*
 * isBackPressable decides whether the screen takes part, and onBackPressed does the screen's own
 * back handling.
 */
package pl.fenvitix.safemob.fragments;

/**
 * A screen that takes the activity's back press. BaseActivity forwards onBackPressed to the one
 * registered with it; BaseFragment registers itself when isBackPressable returns true.
 */
public interface BackPressable {

    boolean isBackPressable();

    void onBackPressed();
}
