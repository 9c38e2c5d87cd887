/*
 * Rebuilds a legend area on the statistics fragment when run, chosen by mode. In legend mode it
 * inflates one cell per LegendItem into a single horizontal row and sizes each cell from the
 * scroll view's width. It wires each cell's clicks to a LegendClickListener and hands the
 * collected widths to a StatisticsLegendHandler. In table mode it lays out rows of plain text
 * cells whose widths come from the fragment's legendWidths. It touches views, so it must run on
 * the UI thread, and it must run after scView has been measured, because the cell widths read
 * scView's measuredWidth.
 */
package app.ui.selection

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import parcel.ComparisonHelper

class LegendRenderer(
    private val fragment: BBPlayerStatisticsFragment,
    private val items: ArrayList<*>,
    val mode: Int // 0 = LegendList, 1 = List<List<String>>
) : Runnable {

    companion object {
        const val MODE_LEGEND = 0
        const val MODE_TABLE = 1
    }

    override fun run() {
        when (mode) {
            MODE_LEGEND -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as ArrayList<LegendItem>
                val binding = fragment._binding.llLegend
                val widthsHandler = StatisticsLegendHandler(fragment, 0)
                val handler = StatisticsLegendHandler(fragment, 1)

                // Clears earlier cells so that repeated runs don't stack extra rows.
                binding.removeAllViews()

                val oneDp = ComparisonHelper.dpToPx(fragment.context, 1f)
                val fiveDp = ComparisonHelper.dpToPx(fragment.context, 5f)
                val tenDp = ComparisonHelper.dpToPx(fragment.context, 10f)
                // Divides the scroll view's measured width into sixths. Before layout this reads
                // 0, so the cells get only the dp adjustments.
                val baseWidth = fragment._binding.scView.measuredWidth / 6
                val ctx = binding.context

                val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
                binding.addView(row)

                val itemHeight = ComparisonHelper.dpToPx(ctx, 25f)
                val dList = ArrayList<Int>()

                for ((index, item) in list.withIndex()) {
                    val itemView = LayoutInflater.from(ctx)
                        .inflate(R.layout.item_data_head_legend, row, false)

                    val tv = itemView.findViewById<TextView>(R.id.tvKey)
                    val line = itemView.findViewById<View>(R.id.underline)
                    tv.text = item.key
                    line.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

                    val onClick = LegendClickListener(
                        fragment = fragment,
                        items = list,
                        layout = row,
                        callback = handler,
                        item = item,
                        mode = 0
                    )
                    itemView.setOnClickListener(onClick)

                    // With 14 items and baseWidth 100, index 0 gets 100+5dp, indexes 1–5 get
                    // 100−1dp, indexes 6–8 get 100 and indexes 9–13 get 100+10dp. With 11 or fewer
                    // items the range 6 until size−5 is empty, so every index from 6 on takes the
                    // +10dp width.
                    val w = when (index) {
                        0 -> baseWidth + fiveDp
                        in 1..5 -> baseWidth - oneDp
                        in 6 until list.size - 5 -> baseWidth
                        else -> baseWidth + tenDp
                    }
                    dList.add(w)
                    row.addView(itemView, LinearLayout.LayoutParams(w, itemHeight))
                }

                // Passes the per-cell widths, in item order, to the handler built with mode 0.
                widthsHandler.invoke(dList)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = items as List<List<String>>
                val container = fragment._binding.legendContainer
                val widths = fragment.legendWidths

                container.removeAllViews()
                val ctx = container.context
                // Every table row is 41dp tall, converted to pixels once before the loop.
                val dp41 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 41f, ctx?.resources?.displayMetrics
                ).toInt()

                for (rowData in data) {
                    val rowLayout = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }

                    for ((index, value) in rowData.withIndex()) {
                        val tv = TextView(ctx).apply {
                            text = value
                            gravity = Gravity.CENTER
                            textSize = 12f
                            setTextColor(ctx.getColor(R.color.white_70))
                        }
                        // A column beyond legendWidths gets width 0, so its text takes no space
                        // and is not shown.
                        val w = widths.getOrElse(index) { 0 }
                        rowLayout.addView(tv, LinearLayout.LayoutParams(w, dp41))
                    }

                    container.addView(rowLayout)
                }
            }
        }
    }
}
