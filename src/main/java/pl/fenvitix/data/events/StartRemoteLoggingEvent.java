/*
 * Event carrying one duration value; getMinutes and setMinutes read and write that same duration
 * field.
 */
package pl.fenvitix.data.events;

public class StartRemoteLoggingEvent {
    public long duration;

    public StartRemoteLoggingEvent(long duration) {
        this.duration = duration;
    }

    public long getMinutes() {
        return duration;
    }

    public void setMinutes(long minutes){
        this.duration = minutes;
    }

}
