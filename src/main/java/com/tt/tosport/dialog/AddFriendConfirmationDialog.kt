/*
 * Shows a bottom-anchored, full-width confirmation sheet with a username and two buttons. The
 * public constructor puts the username and the first button's label into the fragment arguments
 * and keeps the listener in a field. onCreateDialog strips the window chrome, onCreateView fills
 * the views from the arguments and attaches a click handler to each button, and onStart sizes and
 * positions the window.
 */
package com.tt.tosport.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tt.tosport.R
import app.ui.dialog.AddFriendClickListener
import com.tt.tosport.listener.ConfirmationClickListener

class AddFriendConfirmationDialog() : DialogFragment() {
    /** Set again by the host when the system restores this dialog. */
    lateinit var confirmationClickListener: ConfirmationClickListener

    constructor(
        confirmationClickListener: ConfirmationClickListener,
        avatarId: String,
        username: String,
        txtBtnFirst: String
    ) : this() {
        this.confirmationClickListener = confirmationClickListener
        // The texts go into arguments so they survive recreation through the no-argument
        // constructor, which sets no listener.
        arguments = bundleOf("username" to username, "txtBtnFirst" to txtBtnFirst)
    }

    /**
     * Removes the title bar and clears the window background, so only the inflated layout's own
     * background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_add_friend, container, false)


        val imgAvatar = view.findViewById<ImageView>(R.id.imgAvatar)
        val txtUsername = view.findViewById<TextView>(R.id.txtUsername)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)

        //Set Username Text and Button Text
        txtUsername.text = requireArguments().getString("username")
        // requireArguments throws if no arguments were set; a missing key gives null, which leaves
        // the text empty.
        btnCancel.text = requireArguments().getString("txtBtnFirst")

        // Set click listeners for buttons
        btnCancel.setOnClickListener(AddFriendClickListener(this, 0))

        // Both buttons use AddFriendClickListener and differ only in the index passed: 0 for
        // cancel, 1 for confirm.
        btnConfirm.setOnClickListener(AddFriendClickListener(this, 1))



        return view
    }

    /**
     * Set in onStart because the dialog and its window exist by then; dialog is null before
     * onCreateDialog, hence the safe calls.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,  // Full width
            WindowManager.LayoutParams.WRAP_CONTENT   // Wrap height
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)   // Position at the bottom

    }
}
