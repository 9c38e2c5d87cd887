/*
 * Shows a list of knockout matches in a centred dialog with no title and a transparent background.
 * newInstance stores the matches in the arguments bundle, and the matches property reads them back
 * from there each time it is accessed. onCreateView inflates the layout, wires the close view and
 * hands the matches to a KnockoutMatchAdapter on the recycler. onStart then sizes the window to
 * the screen width minus 24dp, with its height wrapping the content.
 */
package com.tt.tosport.ui.selvanor.knockout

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
import app.league.knockout.KnockoutMatchAdapter
import app.ui.callbacks.KnockoutMatchClick
import com.tt.tosport.databinding.DialogKnockoutBinding
import com.tt.tosport.response.LeagueKnockoutResponse

class KnockoutDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: DialogKnockoutBinding
    /** The matches, read back from the arguments, so a fragment the framework recreates has them too. */
    @Suppress("DEPRECATION")
    val matches: List<LeagueKnockoutResponse.MatchVo>
        get() = requireArguments().getParcelableArrayList<LeagueKnockoutResponse.MatchVo>("matches").orEmpty()

    companion object {
        fun newInstance(dataStr: List<LeagueKnockoutResponse.MatchVo>): KnockoutDialogFragment {
            val fragment = KnockoutDialogFragment()
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            fragment.arguments = Bundle().apply { putParcelableArrayList("matches", ArrayList(dataStr)) }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 设置无标题栏
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // 设置背景为透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root gets no layout params from a container; the window
        // size is set in onStart instead.
        _binding = DialogKnockoutBinding.inflate(LayoutInflater.from(context), null, false)
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        _binding.vClose.setOnClickListener { dismissAllowingStateLoss() }
        val adapter = KnockoutMatchAdapter(
            requireContext(), matches, KnockoutMatchClick(this)
        )
        _binding.rcView.adapter = adapter
        return _binding.root
    }

    override fun onStart() {
        super.onStart()

        // 获取屏幕宽度
        val displayMetrics = DisplayMetrics()
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // 获取设备的 density
        val density = requireContext().resources.displayMetrics.density

        // 计算宽度为屏幕宽度 - 2 * 12dp
        val width = screenWidth - (24 * density).toInt()

        // 设置对话框的宽度为计算出来的宽度
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }


}
