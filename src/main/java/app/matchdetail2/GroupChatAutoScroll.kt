/*
 * Waits 200 ms, then smoothly scrolls the group chat list to its last message if the view still
 * exists.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.delay

class GroupChatAutoScroll(
    private val fragment: GroupChatFragment
) {
    suspend fun scroll() {
        delay(200)
        if (fragment.view == null) return
        // An empty list gives -1, which skips the scroll.
        val lastPosition = fragment.groupChatAdapter.messages.size - 1
        if (lastPosition >= 0) fragment.binding.recyclerView.smoothScrollToPosition(lastPosition)
    }
}
