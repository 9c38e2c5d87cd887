/*
 * Forwards every blocked-flow value to a GroupChatFlowCollector, without dropping duplicates.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment

suspend fun GroupChatStateCollector(fragment: GroupChatFragment) {
    val blockedFlow = fragment.chatModeration2.blockedFlow
    blockedFlow.collect(GroupChatFlowCollector(fragment, 3))
}
