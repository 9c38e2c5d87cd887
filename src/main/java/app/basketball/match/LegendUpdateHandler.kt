/*
 * Applies a legend change to the fragment. Mode 0 replaces the fragment's legend list with the
 * given items. Any other mode stores the chosen item's key as selectedKey and re-renders the
 * legend for the current selectedType.
 */
package app.basketball.match

import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import java.io.Serializable

class LegendUpdateHandler(
    private val fragment: BallDataFragment,
    val mode: Int // 0=替换 legend 列表, 1=选中 legend 并重新渲染
) : (Any?) -> Unit, Serializable {

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = input as List<LegendItem>
                fragment.legendItems.clear()
                fragment.legendItems.addAll(items)
            }

            else -> {
                val item = input as LegendItem
                fragment.selectedKey = item.key
                fragment.renderLegend(fragment.selectedType)
            }
        }
    }
}
