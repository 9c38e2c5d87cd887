/*
 * Passes the moderation UI state through FlowBranchSelector, drops consecutive duplicates and
 * delivers the remaining values to a GroupChatFlowCollector for the fragment.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.viewmodel.flow.FlowBranchSelector
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun GroupChatMessageCollector(fragment: GroupChatFragment) {
    val uiState = fragment.chatModeration2.uiState
    val predicate = FlowBranchSelector(uiState, 8).distinctUntilChanged()
    predicate.collect(GroupChatFlowCollector(fragment, 2))
}
