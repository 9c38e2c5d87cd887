package app.ui.selection

import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment

/**
 * The player statistics legend's callback (LegendRenderer): kind 0 stores the column widths on the
 * fragment; any other kind treats the value as the tapped LegendItem.
 */
class StatisticsLegendHandler(
    private val fragment: BBPlayerStatisticsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The kind is fixed at construction, and the value must match it or the cast throws.
        when (kind) {
            0 -> {
                // Only List is checked at runtime, not that its items are Int.
                @Suppress("UNCHECKED_CAST")
                fragment.legendWidths = value as List<Int>
            }
            else -> {
                val item = value as LegendItem
                // The key is set before the redraw, so the rows are sorted by the tapped column.
                fragment.sortOrder = item.key
                fragment.updateUi()
            }
        }
    }
}
