/*
 * When a league is clicked, records its position and smooth-scrolls the recommended-match list to
 * that league's first match.
 */
package app.home2

import app.collect.LeagueClickListener
import app.collect.RecommendAdapter
import com.tt.tosport.response.RecommendMatchResponse

class RecommendMatchScroller(private val holder: RecommendViewHolder) : LeagueClickListener {

    override fun onLeagueClick(r: RecommendMatchResponse.Result, position: Int) {
        holder.selectedPosition = position
        // A league with no matches, or a null list, leaves only the position update.
        val matchId = r.matchVOList?.firstOrNull()?.matchId ?: return

        (holder.binding.rcMatches.adapter as? RecommendAdapter)?.let { adapter ->
            adapter.items.forEachIndexed { index, item ->
                if (item.matchId == matchId) {
                    // The loop does not stop at the first hit, so a duplicated match id issues one
                    // scroll call per copy.
                    holder.binding.rcMatches.smoothScrollToPosition(index)
                }
            }
        }
    }
}
