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
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.dialog.BlockUserActionListener
import app.ui.dialog.ChatReportActionListener
import app.ui.dialog.ReportCallbacks
import app.ui.dialog.UserNameSpan
import com.google.gson.Gson
import com.tt.tosport.databinding.LayoutOptionChatUserBinding
import com.tt.tosport.response.WsMessage

/**
 * The actions on another user's chat message, opened from the group chat: report the message or
 * block its sender, each confirmed in a [ReportAndScreenDialog].
 */
class ChatUserOptionDialog(
    user: WsMessage.Received1? = null,
    var fragment: Fragment? = null,
) : DialogFragment() {

    init {
        arguments = bundleOf("user" to Gson().toJson(user))
    }

    /** The chat message, read back from the arguments, so a restored dialog has it too. */
    val user: WsMessage.Received1 by lazy { Gson().fromJson(requireArguments().getString("user"), WsMessage.Received1::class.java) }

    /** The message acted on, as the confirmation dialog takes it. */
    val message: WsMessage.Received1 get() = user

    var reportDialog: ReportAndScreenDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A report or block question the system restored answers to this dialog again.
        (childFragmentManager.findFragmentByTag("ReportAndScreenDialog") as? ReportAndScreenDialog)?.let {
            reportDialog = it
            it.tipsDialogListener = if (it.requireArguments().getInt("type") == 1) ChatReportActionListener(this) else BlockUserActionListener(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutOptionChatUserBinding.inflate(inflater, container, false)
        // The sender's name, then the message, as the chat row shows it.
        val name = user.data.foName
        val text = SpannableString("$name：${user.data.msg}")
        text.setSpan(UserNameSpan(this, user.data.foId, requireContext()), 0, name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMsg.text = text
        binding.llReport.setOnClickListener { confirm(1, ChatReportActionListener(this)) }
        binding.llScreen.setOnClickListener { confirm(2, BlockUserActionListener(this)) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /** Asks to confirm a report (1) or a block (2); closing this dialog closes the question too. */
    private fun confirm(type: Int, callbacks: ReportCallbacks) {
        reportDialog = ReportAndScreenDialog(message, type, callbacks).also {
            it.show(childFragmentManager, "ReportAndScreenDialog")
        }
    }

    companion object {
        @JvmField
        val `$stable`: Int = 0
    }
}
