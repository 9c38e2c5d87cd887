package com.tt.tosport.ui.messages;

import com.tt.tosport.ui.messages.data.ChatItem;

import java.util.List;
import java.util.ListIterator;

public abstract class ChatItemUtils {
    // Returns the id of the last incoming or outgoing chat item, or null if there is none.
    public static final Long findLastMessageId(List list) {
        Object obj;
        // The walk starts at the end of the list, so the first match found is the newest one;
        // markers and other item kinds are skipped.
        ListIterator listIterator = list.listIterator(list.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                // An empty list, or one without messages, ends with null.
                obj = null;
                break;
            }
            obj = listIterator.previous();
            if (obj instanceof ChatItem.Incoming) {
                break;
            } else if (obj instanceof ChatItem.Outgoing) {
                break;
            }
        }
        ChatItem chatItem = (ChatItem) obj;
        if (chatItem != null) {
            return chatItem.getId();
        }
        return null;
    }
}
