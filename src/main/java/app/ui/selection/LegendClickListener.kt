/*
 * Handles a tap on one legend entry in a basketball statistics screen: it marks that entry as
 * selected, shows the underline under the matching child view and hides the others, then passes
 * the entry to a callback. The mode decides which fragment type and which callback type the
 * constructor arguments are cast to, so the fragment and callback passed in must match the mode.
 */
package app.ui.selection

import android.view.View
import android.widget.LinearLayout
import app.teamdetail2.StatisticsCallbackFunction
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import kotlin.jvm.internal.Lambda

class LegendClickListener(
    private val fragment: BaseFragment,
    private val items: ArrayList<LegendItem>,
    private val layout: LinearLayout,
    private val callback: Any,
    private val item: LegendItem,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding = (fragment as BBPlayerStatisticsFragment)._binding
                // legend clicks are ignored while the no-data view is shown
                if (binding.noData.visibility != View.VISIBLE) {
                    // Every entry equal to the clicked item becomes selected, and all other
                    // entries are cleared.
                    items.forEach { it.isSelected = item == it }
                    // Child views are matched to items by position, so child i must show items[i].
                    for (index in 0 until layout.childCount) {
                        layout.getChildAt(index).findViewById<View>(R.id.underline).visibility =
                            if (items[index].isSelected) View.VISIBLE else View.INVISIBLE
                    }
                    (callback as Function1<Any?, Unit>).invoke(item)
                }
            }

            else -> {
                // Any mode other than 0 expects a team statistics fragment and a
                // StatisticsCallbackFunction callback.
                val binding = (fragment as BBTeamStatisticsFragment).binding
                // legend clicks are ignored while the no-data view is shown
                if (binding.noData.visibility != View.VISIBLE) {
                    items.forEach { it.isSelected = item == it }
                    for (index in 0 until layout.childCount) {
                        layout.getChildAt(index).findViewById<View>(R.id.underline).visibility =
                            if (items[index].isSelected) View.VISIBLE else View.INVISIBLE
                    }
                    (callback as StatisticsCallbackFunction).invoke(item)
                }
            }
        }
    }
}
