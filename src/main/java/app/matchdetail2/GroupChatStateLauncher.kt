package app.matchdetail2

import app.viewmodel.flow.FlowBranchSelector

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.flow.a0

suspend fun GroupChatStateLauncher(fragment: GroupChatFragment) {
    val stateHolder = fragment.stateHolder
    // Selector 5 picks one branch of the state flow; collector kind 1 handles its values.
    val selector = a0.j(FlowBranchSelector(stateHolder.state, 5))
    selector.collect(GroupChatFlowCollector(fragment, 1))
}
