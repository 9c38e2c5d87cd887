/*
 * Callbacks for reporting a chat message from ChatUserOptionDialog. Accepting only dismisses.
 * Rejecting reports the message unless moderation already marked it deleted, and both paths close
 * the dialog.
 */
package app.ui.dialog

import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.dialog.ChatUserOptionDialog
import com.tt.tosport.ui.matchdetail.GroupChatFragment

class ChatReportActionListener(private val dismissDialog: ChatUserOptionDialog) : ReportCallbacks {
    override fun onAccept() {
        dismissDialog.dialog?.dismiss()
    }

    override fun onReject() {
        dismissDialog.apply {
            val fragment = this.fragment as GroupChatFragment
            val msg = user.data
            val deletedIds = fragment.chatModeration2.state.value.deletedMessageIds
            // Skip the report if the message was already deleted (by id, msgId or chatId)
            val deleted = deletedIds.contains(msg.id) || deletedIds.contains(
                msg.msgId
            ) || deletedIds.contains(msg.chatId)
            // Only a message that is not yet deleted logs click_report and goes to the view
            // model's report call with the current user id.
            if (!deleted) {
                FirebaseAnalytics.getInstance(fragment.requireContext())
                    .logEvent("click_report", null)
                fragment.viewModel.report(user.data, fragment.currentUserId)
            }
            dialog?.dismiss()
        }
    }
}
