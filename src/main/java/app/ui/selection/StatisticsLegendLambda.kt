/*
 * One-argument callback that updates the player statistics fragment from legend events; the mode
 * fixes how the argument is cast.
 */
package app.ui.selection

import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class StatisticsLegendLambda(
    private val fragment: BBPlayerStatisticsFragment,
    private val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {

        when (mode) {
            // mode 0 receives the full legend list, any other mode a single selected legend
            0 -> {
                // Clearing first makes the received list replace the old legend items.
                fragment.legendItems.clear()
                fragment.legendItems.addAll(p1 as List<LegendItem>)
            }

            else -> {
                // Set before updateStatistics so the redraw can read the new key.
                fragment.selectedKey = (p1 as LegendItem).key
                fragment.updateStatistics()
            }
        }

    }

}
