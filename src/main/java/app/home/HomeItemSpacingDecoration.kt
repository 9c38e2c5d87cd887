/*
 * Gives home list rows vertical spacing by looking up the row at each adapter position in items,
 * so items must match the adapter's positions. The first two positions and the listed content
 * types get no top gap, while all other rows get spacing above them.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collect.FollowPlansItem
import app.collect.HeaderItem
import app.collect.LoadMoreItem
import app.collect.LoadingItem
import app.collect.MatchItem
import app.collect.MiddleEmptyItem
import app.collect.MiddleFirstMatchItem
import app.collect.RecommendItem
import app.collect.RollItem
import com.tt.tosport.ui.home.adapter.HomeItem

class HomeItemSpacingDecoration(
    val spacing: Int,
    val items: ArrayList<HomeItem>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Views with no adapter position, for example during removal, keep whatever offsets they
        // already have.
        if (pos == RecyclerView.NO_POSITION) return
        // A position past the end of items gets no offsets set.
        val item = items.getOrNull(pos) ?: return

        // A plans row with no plans gets all four offsets set to zero.
        if (item is FollowPlansItem && item.state.plans.isEmpty()) {
            outRect.setEmpty()
            return
        }

        when {
            // The first two rows never get a top gap. A header at either of them gets spacing
            // below it instead.
            pos == 0 || pos == 1 -> {
                outRect.top = 0
                if (item is HeaderItem) {
                    outRect.bottom = spacing
                }
            }

            // These row types sit flush with the row above. Any other type gets spacing on top.
            item is RecommendItem || item is RollItem ||
            item is MiddleFirstMatchItem || item is MatchItem ||
            item is MiddleEmptyItem || item is LoadingItem || item is LoadMoreItem -> {
                outRect.top = 0
            }

            else -> {
                outRect.top = spacing
            }
        }
    }
}
