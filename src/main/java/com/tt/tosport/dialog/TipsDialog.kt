/*
 * Shows a general two-button prompt whose title, message and button labels come from the
 * constructor. They are stored in the arguments bundle and applied in onCreateView, where a null
 * value leaves the layout's default text. Each button gets a TipsClickListener holding this dialog
 * plus 0 for left or 1 for right. Back presses and outside taps do not close it.
 */
package com.tt.tosport.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.dialog.TipsCallbacks
import app.ui.dialog.TipsClickListener
import com.tt.tosport.R

class TipsDialog(title: String? = null,
                 content: String? = null,
                 leftText: String? = null,
                 rightText: String? = null,
                 @JvmField var tipsDialogListener : TipsCallbacks? = null
) : DialogFragment() {

    init {
        // These keys must match the getString calls in onCreateView; a null entry leaves that
        // view's text unchanged.
        arguments = bundleOf("title" to title, "content" to content, "leftText" to leftText, "rightText" to rightText)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_tips_dialog, container, false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvLeftBtn = view.findViewById<TextView>(R.id.tvLeftBtn)
        val tvRightBtn = view.findViewById<TextView>(R.id.tvRightBtn)
        requireArguments().getString("title")?.let {
            tvTitle.text = it
        }
        requireArguments().getString("content")?.let {
            tvContent.text = it
        }
        requireArguments().getString("leftText")?.let {
            tvLeftBtn.text = it
        }
        requireArguments().getString("rightText")?.let {
            tvRightBtn.text = it
        }
        tvLeftBtn.setOnClickListener(TipsClickListener(this, 0))
        tvRightBtn.setOnClickListener(TipsClickListener(this, 1))
        return view
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val currentOrientation = resources.configuration.orientation

        // Landscape uses a quarter of the width, e.g. 2400 pixels gives 600; any other orientation
        // uses 80%, e.g. 1080 gives 864.
        val dialogWidth: Int = when(currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Logic for landscape mode
                (displayMetrics.widthPixels * 0.25).toInt()
            }
            else -> {
                // Logic for portrait mode (default)
                (displayMetrics.widthPixels * 0.8).toInt()
            }
        }

        // Done in onStart so the size follows the orientation current each time the dialog starts;
        // the height wraps the content.
        dialog?.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object{
        val defaultValue = 0
    }
}
