package app.matchdetail2

import app.viewmodel.flow.FlowBranchSelector
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.flow.a0

class GroupChatDataCollector(private val fragment: GroupChatFragment) {
    suspend operator fun invoke() {
        // Wraps the moderation flow with selector 6 before GroupChatCallbackAdapter consumes it.
        a0.j(FlowBranchSelector(fragment.chatModeration2.flow, 6))
            .collect(GroupChatCallbackAdapter(fragment, 0))
    }
}
