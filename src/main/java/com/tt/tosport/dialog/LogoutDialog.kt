/*
 * Shows a notice in the shared tips layout that the user can leave only through one of its two
 * buttons. The views are looked up by id, and every text is set here, so the layout's own texts
 * are not used. Both buttons use LogoutDialogClickListener, with 0 for the left change-password
 * button and 1 for the right confirm button. In onStart the window is sized to 80% of the screen
 * width, and back and outside taps are turned off.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.LogoutDialogClickListener
import com.tt.tosport.R

/**
 * Tells the user the session was ended (a login elsewhere): the left button goes to changing the
 * password, the right one back to the main screen. [helper] carries the hosting activity for
 * LogoutDialogClickListener.
 */
class LogoutDialog(var helper: Any? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The generic tips layout is reused, so the title, content and both button labels must all
        // be set below.
        val view = inflater.inflate(R.layout.layout_tips_dialog, container, false)
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.str_logout_dialog_title)
        view.findViewById<TextView>(R.id.tvContent).setText(R.string.str_logout_dialog_content)
        val tvLeftBtn = view.findViewById<TextView>(R.id.tvLeftBtn)
        val tvRightBtn = view.findViewById<TextView>(R.id.tvRightBtn)
        tvLeftBtn.setText(R.string.str_logout_dialog_change_password)
        tvRightBtn.setText(R.string.dialog_btn_confirm)
        // The index is the only thing that tells the two clicks apart inside the listener.
        tvLeftBtn.setOnClickListener(LogoutDialogClickListener(this, 0))
        tvRightBtn.setOnClickListener(LogoutDialogClickListener(this, 1))
        return view
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen 720 px wide gives a dialog 576 px wide.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Both the back key and taps outside the dialog are ignored, so the dialog closes only
        // through a button's listener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
