/*
 * Passes each webSocketHost value to a GroupChatFlowCollector built with the fragment and 0.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment

suspend fun groupChatSocketCollector(fragment: GroupChatFragment) {
    fragment.groupChatViewModel().webSocketHost.collect(GroupChatFlowCollector(fragment, 0))
}
