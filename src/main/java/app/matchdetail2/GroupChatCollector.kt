/*
 * Passes the moderation UI state through FlowBranchSelector, drops consecutive equal values and
 * hands the rest to a GroupChatUiCollector for the fragment.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.viewmodel.flow.FlowBranchSelector
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun GroupChatCollector(fragment: GroupChatFragment) {
    val uiState = fragment.chatModeration2.uiState
    val predicate = FlowBranchSelector(uiState, 7).distinctUntilChanged()
    predicate.collect(GroupChatUiCollector(fragment, 1))
}
