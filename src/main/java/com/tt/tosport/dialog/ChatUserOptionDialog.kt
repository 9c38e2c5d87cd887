package com.tt.tosport.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.dialog.BlockUserActionListener
import app.ui.dialog.ChatReportActionListener
import app.ui.dialog.ReportCallbacks
import app.ui.dialog.UserNameSpan
import com.tt.tosport.databinding.LayoutOptionChatUserBinding
import com.tt.tosport.response.WsMessage

/**
 * The actions on another user's chat message, opened from the group chat: report the message or
 * block its sender, each confirmed in a [ReportAndScreenDialog].
 */
class ChatUserOptionDialog(
    val user: WsMessage.Received1,
    val fragment: Fragment,
) : DialogFragment() {

    /** The message acted on, as the confirmation dialog takes it. */
    val message: WsMessage.Received1 get() = user

    /**
     * Null until a report or block is asked for, and after that holds the most recent one.
     */
    var reportDialog: ReportAndScreenDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the content is set, so this happens here
        // rather than in onStart.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutOptionChatUserBinding.inflate(inflater, container, false)
        // The sender's name, then the message, as the chat row shows it.
        val name = user.data.foName
        // The full-width colon is one character, so the span ends at name.length + 1. For example,
        // in "Ann：hi" the span 0..4 covers "Ann：".
        val text = SpannableString("$name：${user.data.msg}")
        text.setSpan(UserNameSpan(this, user.data.foId, requireContext()), 0, name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMsg.text = text
        binding.llReport.setOnClickListener { confirm(1, ChatReportActionListener(this)) }
        binding.llScreen.setOnClickListener { confirm(2, BlockUserActionListener(this)) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window size only takes effect once the dialog is shown. Full width, wrapped height
        // and bottom gravity make it sit like a sheet at the screen's foot.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /** Asks to confirm a report (1) or a block (2); closing this dialog closes the question too. */
    private fun confirm(type: Int, callbacks: ReportCallbacks) {
        // Replaces any earlier question; only the latest one is kept in reportDialog.
        reportDialog = ReportAndScreenDialog(message, type, callbacks).also {
            it.show(childFragmentManager, "ReportAndScreenDialog")
        }
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}
