/*
 * Shows a list of basketball knockout matches in a centred, untitled dialog with a transparent
 * window background. newInstance stores the matches in the arguments, and dataStr reads them back
 * for KnockoutMatchAdapter in onCreateView, along with a share callback. onStart then sizes the
 * window to the screen width minus a margin, with the height following the content.
 */
package com.tt.tosport.ui.basketball.selvanor

import app.ui.click.ClickDispatcher2
import app.basketball.knockout.BBKnockoutShareCallback
import app.knockout.KnockoutMatchAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.tt.tosport.databinding.DialogKnockoutBinding
import com.tt.tosport.response.LeagueKnockoutResponse

class BBKnockoutDialogFragment : DialogFragment() {

    lateinit var binding: DialogKnockoutBinding

    /** The matches, read back from the arguments, so a restored dialog has them too. */
    @Suppress("DEPRECATION")
    val dataStr: List<LeagueKnockoutResponse.BBMatchBean>
        get() = requireArguments().getParcelableArrayList<LeagueKnockoutResponse.BBMatchBean>("dataStr").orEmpty()

    /**
     * The title is removed and the window background made transparent, so only the inflated
     * layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog window hosts the returned root view.
        binding = DialogKnockoutBinding.inflate(LayoutInflater.from(context), null, false)
        binding.vClose.setOnClickListener(ClickDispatcher2(this, 10))
        binding.rcView.adapter = KnockoutMatchAdapter(
            requireContext(), dataStr,
            BBKnockoutShareCallback(this)
        )
        return binding.root
    }

    /**
     * The width is recomputed on every start as screen width minus 24dp. For example, 1080px at
     * density 3 gives 1080 - 72 = 1008px.
     */
    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val padding = (24 * requireContext().resources.displayMetrics.density).toInt()
        val layoutWidth = widthPixels - padding
        dialog?.window?.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    companion object {

        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun newInstance(dataStr: List<LeagueKnockoutResponse.BBMatchBean>): BBKnockoutDialogFragment =
            BBKnockoutDialogFragment().apply { arguments = Bundle().apply { putParcelableArrayList("dataStr", ArrayList(dataStr)) } }
    }
}
