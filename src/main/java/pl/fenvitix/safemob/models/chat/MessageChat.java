package pl.fenvitix.safemob.models.chat;

/**
 * One chat message or status update, as the STOMP payloads and the history carry it. seen and
 * status are the delivery state MessageListAdapter shows for a sent message.
 */
public class MessageChat {

    private String type;
    private String message;
    private String messageUUID;
    private String senderPresentationGroup;
    private String createDate;
    private String mimeType;
    private boolean blocking;
    public String seen;
    public String status;
    private User user;
    private boolean mine;
    private long createdAt;

    public MessageChat(String message, User user, boolean mine, long createdAt) {
        this.message = message;
        this.user = user;
        this.mine = mine;
        this.createdAt = createdAt;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageUUID() {
        return messageUUID;
    }

    public String getSenderPresentationGroup() {
        return senderPresentationGroup;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isBlocking() {
        return blocking;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
