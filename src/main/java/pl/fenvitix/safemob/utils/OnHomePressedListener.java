package pl.fenvitix.safemob.utils;

/**
 * What HomeWatcher tells when the home or recent-apps key closes the system dialogs.
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onRecentAppsPressed();
}
