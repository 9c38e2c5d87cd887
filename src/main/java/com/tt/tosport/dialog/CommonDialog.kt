package com.tt.tosport.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's centred dialogs: the layout draws its own card, so the window is transparent
 * and as wide as the screen allows.
 */
open class CommonDialog : DialogFragment() {
    /**
     * The size is applied in onStart, once the window exists for showing. Subclasses that override
     * onStart must call super to keep it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
