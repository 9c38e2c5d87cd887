/*
 * Collects the socket host only while the fragment's view is STARTED, tied to the view lifecycle
 * rather than the fragment's own.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.GroupChatFragment

suspend fun groupChatSocketLauncher(fragment: GroupChatFragment) {
    fragment.getViewLifecycleOwner().repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        groupChatSocketCollector(fragment)
    }
}
