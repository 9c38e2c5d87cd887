/*
 * Each time the recommend list stops scrolling, logs the last fully visible position next to the
 * size of the fragment's match list. Nothing else changes.
 */
package app.home

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.ui.home.RecommendFragment

class RecommendScrollListener(
    private val fragment: RecommendFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Requires a LinearLayoutManager. The position is -1 when no item is fully visible.
            val lastItem =
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            val matches = fragment.matchInfo.matchVOList
            Log.i("rcMatches", "$lastItem ${matches?.size}")
        }
    }
}
