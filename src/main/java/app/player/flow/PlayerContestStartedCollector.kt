/*
 * Keeps the match list in step with the view model's matchList events while the fragment is
 * started. On success it parses the JSON result and replaces the list. It then tells the adapter
 * which rows changed and shows a favourite message chosen by fragment.page. Finally it scrolls to
 * the first match from today on and switches between the list and the noData view. Errors end the
 * loading state and go to the hosting BaseActivity.
 */
package app.player.flow

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import parcel.ComparisonHelper
import com.facebook.internal.b_2
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.Bookmark
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.player.PlayerContestFragment
import com.tt.tosport.ui.player.PlayerContestFragmentInitViewModelTypeClosure1x1x1x1
import java.time.LocalDate

// While the fragment is started, collects the match list and updates the list, loading indicator and empty state.
internal class PlayerContestStartedCollector(private val fragment: PlayerContestFragment) {
    suspend fun collect() {
        // With STARTED, collection stops when the fragment stops and begins again when it starts,
        // so no view updates run while it is stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel = fragment.viewModel.value
            viewModel.matchList.collect { event ->
                fun doCollect(event: Event) {
                    when (event) {
                        is Event.SuccessEvent -> {
                            // loaded is set first so that showLoading receives true as its third
                            // argument.
                            fragment.loaded = true
                            ComparisonHelper.showLoading(
                                fragment._binding.progressInitialLoading,
                                false,
                                fragment.loaded
                            )
                            val arrayListType =
                                PlayerContestFragmentInitViewModelTypeClosure1x1x1x1().type
                            // The type from PlayerContestFragmentInitViewModelTypeClosure1x1x1x1
                            // gives Gson the element type, so the list holds Bookmark.Result
                            // items.
                            val list: ArrayList<Bookmark.Result> =
                                Gson().fromJson(
                                    event.result,
                                    arrayListType
                                )
                            if (fragment.matchList.isNotEmpty()) {
                                // The old size is read before clear, which sets it to 0. With
                                // three old items, the adapter is told that positions 0 to 2 were
                                // removed.
                                val lastIndex = fragment.matchList.size
                                fragment.matchList.clear()
                                fragment.matchListingAdapter.notifyItemRangeRemoved(
                                    0,
                                    lastIndex
                                )
                            }
                            fragment.matchList.addAll(list)
                            // The whole new list is reported as inserted from 0. For example, five
                            // parsed items give count 5, and an empty result inserts nothing.
                            fragment.matchListingAdapter.notifyItemRangeInserted(
                                0,
                                fragment.matchList.size
                            )
                            fragment._binding.recyclerView.post(b_2(fragment, 10))
                            // 0 and 1 are the values that the deletion and bookmark collectors
                            // pass to loadMatches. Any other page shows no message.
                            when (fragment.page) {
                                0 -> (fragment.activity as? BaseActivity)?.handleErrorMessage(
                                    null,
                                    fragment.resources.getString(
                                        R.string.favorite_removed
                                    )
                                )
                                1 -> (fragment.activity as? BaseActivity)?.handleErrorMessage(
                                    null,
                                    fragment.resources.getString(
                                        R.string.favorite_added
                                    )
                                )
                            }
                            val nowdate = LocalDate.now()
                            // Example: if the matches are dated yesterday, tomorrow and next week,
                            // the loop stops at position 1. If every match is before today, the
                            // value stays -1 and there is no scroll.
                            var currentDatePosition = -1

                            // first match that starts today or later
                            for ((position, it) in fragment.matchList.withIndex()) {
                                if (it.matchStartTime == nowdate || it.matchStartTime.isAfter(nowdate)) {
                                    currentDatePosition = position
                                    break
                                }
                            }
                            if (currentDatePosition != -1) {
                                fragment._binding.recyclerView.scrollToPosition(
                                    currentDatePosition
                                )
                            }
                            // An empty result hides the list and shows noData, and a later
                            // non-empty result reverses this.
                            if (fragment.matchList.isEmpty()) {
                                fragment._binding.recyclerView.visibility =
                                    View.GONE
                                fragment._binding.noData.visibility =
                                    View.VISIBLE
                            } else {
                                fragment._binding.recyclerView.visibility =
                                    View.VISIBLE
                                fragment._binding.noData.visibility =
                                    View.GONE
                            }
                        }
                        is Event.ErrorEvent -> {
                            // Like success, an error marks the list loaded and calls showLoading
                            // with false before it reaches the activity.
                            fragment.loaded = true
                            ComparisonHelper.showLoading(
                                fragment._binding.progressInitialLoading,
                                false,
                                fragment.loaded
                            )
                            (fragment.activity as? BaseActivity)?.handleErrorMessage(
                                fragment.requireContext(),
                                event.error
                            )
                        }
                        is Event.LoadingEvent -> {
                            // A false loading event does nothing here. Only the success and error
                            // branches call showLoading with false.
                            if (event.bool)
                                ComparisonHelper.showLoading(
                                    fragment._binding.progressInitialLoading,
                                    true,
                                    fragment.loaded
                                )
                        }
                    }
                }
                doCollect(event)
            }

        }
    }
}
