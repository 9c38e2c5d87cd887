/*
 * Reloads the group chat room info after a delay, but only if the fragment's view is still at
 * least STARTED when the wait ends.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Calls [GroupChatFragment.requestChatRoomInfo] after [delayMillis] if the view is still started. */
internal class GroupChatDelayedRefresh(
  private val delayMillis: Long,
  private val fragment: GroupChatFragment
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(delayMillis)
    // Checking after the wait skips the request if the view was stopped in the meantime.
    if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      fragment.requestChatRoomInfo()
    }
  }
}
