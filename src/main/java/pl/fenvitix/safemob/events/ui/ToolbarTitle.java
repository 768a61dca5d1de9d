/*
 * Holds one title string as given; no check is made, so a null title passes through.
 */
package pl.fenvitix.safemob.events.ui;

/**
 * Title for the toolbar of the screen on show, posted by BaseFragment.updateTitles.
 */
public class ToolbarTitle {
    public String title;

    public ToolbarTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
