/*
 * Handles results from activities the message list launched, with kind choosing the handling. Kind
 * 1 is the login path: on RESULT_OK, with the isLogin extra true or AppConfig already logged in,
 * it re-reads the user id and then re-observes messages. Kind 2 always re-observes. Any other kind
 * handles a detail-screen result and then refreshes the unread badge. d() reloads the first page
 * of the fragment's current tab.
 */
package com.tt.tosport.ui.messages

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.welberen.LazyUtils
import app.network.AppConfig
import app.network.ReviewStore
import z0.j_2

internal class ActivityResultCallback(
    val fragment: MessageListFragment,
    private val kind: Int
) : j_2, androidx.activity.result.ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val isLogin = result.data?.getBooleanExtra(
                        "isLogin",
                        false
                    ) == true
                    if (isLogin || AppConfig.loggedIn) {
                        // The stored id is trimmed, and only a non-empty id is pushed to
                        // AppConfig, but messages are re-observed either way.
                        LazyUtils.userId = ReviewStore.getInstance(fragment.requireContext())
                            .getString("userId").trim()
                        if (LazyUtils.userId.isNotEmpty()) {
                            AppConfig.updateUserId(LazyUtils.userId)
                        }
                        fragment.observeMessages()
                    }
                }
            }
            2 -> fragment.observeMessages()
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val messageId = result.data?.getStringExtra("extra_received_message_id")
                    if (!messageId.isNullOrBlank()) {
                        fragment.viewModel.markPointReceived(messageId)
                    }
                }
                // This runs for any result code, so a cancelled detail screen still refreshes the
                // badge.
                fragment.viewModel.refreshUnreadBadge()
            }
        }
    }

    override fun d() {
        fragment.viewModel.loadFirstPage(fragment.tab)
    }
}
