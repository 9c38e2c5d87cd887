/*
 * Runs on a view's queue to rebuild one of the two legend areas of a BallDataFragment, chosen by
 * variant. Variant 0 clears llLegend and inflates one clickable header cell per LegendItem. It
 * sizes each cell from the scroll view's measured width, then passes the list of cell widths to a
 * ResponseCaptureState built with 0. Any other variant clears legendContainer and adds one
 * horizontal row of centred text cells per list of strings, sized from fragment.itemWidths.
 */
package app.basketball.match

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.util.DensityUtils

class LegendBuilderTask(
    val fragment: BallDataFragment,
    val items: ArrayList<*>,
    val variant: Int,
) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val binding = fragment._binding
                val legendContainer = binding.llLegend
                val onItemWidthReady = ResponseCaptureState(fragment, 0)
                val onItemSelected = ResponseCaptureState(fragment, 1)
                // Clearing first keeps a repeated run from stacking a second header row.
                legendContainer.removeAllViews()
                val underlineH = DensityUtils.dpToPx(fragment.context, 1f)
                val selectedSideMargin = DensityUtils.dpToPx(fragment.context, 5f)
                val lastSideMargin = DensityUtils.dpToPx(fragment.context, 10f)
                // Six columns share the visible width, so a 720px scroll view gives 120px per
                // column. A view not yet measured gives 0.
                val width = binding.scView.measuredWidth / 6
                val context = legendContainer.context
                val heightPx = DensityUtils.dpToPx(context, 25f)
                val mainLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                legendContainer.addView(mainLayout)
                val itemWidthList = ArrayList<Int>()
                items.forEachIndexed { index, item ->
                    val key = item as LegendItem
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_data_head_legend, mainLayout, false)
                    val titleView: TextView = itemView.findViewById(R.id.tvKey)
                    val underline: View = itemView.findViewById(R.id.underline)
                    titleView.text = key.key
                    underline.visibility = if (key.isSelected) View.VISIBLE else View.INVISIBLE
                    itemView.setOnClickListener(
                        ClickActionListener(items, mainLayout, onItemSelected, key, 0)
                    )
                    // First, leading, middle and trailing columns get different widths
                    val itemWidth = when {
                        index == 0 -> width + selectedSideMargin
                        // This test comes before the trailing case. In a list of 8 items, indices
                        // 1 to 5 get width minus 1dp and only 6 and 7 get the trailing width. At
                        // 3px per dp and width 120, that is 135, then 117, then 150.
                        index <= 5 -> width - underlineH
                        index < items.size - 5 -> width
                        else -> width + lastSideMargin
                    }
                    itemWidthList.add(itemWidth)
                    val layoutParams = LinearLayout.LayoutParams(itemWidth, heightPx)
                    mainLayout.addView(itemView, layoutParams)
                }
                // This is called once after every cell is added, so the width list follows item
                // order.
                onItemWidthReady.invoke(itemWidthList)
            }
            else -> {
                val binding = fragment._binding
                val legendContainer = binding.legendContainer
                // Each row's cells reuse these widths by column position.
                val cellWidths = fragment.itemWidths
                legendContainer.removeAllViews()
                val context = legendContainer.context
                // 41dp is converted to pixels for every data row.
                val cellHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 41f, context?.resources?.displayMetrics
                ).toInt()
                items.forEach { row ->
                    val stringList = row as List<String>
                    val mainLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                    }
                    stringList.forEachIndexed { index, content ->
                        val dataCell = TextView(context).apply {
                            text = content
                            gravity = Gravity.CENTER
                            textSize = 12f
                            setTextColor(context.getColor(R.color.white_70))
                        }
                        // A column beyond the width list gets width 0, so its text takes no space.
                        val cellWidth = cellWidths.getOrNull(index) ?: 0
                        val cellParams = LinearLayout.LayoutParams(cellWidth, cellHeight)
                        mainLayout.addView(dataCell, cellParams)
                    }
                    legendContainer.addView(mainLayout)
                }
            }
        }
    }
}
