/*
 * Gives each cell its share of the column gap by its column, and adds the row gap above every cell
 * past the first spans positions.
 */
package redeem

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps between the cells of a grid: [horizontal] between columns, [vertical] between rows. */
class GridSpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spans
        // The left and right shares of each cell add up to the same total, so all cells keep one
        // width: with 3 spans and 30px, the columns get 0/20, 10/10 and 20/0, and each gap between
        // columns is 30.
        outRect.left = column * horizontal / spans
        outRect.right = horizontal - (column + 1) * horizontal / spans
        if (position >= spans) outRect.top = vertical
    }
}
