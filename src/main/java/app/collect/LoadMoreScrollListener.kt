/*
 * Requests another page for one search result list once scrolling stops near its end. The mode
 * picks which of the owner's adapters to measure and which page code to pass to loadNextPage.
 * Nothing is requested while the list is still moving, or when the owner has no listener.
 */
package app.collect

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val owner: SearchSectionAdapter,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                // Fetch the next page of leagues when nearing the end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast assumes each search list uses a LinearLayoutManager, which
                    // SearchSectionAdapter sets on bind.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // Yields -1 when no item is fully visible, so the gap becomes size + 1 and
                    // still triggers for lists of two items or fewer.
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    // With 20 items, loading starts once item 17 is fully visible (20 - 17 = 3);
                    // at item 16 the gap is 4 and nothing happens.
                    if (owner.leagueAdapter.items.size - lastVisible <= 3) {
                        owner.listener?.loadNextPage(1)
                    }
                }
            }

            1 -> {
                // Fetch the next page of matches when nearing the end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    if (owner.matchAdapter.items.size - lastVisible <= 3) {
                        owner.listener?.loadNextPage(3)
                    }
                }
            }

            2 -> {
                // Fetch the next page of players when nearing the end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    // Players use a tighter threshold of 2: with 20 items, item 18 must be fully
                    // visible before the next page is asked for.
                    if (owner.playerAdapter.items.size - lastVisible <= 2) {
                        owner.listener?.loadNextPage(4)
                    }
                }
            }

            else -> {
                // Fetch the next page of teams when nearing the end
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    if (owner.teamAdapter.items.size - lastVisible <= 3) {
                        owner.listener?.loadNextPage(2)
                    }
                }
            }
        }
    }
}
