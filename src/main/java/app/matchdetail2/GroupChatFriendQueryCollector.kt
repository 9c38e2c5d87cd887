/*
 * Sends the view model's friend-query results to a FriendQueryCollector for this fragment.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.GroupChatFragment

suspend fun GroupChatFriendQueryCollector(fragment: GroupChatFragment) {
    val viewModel = fragment.viewModel
    viewModel.friendQuery.collect(FriendQueryCollector(fragment))
}
