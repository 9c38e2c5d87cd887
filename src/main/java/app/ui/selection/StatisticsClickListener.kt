/*
 * Handles the statistics screen's buttons by mode. Modes 0 and 1 smooth-scroll scView one
 * scrollStep left or right, clamped to its range. Mode 2 opens the tip dialog, 3 selects tab 1 and
 * any other value selects tab 2.
 */
package app.ui.selection

import android.view.View
import com.tt.tosport.ui.basketball.matchdetail.BallDataTipDialog
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment

class StatisticsClickListener(
    private val fragment: BBPlayerStatisticsFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> { // 左按钮
                val newX = maxOf(0, fragment._binding.scView.scrollX - fragment.scrollStep)
                fragment._binding.scView.smoothScrollTo(newX, 0)
            }
            1 -> { // 右按钮
                // Max scroll is content width minus viewport width, floored at 0. For example, 900
                // of content in a 400 view gives 500, so from 450 with a step of 100 the scroll
                // stops at 500.
                val maxX = (fragment._binding.scView.getChildAt(0).width - fragment._binding.scView.width).let { if (it < 0) 0 else it }
                val newX = fragment._binding.scView.scrollX + fragment.scrollStep
                if (newX <= maxX) {
                    fragment._binding.scView.smoothScrollTo(newX, 0)
                } else {
                    fragment._binding.scView.smoothScrollTo(maxX, 0)
                }
            }
            2 -> { // 提示弹窗
                BallDataTipDialog().show(fragment.parentFragmentManager, "ballDataTipDialog")
            }
            3 -> {
                fragment.selectTab(tabIndex = 1)
            }
            else -> {
                fragment.selectTab(tabIndex = 2)
            }
        }
    }
}
