/*
 * Binds one expert profile header row and keeps its grid of recent results arranged to the grid's
 * current width. The init block registers a ViewLayoutListener that calls refreshGridLayout
 * whenever the grid's width changes. refreshGridLayout derives a column count from that width,
 * clears each cell's fixed position when the count changes, and then sets the gaps between cells.
 * PlanListView fills the grid during bind and stores the Glide manager in requestManager, which it
 * clears on recycle.
 */
package app.welberen

import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemExpertProfileHeaderBinding

class ExpertHeaderHolder(
    val binding: ItemExpertProfileHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by PlanListView on each bind and nulled in onViewRecycled, so it is only non-null while
     * the row shows an avatar load.
     */
    var requestManager: RequestManager? = null

    init {
        // The listener reacts only to width changes, because the column count depends on width
        // alone.
        binding.gridResults.addOnLayoutChangeListener(ViewLayoutListener(this, KIND_EXPERT_RESULTS))
    }

    // Fits the column count to the grid width and drops the trailing gaps on the last column and row.
    fun refreshGridLayout() {
        val grid = binding.gridResults
        // Before the first layout the width is 0, so there is nothing to measure yet; the listener
        // or doOnNextLayout calls this again later.
        if (grid.width == 0 || grid.childCount == 0) return
        val cellSize = grid.resources.getDimensionPixelSize(R.dimen.expert_result_cell_stride)
        val spacing = grid.resources.getDimensionPixelSize(R.dimen.expert_result_gap)
        // Adding one spacing counts the missing gap after the last column; for example width 340,
        // spacing 8 and stride 58 give 348 / 58 = 6 columns, and the floor of 1 keeps the % and /
        // below from dividing by zero.
        val columns = ((grid.width + spacing) / cellSize).coerceAtLeast(1)
        if (grid.columnCount != columns) {
            for (viewIndex in 0 until grid.childCount) {
                val view = grid.getChildAt(viewIndex)
                val params = view.layoutParams as GridLayout.LayoutParams
                // Clearing each cell's row and column lets GridLayout place it afresh under the
                // new count, instead of at a position worked out for the old one.
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED)
                view.layoutParams = params
            }
            grid.columnCount = columns
        }

        for (viewIndex in 0 until grid.childCount) {
            val view = grid.getChildAt(viewIndex)
            val params = view.layoutParams as GridLayout.LayoutParams
            // With 6 columns, cells 5, 11, 17 and so on end a row and get no end margin.
            val rightMargin = if ((viewIndex + 1) % columns == 0) 0 else spacing
            // With 14 cells and 6 columns the last row is 13 / 6 = 2, so cells 12 and 13 get no
            // bottom gap.
            val bottomGap = if (viewIndex / columns == (grid.childCount - 1) / columns) 0 else spacing
            // Setting layoutParams asks for another layout, so it is skipped when the margins
            // already match; this keeps each layout pass from starting a new one.
            if (params.marginEnd != rightMargin || params.bottomMargin != bottomGap) {
                params.marginEnd = rightMargin
                params.bottomMargin = bottomGap
                view.layoutParams = params
            }
        }
    }

}
