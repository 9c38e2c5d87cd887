/*
 * Waits 200 ms, then smoothly scrolls to the adapter's last item. It skips the scroll if the view
 * is gone or the fragment's messages are empty.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.delay

class GroupChatScrollToBottom(
    private val fragment: GroupChatFragment
) {
    suspend fun scroll() {
        delay(200L)
        if (fragment.view == null || fragment.messages.isEmpty()) return
        fragment.binding.recyclerView.smoothScrollToPosition(fragment.groupChatAdapter.messages.size - 1)
    }
}
