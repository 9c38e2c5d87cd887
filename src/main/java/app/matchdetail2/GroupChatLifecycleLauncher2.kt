package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.GroupChatFragment

/**
 * Runs the chat room info collection for a GroupChatFragment, tied to its view lifecycle.
 */
class GroupChatLifecycleLauncher2(
    private val fragment: GroupChatFragment
) {

    suspend fun run() {
        // Uses the view lifecycle, not the fragment's own, so collection stops when the view is
        // destroyed.
        val lifeCycleOwner = fragment.viewLifecycleOwner
        // Collects chat room info only while the view is at least STARTED.
        lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.chatRoomInfo.collect(ChatRoomInfoCollector(fragment))
        }
    }
}
