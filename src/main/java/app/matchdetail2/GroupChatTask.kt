package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment

/**
 * A task posted to the group chat's main handler: kind 4 shows the last message, any other kind
 * connects the chat socket.
 */
class GroupChatTask(private val fragment: GroupChatFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // With no messages, lastIndex would be -1, so kind 4 does nothing rather than scroll
            // to an invalid position.
            4 -> if (fragment.messages.isNotEmpty()) {
                fragment.binding.recyclerView.scrollToPosition(fragment.messages.lastIndex)
            }
            else -> fragment.connectWebSocket()
        }
    }
}
