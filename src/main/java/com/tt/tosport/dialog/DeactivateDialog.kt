/*
 * Confirms account deletion in a dialog with no title and a transparent window, sized in onStart
 * to 80% of the screen width. Both buttons use the same DeactivateDialogClickListener type: 0
 * marks the left cancel button and 1 the right confirm button. The dialog itself sets only the
 * four texts and the two listeners.
 */
package com.tt.tosport.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DeactivateDialogClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.LayoutDeactivateDialogBinding

/**
 * Asks before the account is deleted: the left button cancels, the right one deletes through
 * [callback]'s screen (DeactivateDialogClickListener).
 */
class DeactivateDialog(var callback: Any? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires requestFeature before the window's content is set, which is why it is
        // called here in onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background show without the
        // default frame around it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDeactivateDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.str_deactivate_dialog_title)
        binding.tvContent.setText(R.string.str_deactivate_dialog_content)
        binding.tvLeftBtn.setText(R.string.dialog_btn_cancel)
        binding.tvRightBtn.setText(R.string.str_deactivate_dialog_confirm)
        // The listener gets this dialog and a button index, so one listener type serves both
        // buttons.
        binding.tvLeftBtn.setOnClickListener(DeactivateDialogClickListener(this, 0))
        binding.tvRightBtn.setOnClickListener(DeactivateDialogClickListener(this, 1))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, once the window exists; for example, a screen 1080 px wide
        // gives a dialog 864 px wide, with a height that wraps its content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
