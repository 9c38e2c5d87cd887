/*
 * Shows a confirmation dialog asking the user to pay points for AI usage, with a coin icon placed
 * inline in the text. onCreateView reads the balance info from a lazily resolved
 * GlobalBetViewModel, falling back to 0 for each missing field. It computes the cost, formats it
 * into a string resource and replaces the asterisk before the amount with the icon. The right
 * button gets a reload listener with the counts read at view creation, and the left button goes to
 * ClickDispatcher2.
 */
package com.tt.tosport.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.click.ClickDispatcher2
import com.tt.tosport.R
import com.tt.tosport.view.CenterImageSpan
import com.tt.tosport.viewmodel.GlobalBetViewModel
import androidx.core.content.ContextCompat
import app.ui.dialog.AiReloadClickListener
import app.debugtools.ResponseDispatcher

class AiRechargeConfirmDialog : CommonDialog() {

    companion object {
        var singlePrice = 0
        fun newInstance(usageLimit: Int = 0): AiRechargeConfirmDialog =
            AiRechargeConfirmDialog().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Resolved on first access in onCreateView from ResponseDispatcher's result; the cast throws
     * if that result is not a GlobalBetViewModel.
     */
    @JvmField val viewModel: Lazy<GlobalBetViewModel> = lazy { ResponseDispatcher(this, 9).invoke() as GlobalBetViewModel }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ai_recharge_confirm, container, false)
        // The local names differ from the fields: usageLimit holds creditConversionRate, usedCount
        // holds usageLimit and currentTimes holds remainingUsage; each is 0 when no balance info
        // is loaded.
        val usageLimit = viewModel.value.balanceAIInfo.value?.creditConversionRate ?: 0
        val usedCount = viewModel.value.balanceAIInfo.value?.usageLimit ?: 0
        val currentTimes = viewModel.value.balanceAIInfo.value?.remainingUsage ?: 0
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // The listener receives the counts as read here, not as they are when the button is
        // clicked.
        view.findViewById<View>(R.id.tvRightBtn).setOnClickListener(
            AiReloadClickListener(
                this,
                usedCount,
                currentTimes
            )
        )
        view.findViewById<View>(R.id.tvLeftBtn).setOnClickListener(ClickDispatcher2(this, 4))
        // An ImageSpan draws its drawable within the drawable's bounds, so a 16dp square is
        // converted to pixels, for example 32 px at density 2.0.
        val mipmap: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.mipmap.icon_points_pl_jb_big)

        // Ensure the mipmap is not null
        mipmap?.setBounds(
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                requireContext().resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                requireContext().resources.displayMetrics
            ).toInt(),
        )
        // Create the ImageSpan only if mipmap is not null
        val imageSpan = mipmap?.let { CenterImageSpan(it) }
        // Cost is (usageLimit − remainingUsage) × creditConversionRate; for example a limit of 10,
        // 3 remaining and a rate of 5 give 35, formatted as " * 35 ".
        val spanString = String.format(requireContext().resources.getString(R.string.str_confirm_recharge), " * ${(usedCount - currentTimes) *usageLimit} ")
        val spannableString = SpannableString(spanString)
        // Finds the asterisk before the amount; the span covers only that character, so the icon
        // takes its place.
        val imageSpanIndex = spanString.indexOf("* ${((usedCount - currentTimes) *usageLimit)}")
        spannableString.setSpan(
            imageSpan,
            imageSpanIndex,
            imageSpanIndex + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvContent.text = spannableString
        return view
    }
}
