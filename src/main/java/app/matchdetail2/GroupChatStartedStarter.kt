/*
 * Collects friend queries only while the fragment's view is at least STARTED, and restarts
 * collection each time the view starts again.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.tt.tosport.ui.matchdetail.GroupChatFragment

suspend fun GroupChatStartedStarter(fragment: GroupChatFragment) {
    val lifecycleOwner = fragment.viewLifecycleOwner
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        GroupChatFriendQueryCollector(fragment)
    }
}
