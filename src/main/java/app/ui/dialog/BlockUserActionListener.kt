/*
 * Callbacks for a ChatUserOptionDialog prompt: accepting only dismisses the dialog, while
 * rejecting logs click_block, asks the group chat view model to block the dialog's user for the
 * current user, then dismisses.
 */
package app.ui.dialog

import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.dialog.ChatUserOptionDialog
import com.tt.tosport.ui.matchdetail.GroupChatFragment

class BlockUserActionListener(private val dismissDialog: ChatUserOptionDialog) : ReportCallbacks {
    override fun onAccept() {
        dismissDialog.dialog?.dismiss()
    }

    override fun onReject() {
        dismissDialog.apply {
            val fragment = this.fragment as GroupChatFragment
            FirebaseAnalytics.getInstance(fragment.requireContext())
                .logEvent("click_block", null)
            fragment.viewModel.blockUser(this.user.data, fragment.currentUserId)
            dialog?.dismiss()
        }
    }

}
