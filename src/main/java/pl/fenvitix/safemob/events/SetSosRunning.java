/*
 * Carries a boxed Boolean running flag, so the value can be null as well as true or false.
 */
package pl.fenvitix.safemob.events;

public class SetSosRunning {

    public Boolean isRunning;

    public SetSosRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    public Boolean getRunning() {
        return isRunning;
    }

    public void setRunning(Boolean running) {
        isRunning = running;
    }
}
