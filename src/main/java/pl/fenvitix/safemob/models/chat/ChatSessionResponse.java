/*
 * Read-only holder of three strings with getters only; none is checked here, so a null or empty
 * value reaches the caller unchanged.
 */
package pl.fenvitix.safemob.models.chat;

/**
 * Answer of EndpointService.initChatSession: the token for the chat socket and the prefixes of
 * the destinations to subscribe to (source) and to send to (destination).
 */
public class ChatSessionResponse {

    private String token;
    private String sourcePrefix;
    private String destinationPrefix;

    public String getToken() {
        return token;
    }

    public String getSourcePrefix() {
        return sourcePrefix;
    }

    public String getDestinationPrefix() {
        return destinationPrefix;
    }
}
