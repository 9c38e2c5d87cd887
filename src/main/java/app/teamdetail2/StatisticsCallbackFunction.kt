/*
 * Callback for the statistics fragment: kind 0 replaces the contents of dataList with the received
 * list; any other kind takes a LegendItem, stores its key as selectedKey and redraws through
 * refreshStatistics.
 */
package app.teamdetail2

import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

class StatisticsCallbackFunction(
    private val fragment: BBTeamStatisticsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as MutableList<Any?>
                fragment.dataList.clear()
                fragment.dataList.addAll(data)
            }
            else -> {
                val item = value as LegendItem
                fragment.selectedKey = item.key
                BBTeamStatisticsFragment.refreshStatistics(fragment)
            }
        }
    }
}
