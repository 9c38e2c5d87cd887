/*
 * Shows a bottom sheet where the user picks one of four odds formats, numbered 1 to 4, and keeps
 * the choice both in AppConfig.oddsType and in ReviewStore under the key "oddsType".
 * onCreateDialog styles the window, onCreateView wires one click handler per row and then marks
 * the saved format, and onStart stretches the window across the screen. Every change goes through
 * selectOddsFormat, which swaps the check icons, writes both stores and logs an analytics event,
 * so the icons, AppConfig and the store stay in step.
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
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.network.AppConfig
import app.network.ReviewStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R

class OddsFormatDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, which is why this
        // is done while the dialog is being created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.layout_odds_format, container, false)

        val clEuropeanOdds = contentView.findViewById<ConstraintLayout>(R.id.clEuropeanOdds)
        val clHongKongOdds = contentView.findViewById<ConstraintLayout>(R.id.clHongKongOdds)
        val clAmericanOdds = contentView.findViewById<ConstraintLayout>(R.id.clAmericanOdds)
        val clFractionalOdds = contentView.findViewById<ConstraintLayout>(R.id.clFractionalOdds)

        // Each row passes the fixed number of its format with the inflated root, because
        // selectOddsFormat looks up its icons from that root rather than from fields.
        clEuropeanOdds.setOnClickListener {
            selectOddsFormat(1, contentView)
        }
        clHongKongOdds.setOnClickListener {
            selectOddsFormat(2, contentView)
        }
        clAmericanOdds.setOnClickListener {
            selectOddsFormat(3, contentView)
        }
        clFractionalOdds.setOnClickListener {
            selectOddsFormat(4, contentView)
        }

        // 初始化选中状态
        val oddsFormat = Integer.parseInt(ReviewStore.getInstance(requireActivity()).getOrDefault("oddsType", "1"))
        selectOddsFormat(oddsFormat, contentView)

        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Multiplying by 1.0f keeps the full width, so a 1080-pixel-wide screen gives a
        // 1080-pixel-wide dialog; the height follows the content.
        val dialogWidth = (resources.displayMetrics.widthPixels * 1.0f).toInt()
        dialog?.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps dismiss the sheet, and nothing is lost because each tap
        // has already saved its choice.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun selectOddsFormat(option: Int, contentView: View) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("change_odds_format", null)
        val ivEuropeanOdds = contentView.findViewById<ImageView>(R.id.ivEuropeanOdds)
        val ivHongKongOdds = contentView.findViewById<ImageView>(R.id.ivHongKongOdds)
        val ivAmericanOdds = contentView.findViewById<ImageView>(R.id.ivAmericanOdds)
        val ivFractionalOdds = contentView.findViewById<ImageView>(R.id.ivFractionalOdds)
        // Exactly one icon gets the "on" image for each known option. An option outside 1 to 4
        // matches no branch, so the icons and AppConfig.oddsType keep their earlier values and
        // that unchanged type is written back below.
        when(option){
            1->{
                AppConfig.oddsType = 1
                ivEuropeanOdds.setImageResource(R.mipmap.com_gx_on)
                ivHongKongOdds.setImageResource(R.mipmap.com_gx)
                ivAmericanOdds.setImageResource(R.mipmap.com_gx)
                ivFractionalOdds.setImageResource(R.mipmap.com_gx)
            }
            2->{
                AppConfig.oddsType = 2
                ivEuropeanOdds.setImageResource(R.mipmap.com_gx)
                ivHongKongOdds.setImageResource(R.mipmap.com_gx_on)
                ivAmericanOdds.setImageResource(R.mipmap.com_gx)
                ivFractionalOdds.setImageResource(R.mipmap.com_gx)
            }
            3->{
                AppConfig.oddsType = 3
                ivEuropeanOdds.setImageResource(R.mipmap.com_gx)
                ivHongKongOdds.setImageResource(R.mipmap.com_gx)
                ivAmericanOdds.setImageResource(R.mipmap.com_gx_on)
                ivFractionalOdds.setImageResource(R.mipmap.com_gx)
            }
            4->{
                AppConfig.oddsType = 4
                ivEuropeanOdds.setImageResource(R.mipmap.com_gx)
                ivHongKongOdds.setImageResource(R.mipmap.com_gx)
                ivAmericanOdds.setImageResource(R.mipmap.com_gx)
                ivFractionalOdds.setImageResource(R.mipmap.com_gx_on)
            }
        }
        // Saving after the when means the store always receives what AppConfig holds, as a decimal
        // string such as "3", which onCreateView parses the next time the sheet opens.
        ReviewStore.getInstance(requireActivity()).put("oddsType", AppConfig.oddsType.toString())
    }

    companion object{
        val defaultValue = 0
    }
}
