/*
 * Shows a short toast centered on the screen that displays the message in the toastText view of
 * the custom layout_toast layout.
 */
package com.tt.tosport.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.tt.tosport.R

object ToastUtils {
    fun showCenteredToast(message: String, context: Context) {
        // Compares with the four-letter text "null", which is what a null value becomes when
        // turned into a string; any other message is shown.
        if (message == "null" ) {
            return
        }
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.layout_toast, null)
        val toastText = layout.findViewById<TextView>(R.id.toastText)
        toastText.text = message

        val toast = Toast(context)
        toast.apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }
}
