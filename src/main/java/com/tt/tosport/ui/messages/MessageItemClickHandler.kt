/*
 * Handles taps on message list items by category. A customer-service item needs login: a
 * logged-out user gets the login screen through loginLauncher with is_reload false, and the item
 * stays unread. A logged-in user has it marked read and the chat opened through detailLauncher.
 * Promotion and system items are marked read and open the detail screen for their messageId. Other
 * categories do nothing.
 */
package com.tt.tosport.ui.messages

import android.content.Intent
import app.network.AppConfig
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.user.MultipleLoginActivity

internal class MessageItemClickHandler(
    val fragment: MessageListFragment
) : (MessageItem) -> Unit {
    override fun invoke(item: MessageItem) {
        when (item.category) {
            MessageCategory.CUSTOMER -> {
                if (!AppConfig.loggedIn) {
                    fragment.loginLauncher.launch(
                        Intent(
                            fragment.requireContext(),
                            MultipleLoginActivity::class.java
                        ).apply {
                            putExtra("is_reload", false)
                        }
                    )
                    return
                }
                // Read state is marked before launching, so the list updates without waiting for
                // the chat result.
                fragment.viewModel.markAsRead(item)
                fragment.detailLauncher.launch(
                    Intent(fragment.requireContext(), CustomerServiceChatActivity::class.java)
                )
            }
            MessageCategory.PROMOTION, MessageCategory.SYSTEM -> {
                fragment.viewModel.markAsRead(item)
                fragment.detailLauncher.launch(
                    MessageDetailActivity.intent(
                        fragment.requireContext(),
                        item.messageId
                    )
                )
            }
            else -> Unit
        }
    }
}
