/*
 * Passes values from the chat moderation flow, filtered by FlowBranchSelector with 6 and with
 * consecutive duplicates dropped, to GroupChatCallbackAdapter.
 */
package app.matchdetail2

import app.viewmodel.flow.FlowBranchSelector
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.flow.distinctUntilChanged

class GroupChatDataCollector(private val fragment: GroupChatFragment) {
    suspend operator fun invoke() {
        FlowBranchSelector(fragment.chatModeration2.flow, 6).distinctUntilChanged()
            .collect(GroupChatCallbackAdapter(fragment, 0))
    }
}
