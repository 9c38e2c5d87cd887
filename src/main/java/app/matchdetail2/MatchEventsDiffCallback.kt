/*
 * Gives DiffUtil a comparison between the fragment's current eventItems as the old list and
 * newEvents as the new list. Items are the same when their ids match. Contents are the same when
 * buildListKey gives equal keys for single-item lists. The old list is read live, so eventItems
 * must not change until the diff is done.
 */
package app.matchdetail2

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.response.MatchEvents
import com.tt.tosport.ui.matchdetail.MatchStatusFragment

class MatchEventsDiffCallback(
    private val matchStatusFragment: MatchStatusFragment,
    private val newEvents: ArrayList<MatchEvents.Events>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return matchStatusFragment.eventItems.size
    }

    override fun getNewListSize(): Int {
        return newEvents.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return matchStatusFragment.eventItems[oldItemPosition].id == newEvents[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Each event is wrapped in a one-item list so the fragment's list key builder can act as a
        // per-item content key.
        return matchStatusFragment.buildListKey(arrayListOf(matchStatusFragment.eventItems[oldItemPosition])) ==
            matchStatusFragment.buildListKey(arrayListOf(newEvents[newItemPosition]))
    }
}
