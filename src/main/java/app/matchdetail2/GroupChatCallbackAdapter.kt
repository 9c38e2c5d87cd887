/*
 * Routes one flow's values to one of two fragment callbacks, chosen by kind. It also gives the
 * adapter value equality, so that adapters bound to the same callback count as the same collector.
 */
package app.matchdetail2

import app.chat.moderation.ChatMuteState
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.flow.FlowCollector

// kind 0 receives deleted message ids, any other kind receives the mute state
class GroupChatCallbackAdapter(
    private val fragment: GroupChatFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = value as Set<Int>
                fragment.removeDeletedMessages(ids)
            }
            else -> fragment.scheduleMuteRefresh(value as ChatMuteState)
        }
    }

    /**
     * Two adapters are equal when they resolve to the same bound reference, meaning the same
     * fragment and callback; any two nonzero kinds therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is GroupChatCallbackAdapter
            && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    private val functionDelegate: Any
        get() = when (kind) {
            0 -> fragment::removeDeletedMessages
            else -> fragment::scheduleMuteRefresh
        }

}
