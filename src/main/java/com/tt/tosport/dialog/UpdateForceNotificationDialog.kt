/*
 * Shows the forced-update notice with a version name and a description taken from the arguments,
 * plus one confirm button wired to a ClickDispatcher2 with this dialog and 8. newInstance puts
 * both strings into the bundle that onCreate reads and sets confirmationClickListener directly on
 * the instance.
 */
package com.tt.tosport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.click.ClickDispatcher2
import com.tt.tosport.R
import com.tt.tosport.listener.ConfirmationClickListener

/**
 * 强更提示框
 *
 */
class UpdateForceNotificationDialog : CommonDialog() {

    var versionName: String? = null
    var desc: String? = null

    var confirmationClickListener: ConfirmationClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            versionName = it.getString("versionName")
            desc = it.getString("desc")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_update_force_notification, container, false)

        val txtVersionName = view.findViewById<TextView>(R.id.txtVersionName)
        val txtDesc = view.findViewById<TextView>(R.id.txtDesc)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)

        // Each two-character sequence of backslash and n in the description becomes a real line
        // break, so "Fixes\nSpeed" shows on two lines; a null desc leaves the text null.
        txtDesc.text = desc?.replace("\\n", System.lineSeparator())
        txtVersionName.text = versionName

        btnConfirm.setOnClickListener(ClickDispatcher2(this, 8))

        return view
    }

    companion object {

        fun newInstance(
            versionName: String,
            desc: String,
            confirmationClickListener: ConfirmationClickListener
        ): UpdateForceNotificationDialog {
            val dialog = UpdateForceNotificationDialog()
            val bundle = Bundle()
            bundle.putString("versionName", versionName)
            bundle.putString("desc", desc)
            dialog.arguments = bundle
            // The listener is a plain field, not part of the bundle.
            dialog.confirmationClickListener = confirmationClickListener
            return dialog
        }
    }

}
