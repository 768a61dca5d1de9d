/*
 * Wraps one list; getChatHistories returns the held list itself, not a copy.
 */
package pl.fenvitix.safemob.models.chat;

import java.util.List;

/**
 * Answer of EndpointService.getHistory: the messages of one conversation, newest first.
 */
public class ChatHistoryResponse {

    private List<MessageChat> chatHistories;

    public List<MessageChat> getChatHistories() {
        return chatHistories;
    }
}
