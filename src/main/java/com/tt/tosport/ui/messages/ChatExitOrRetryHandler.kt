/*
 * Handles two chat-screen callbacks chosen by mode: mode 0 leaves the screen, and any other mode
 * shows a retry prompt for a failed send, passing the message's local id to both the dialog
 * arguments and its callback.
 */
package com.tt.tosport.ui.messages

import android.content.Intent
import com.tt.tosport.R
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.ui.MainActivity

/** mode 为 0 时执行返回退出逻辑（任务栈根则先回 MainActivity），否则弹出发送失败的重试对话框。 */
class ChatExitOrRetryHandler(private val activity: CustomerServiceChatActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // When this chat is the root of its task, MainActivity is started first so that
                // finishing does not leave the task with no screen.
                if (activity.isTaskRoot) {
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) })
                }
                activity.finish()
            }
            else -> {
                // In retry mode p1 must be a Number, and a null or a value of another type throws
                // here.
                val msgLocalId = (p1 as Number).toLong()
                activity.tipsDialog = TipsDialog(content = activity.getString(R.string.str_msg_send_failed_retry), tipsDialogListener = ChatRetryCallback(activity, msgLocalId))
                    .apply { requireArguments().putLong("msgLocalId", msgLocalId) }
                activity.tipsDialog?.show(activity.supportFragmentManager, "TipsDialog")
            }
        }
    }
}
