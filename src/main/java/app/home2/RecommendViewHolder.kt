/*
 * Holds the recommended-section views together with the state that RecommendScrollListener and
 * RecommendMatchScroller read and write while the two lists sync.
 */
package app.home2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.collect.RecommendLeagueAdapter
import callback.HomeCallback
import com.tt.tosport.databinding.ItemHomeRecommendBinding

class RecommendViewHolder(val binding: ItemHomeRecommendBinding, val oddsDialogListener: HomeCallback) : DravaRenDelayedAction(binding.root) {
    /**
     * The listener queries this snap helper with layoutManager to find the centred match.
     */
    val snapHelper = LinearSnapHelper()
    /**
     * A LinearLayoutManager can be attached to only one RecyclerView, so each holder needs its own
     * instance.
     */
    val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Written by both the league click and the scroll listener, so it tracks whichever acted last.
     */
    var selectedPosition = 0

    var recommendData: RecommendLeagueAdapter? = null

    var attached: Boolean = false

    companion object {
        val factory = RecommendViewHolderFactory
    }
}
