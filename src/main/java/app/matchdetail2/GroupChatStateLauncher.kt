/*
 * Collects a selected branch of the fragment's state; distinctUntilChanged passes a value on only
 * when it differs from the one just before.
 */
package app.matchdetail2

import app.viewmodel.flow.FlowBranchSelector

import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun GroupChatStateLauncher(fragment: GroupChatFragment) {
    val stateHolder = fragment.stateHolder
    val selector = FlowBranchSelector(stateHolder.state, 5).distinctUntilChanged()
    selector.collect(GroupChatFlowCollector(fragment, 1))
}
