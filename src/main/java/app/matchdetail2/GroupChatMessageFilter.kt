package app.matchdetail2

import com.tt.tosport.response.GroupChat
import com.tt.tosport.ui.matchdetail.GroupChatFragment

/**
 * Returns true when the message's sender is in the blocked set of the chat state,
 * or when its id, message id or chat id is among the deleted ids.
 */
class GroupChatMessageFilter(val fragment: GroupChatFragment) : (GroupChat.RoomMsg) -> Boolean {

    override fun invoke(msg: GroupChat.RoomMsg): Boolean {
        val hidden: Boolean
        // Both sets are read from the current store value on each call, so changes take effect on
        // the next filtering pass.
        if (!fragment.viewModel.chatModeration.uiState.value.blockedUserIds.contains(msg.foId)) {
            val deletedIds = fragment.viewModel.chatModeration.uiState.value.deletedMessageIds
            // A match on any of the three ids hides the message.
            hidden = deletedIds.contains(msg.id) ||
                deletedIds.contains(msg.msgId) ||
                deletedIds.contains(msg.chatId)
        } else {
            hidden = true
        }
        return hidden
    }
}
