/*
 * Sets item offsets for a RecyclerView whose adapter is a ConcatAdapter, choosing them by which
 * wrapped adapter owns each child. Product cards get two-column grid insets, and header and
 * load-state rows only get a zero bottom.
 */
package redeem

import android.graphics.Rect
import android.view.View
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

class RedeemItemDecoration(
    private val spacing: Int,
    private val firstRowTop: Int,
    private val otherRowTop: Int,
    private val sideInset: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A value of -1 means the view has no adapter position, for example while it is being
        // removed, so no offsets are set.
        if (position == -1) return

        // This assumes parent.adapter is a ConcatAdapter; any other adapter throws here. localPos
        // counts within the wrapped adapter, so the header row does not shift the product columns.
        val (adapter, localPos) = (parent.adapter as ConcatAdapter).getWrappedAdapterAndPosition(
            position
        )
        when (adapter) {
            is RedeemHeaderAdapter -> {
                outRect.bottom = 0
            }

            is RedeemProductAdapter -> {
                val column = localPos % 2
                outRect.top = if (localPos in 0..1) firstRowTop else otherRowTop
                // With spacing 11, gap is 5. A left card gets a right offset of 5 and a right card
                // a left offset of 6, so the pair stays 11 apart, and the outer edges take
                // sideInset.
                val gap = spacing / 2
                outRect.left = if (column == 0) sideInset else spacing - gap
                outRect.right = if (column == 0) gap else sideInset
            }

            is RedeemLoadStateAdapter -> {
                outRect.bottom = 0
            }
        }
    }
}
