/*
 * Applies match list events to a TeamContestFragment. Loading events drive the initial-load
 * spinner and the pull-to-refresh indicator. A success replaces the fragment's matches list in
 * place and notifies the adapter. It then shows a favorite message, scrolls to the first match
 * from today on, and switches between the list and the empty view. An error ends the initial load
 * and passes the error on. The fragment's initialLoadDone flag is set by this collector and passed
 * to every spinner call.
 */
package app.teamdetail3

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.Bookmark
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import kotlinx.coroutines.flow.FlowCollector
import parcel.ComparisonHelper
import java.lang.reflect.Type
import java.time.LocalDate

class MatchListCollector(
    private val fragment: TeamContestFragment,
) : FlowCollector<Event> {
    override suspend fun emit(data: Event) {
        when (data) {
            is Event.LoadingEvent -> {
                // The spinner is shown only for loading events that carry true; a false event
                // (the last one of every load) stops the pull-to-refresh spinner.
                if (data.bool) {
                    ComparisonHelper.setProgressVisible(fragment._binding.progressInitialLoading, true, fragment.initialLoadDone)
                }
                if (!data.bool) fragment._binding.refreshLayout.isRefreshing = false
            }
            is Event.SuccessEvent -> {
                // The flag is set before the spinner call, so that call always receives true; the
                // error branch keeps the same order.
                fragment.initialLoadDone = true
                ComparisonHelper.setProgressVisible(fragment._binding.progressInitialLoading, false, fragment.initialLoadDone)

                // The TypeToken keeps the ArrayList element type, so Gson builds Bookmark.Result
                // objects.
                val listType: Type = object : TypeToken<ArrayList<Bookmark.Result>>() {}.type
                // The list is parsed in a try, so a malformed, null or empty payload yields an
                // empty list.
                val matches: ArrayList<Bookmark.Result> = try {
                    Gson().fromJson<ArrayList<Bookmark.Result>>(data.result, listType)
                } catch (e: JsonParseException) {
                    null
                } ?: ArrayList()
                // The fragment's list is changed in place, not replaced. Removal is reported with
                // the old size, then insertion with the new size. For example, 5 old and 3 new
                // matches give remove(0, 5) followed by insert(0, 3).
                val target = fragment.matches
                // An empty list is skipped, so no zero-count removal is reported.
                if (target.isNotEmpty()) {
                    val removedSize = target.size
                    target.clear()
                    fragment.matchListingAdapter.notifyItemRangeRemoved(0, removedSize)
                }
                target.addAll(matches)
                fragment.matchListingAdapter.notifyItemRangeInserted(0, target.size)

                // A favoriteAction of 0 shows the removed message and 1 shows the added message;
                // any other value shows nothing.
                when (fragment.favoriteAction) {
                    0 -> (fragment.activity as? BaseActivity)?.handleErrorMessage(null, fragment.resources.getString(R.string.favorite_removed))
                    1 -> (fragment.activity as? BaseActivity)?.handleErrorMessage(null, fragment.resources.getString(R.string.favorite_added))
                }

                // Scroll to the first match that starts today or later.
                val today = LocalDate.now()
                // A value of -1 means no match starts today or later, so no scroll happens.
                var targetPosition = -1
                for ((index, _) in target.withIndex()) {
                    val localDate = target[index].matchStartTime
                    // With today the 10th and start dates of the 8th, 9th and 12th, the loop stops
                    // at index 2.
                    if (localDate == today || localDate.isAfter(today)) {
                        targetPosition = index
                        break
                    }
                }
                if (targetPosition != -1) {
                    fragment._binding.recyclerView.scrollToPosition(targetPosition)
                }

                // An empty result, including a failed parse, hides the list and shows the no-data
                // view.
                if (target.isEmpty()) {
                    fragment._binding.recyclerView.setVisibility(View.GONE)
                    fragment._binding.noData.setVisibility(View.VISIBLE)
                } else {
                    fragment._binding.recyclerView.setVisibility(View.VISIBLE)
                    fragment._binding.noData.setVisibility(View.GONE)
                }
            }
            is Event.ErrorEvent -> {
                // An error only ends the initial load. The list and empty view stay as they were,
                // and the refresh spinner is left to the false loading event.
                fragment.initialLoadDone = true
                ComparisonHelper.setProgressVisible(fragment._binding.progressInitialLoading, false, fragment.initialLoadDone)
                (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), data.error)
            }
        }
    }
}
