/*
 * Observes group chat on the fragment's view lifecycle: GroupChatObserveLauncher runs at STARTED
 * and is cancelled below it. Reading viewLifecycleOwner requires the view to exist.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.CoroutineScope

/** Runs [GroupChatObserveLauncher] while the fragment's view is at least started. */
class GroupChatLifecycleLauncher(val fragment: GroupChatFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, GroupChatObserveLauncher(fragment))
    }
}
