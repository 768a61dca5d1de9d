/*
 * Read-only holder of four fields with getters only. blocking is a primitive, so it reads false
 * whenever it was never set.
 */
package pl.fenvitix.safemob.models.chat;

/**
 * The "message" JSON of a CHAT_MESSAGE push: who wrote, what, and whether it blocks the phone.
 */
public class ChatNotification {

    private String title;
    private String content;
    private String deviceId;
    private boolean blocking;

    public boolean getBlocking() {
        return blocking;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
