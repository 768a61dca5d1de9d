/*
 * Carries a forced flag that stays false unless it is set.
 */
package pl.fenvitix.safemob.events;

public class UpdateAppEvent {
    public boolean forced;

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
