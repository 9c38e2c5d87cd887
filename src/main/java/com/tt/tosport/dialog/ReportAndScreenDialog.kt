/*
 * Builds a confirmation dialog for one of two chat actions chosen by type, 1 for report and 2 for
 * screen, with the other user's name coloured inside the message. The constructor writes the name
 * and type into the arguments bundle, and onCreateView reads them back to pick the title, right
 * button text and message. Both buttons get a ReportClickListener holding this dialog and 0 for
 * left or 1 for right. Back presses and outside taps do not dismiss it.
 */
package com.tt.tosport.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.dialog.ReportCallbacks
import app.ui.dialog.ReportClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.LayoutReportAndScreenBinding
import com.tt.tosport.response.WsMessage
import androidx.core.content.ContextCompat

class ReportAndScreenDialog(user: WsMessage.Received1? = null,
                            type: Int = 0, // 1:report 2:screen
                            var tipsDialogListener : ReportCallbacks? = null
) : DialogFragment() {

    init {
        // Only the name string is kept; a null user or null data gives a null name, which
        // onCreateView shows as empty.
        arguments = bundleOf("userName" to user?.data?.foName, "type" to type)
    }

    /**
     * Read from the arguments on every access, so it is valid whenever the init block's bundle is
     * in place.
     */
    private val type: Int get() = requireArguments().getInt("type")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LayoutReportAndScreenBinding.inflate(inflater, container, false).apply {
            // Any type other than 1 or 2 skips this block and leaves the layout's own texts, while
            // the buttons below still get their listeners.
            when(type) {
                1,2->{
                    tvTitle.setText(if(type == 1)R.string.str_report_title else R.string.str_screen_title)
                    tvRightBtn.setText(if(type == 1)R.string.str_chat_report else R.string.str_chat_screen)

                    val baseContent = getString(if(type == 1)R.string.str_report_tips else R.string.str_screen_tips)
                    val userName = requireArguments().getString("userName") ?: ""
                    // The placeholder "%1$s" is four characters long. For "Report %1$s?" and the
                    // name "Tom", start is 7 and end is 11, content becomes "Report Tom?" and the
                    // span covers 7 to 10. require throws IllegalArgumentException when the
                    // placeholder is missing or appears twice.
                    val start = baseContent.indexOf("%1\$s")
                    require(start >= 0 && baseContent.indexOf("%1\$s", start + 4) == -1) { "Chat confirmation must contain exactly one username placeholder" }
                    val end = start + 4
                    val content = baseContent.replaceRange(start, end, userName)
                    val end2 = start + userName.length
                    val sppann = SpannableString(content)
                    // An empty name makes end2 equal to start, so no span is set.
                    if (start < end2) {
                        val color = ContextCompat.getColor(requireContext(), R.color.colorMain)
                        sppann.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            end2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tvContent.text = sppann
                }
            }

            // Inside apply, a bare this is the binding, so the dialog is named explicitly.
            tvLeftBtn.setOnClickListener(ReportClickListener(this@ReportAndScreenDialog, 0)
            )
            tvRightBtn.setOnClickListener(ReportClickListener(this@ReportAndScreenDialog, 1)
            )
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val currentOrientation = resources.configuration.orientation

        // Same sizing rule as the other dialogs here: 80% of the width in portrait, so 1080 pixels
        // gives 864, and 25% in landscape.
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

        @JvmField
        val `$stable`: Int = 0
    }
}
