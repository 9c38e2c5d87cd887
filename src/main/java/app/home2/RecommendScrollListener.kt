/*
 * Keeps the league strip in step with the match carousel. On every scroll-state change it finds
 * the snapped centre match and looks up which league contains it. When that league changes, it
 * selects the league and scrolls the strip.
 */
package app.home2

import androidx.recyclerview.widget.RecyclerView
import app.collect.RecommendAdapter

class RecommendScrollListener(private val holder: RecommendViewHolder) : RecyclerView.OnScrollListener() {
    private var lastLeagueIndex = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // This runs on every state change, not just idle, so selection can update while the
        // carousel is still moving.
        val centerView = holder.snapHelper.findSnapView(holder.layoutManager) ?: return
        val currentPos = holder.layoutManager.getPosition(centerView)
        if (currentPos == RecyclerView.NO_POSITION) return

        val adapter = holder.binding.rcMatches.adapter as? RecommendAdapter ?: return
        val centerMatch = adapter.items.getOrNull(currentPos) ?: return

        var leagueIndex = -1
        // There is no break, so if several leagues list the same match, the last one wins.
        holder.recommendData?.items?.forEachIndexed { index, result ->
            val matchVOList = result.matchVOList
            if (!matchVOList.isNullOrEmpty() && matchVOList.any { it.matchId == centerMatch.matchId }) {
                leagueIndex = index
            }
        }

        // lastLeagueIndex stops repeated state changes on the same league from reselecting and
        // rescrolling it.
        if (leagueIndex != -1 && leagueIndex != lastLeagueIndex) {
            lastLeagueIndex = leagueIndex
            holder.selectedPosition = leagueIndex
            holder.recommendData?.selectItem(leagueIndex)

            holder.recommendData?.items?.let { list ->
                val targetIndex = when {
                    // With 10 leagues, index 2 targets 5 and index 8 targets 5; with 4 leagues,
                    // index 1 fails both tests and targets 1.
                    leagueIndex + 3 < list.size -> leagueIndex + 3
                    leagueIndex - 3 >= 0 -> leagueIndex - 3
                    else -> leagueIndex
                }
                holder.binding.rvLeagues.smoothScrollToPosition(targetIndex)
            }
        }
    }
}
