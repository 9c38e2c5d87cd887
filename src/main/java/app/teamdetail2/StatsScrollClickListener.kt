/*
 * Handles clicks on the statistics screen, with kind choosing the action. It can scroll the table
 * left or right by scrollStep, open the tip dialog, or select tab 1, 2 or 3.
 */
package app.teamdetail2

import android.view.View

import com.tt.tosport.ui.basketball.matchdetail.BallDataTipDialog
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

import kotlin.math.max
import kotlin.math.min

class StatsScrollClickListener(private val fragment: BBTeamStatisticsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val r = fragment
        with(r) {
            when(kind) {
                0 -> {
                    val scrollX = _binding.scView.scrollX
                    // Clamped at 0: a scrollX of 150 with a step of 200 goes to 0.
                    _binding.scView.smoothScrollTo(max(0, scrollX - scrollStep), 0)
                }
                1 -> {
                    val contentWidth = _binding.scView.getChildAt(0).width
                    // Content 1000 px wide in a 400 px viewport gives maxScrollX 600, so a step of
                    // 200 from 500 stops at 600. Content narrower than the viewport clamps to 0.
                    var maxScrollX = contentWidth - _binding.scView.width
                    if (maxScrollX < 0) {
                        maxScrollX = 0
                    }
                    val scrollX = _binding.scView.scrollX
                    _binding.scView.smoothScrollTo(min(maxScrollX, scrollX + scrollStep), 0)
                }
                2 -> BallDataTipDialog().show(parentFragmentManager, "ballDataTipDialog")
                3 -> selectTab(1)
                4 -> selectTab(2)
                else -> selectTab(3)
            }
        }
    }
}
