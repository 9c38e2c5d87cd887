/*
 * Handles the data screen's buttons by variant. Variant 0 opens the tip dialog, variant 1 scrolls
 * left by scrollStep and stops at 0, and any other variant scrolls right by scrollStep and stops
 * at the end of the content.
 */
package app.basketball.match

import android.view.View
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallDataTipDialog

class ScrollButtonClickListener(
    val fragment: BallDataFragment,
    val variant: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> BallDataTipDialog().show(fragment.parentFragmentManager, "ballDataTipDialog")
            1 -> {
                val scrollX = fragment._binding.scView.scrollX
                fragment._binding.scView.smoothScrollTo(
                    (scrollX - fragment.scrollStep).coerceAtLeast(0), 0
                )
            }
            else -> {
                val content = fragment._binding.scView.getChildAt(0)
                // The furthest scroll is the content width minus the viewport width. For example,
                // 1200 minus 720 gives 480, so from 400 with a step of 120 the scroll stops at
                // 480.
                val maxScroll = (content.width - fragment._binding.scView.width).coerceAtLeast(0)
                val scrollX = fragment._binding.scView.scrollX
                fragment._binding.scView.smoothScrollTo(
                    (scrollX + fragment.scrollStep).coerceAtMost(maxScroll), 0
                )
            }
        }
    }
}
