package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.viewmodel.flow.FlowBranchSelector

/**
 * Collects the uiState branch picked by selector 7 and hands each value to collector variant 1.
 */
suspend fun GroupChatCollector(fragment: GroupChatFragment) {
    val uiState = fragment.chatModeration2.uiState
    val predicate = kotlinx.coroutines.flow.a0.j(FlowBranchSelector(uiState, 7))
    predicate.collect(GroupChatUiCollector(fragment, 1))
}
