/*
 * Spaces plan cards in a RecyclerView: horizontal lists get a card gap on each item's trailing
 * side, vertical lists a gap below every item.
 */
package app.welberen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class WelbeRenItemDecoration(
    private val horizontal: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(
            0,
            0,
            0,
            0,
        )
        if (horizontal) {
            // A single-item list gets no gap; otherwise every item, the last included, gets one.
            if (state.itemCount == 1) return
            val gap = view.resources.getDimensionPixelSize(
                R.dimen.follow_plan_card_gap
            )
            // The trailing side flips with layout direction: left in RTL, right in LTR.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.left = gap
            } else {
                outRect.right = gap
            }
        } else {
            outRect.bottom = view.resources.getDimensionPixelSize(
                R.dimen.follow_plan_marketplace_gap
            )
        }
    }
}
