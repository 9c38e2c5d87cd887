/*
 * Builds the statistics table header on the fragment's views. Kind 0 fills llLegend with one
 * clickable cell per LegendItem and reports the cell widths; any other kind fills legendContainer
 * with text rows. Data rows read column widths by index from fragment.legendWidths, so they line
 * up with the header only when that list matches the header cells.
 */
package app.teamdetail2

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.selection.LegendClickListener

import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

import com.tt.tosport.util.DensityUtils

class LegendLayoutTask(private val fragment: BBTeamStatisticsFragment, private val list: ArrayList<*>, private val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0 -> {
                val llLegend = fragment._binding.llLegend
                val widthCallback = StatisticsCallbackFunction(fragment, 0)
                val clickCallback = StatisticsCallbackFunction(fragment, 1)
                // Old cells are removed first, so rerunning rebuilds the header instead of
                // appending a second row.
                llLegend.removeAllViews()
                val dp1 = DensityUtils.dp2px(fragment.context, 1.0f)
                val dp5 = DensityUtils.dp2px(fragment.context, 5.0f)
                val dp10 = DensityUtils.dp2px(fragment.context, 10.0f)
                // Six cells share the scroll view's measured width: 600 px gives itemWidth 100,
                // and an unmeasured view gives 0.
                val itemWidth = fragment._binding.scView.measuredWidth / 6
                val context = llLegend.context
                val itemHeight = DensityUtils.dp2px(context, 25.0f)
                val row = LinearLayout(context)
                row.orientation = LinearLayout.HORIZONTAL
                llLegend.addView(row)
                val widths = ArrayList<Int>()
                list.forEachIndexed { index, element ->
                    val item = element as LegendItem
                    val view = LayoutInflater.from(context).inflate(R.layout.item_data_head_legend, row, false)
                    val tvKey = view.findViewById<TextView>(R.id.tvKey)
                    val underline = view.findViewById<View>(R.id.underline)
                    tvKey.text = item.key
                    underline.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
                    // Each cell's listener gets the whole list and the row, as well as its own
                    // item and clickCallback.
                    view.setOnClickListener(LegendClickListener(fragment, list as ArrayList<LegendItem>, row, clickCallback, item, 1))
                    // First and last columns get extra room, the leading ones slightly less
                    val width = if (index == 0) {
                        itemWidth + dp5
                    } else if (index <= 5) {
                        itemWidth - dp1
                    } else if (index < list.size - 5) {
                        itemWidth
                    } else {
                        itemWidth + dp10
                    }
                    widths.add(width)
                    row.addView(view, LinearLayout.LayoutParams(width, itemHeight))
                }
                // The widths are handed over only after every cell is added, in the same order as
                // the cells.
                widthCallback.invoke(widths)
            }
            else -> {
                val legendContainer = fragment._binding.legendContainer
                val widths = fragment.legendWidths
                legendContainer.removeAllViews()
                val context = legendContainer.context
                // Rows are 41 dp converted to pixels and truncated to an int.
                val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41.0f, context?.resources?.displayMetrics).toInt()
                for (element in list) {
                    // Each element must be a list of strings, one per column; other types fail the
                    // casts.
                    val texts = element as List<*>
                    val row = LinearLayout(context)
                    row.orientation = LinearLayout.HORIZONTAL
                    texts.forEachIndexed { index, text ->
                        val textView = TextView(context)
                        textView.text = text as String
                        textView.gravity = Gravity.CENTER
                        textView.textSize = 12.0f
                        textView.setTextColor(context.getColor(R.color.white_70))
                        // A column with no stored width gets width 0, so it takes no room.
                        val width = widths.getOrNull(index) ?: 0
                        row.addView(textView, LinearLayout.LayoutParams(width, rowHeight))
                    }
                    legendContainer.addView(row)
                }
            }
        }
    }
}
