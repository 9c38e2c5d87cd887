/*
 * Scrolls the widget's match list to the first match of a result, and does nothing for a null or
 * empty list or a missing adapter. Matches are compared with ==, so each equal index triggers a
 * scroll.
 */
package app.home3

import app.collect.LeagueClickListener
import app.collect.RecommendAdapter
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.widget.HomeRecommendWidget

internal class RecommendCallback(
    private val widget: HomeRecommendWidget,
) : LeagueClickListener {

    override fun onResult(result: RecommendMatchResponse.Result, position: Int) {
        if (result.matchVOList.isNullOrEmpty()) return
        val targetMatch = result.matchVOList.first()
        val adapter = widget.matchList?.adapter as RecommendAdapter? ?: return
        adapter.matches?.forEachIndexed { idx, match ->
            if (match == targetMatch) {
                widget.matchList?.smoothScrollToPosition(idx)
            }
        }
    }
}
