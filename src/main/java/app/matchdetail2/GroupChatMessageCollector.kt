package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.viewmodel.flow.FlowBranchSelector

/**
 * Same uiState source as the other group chat collector, but branch 8 and collector variant 2.
 */
suspend fun GroupChatMessageCollector(fragment: GroupChatFragment) {
    val uiState = fragment.chatModeration2.uiState
    val predicate = kotlinx.coroutines.flow.a0.j(FlowBranchSelector(uiState, 8))
    predicate.collect(GroupChatFlowCollector(fragment, 2))
}
