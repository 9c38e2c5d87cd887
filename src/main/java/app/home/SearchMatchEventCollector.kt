/*
 * Handles the match search flow for SearchActivity one Event at a time. An error clears the
 * loading row, shows the error and logs a no-results analytics event. A false loading event only
 * clears the loading row. A success decodes the JSON result, fills or extends the match adapter,
 * updates loadingMatch and logs the elapsed search time. Other event types are ignored.
 */
package app.home

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.SearchMatchResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.SearchActivity
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration
import java.time.Instant

class SearchMatchEventCollector(private val searchActivity: SearchActivity):FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val activity = searchActivity
        when (value) {
            is Event.ErrorEvent -> {
                activity.clearItemLoading(3)
                Log.i("sports", "error:" + value.error)
                activity.handleErrorMessage(
                    retry = null,
                    errorCode = value.error
                )


                // The analytics event carries the activity's current query as search_content.
                var bundle = Bundle()
                bundle.putString("search_content",activity.query)
                FirebaseAnalytics.getInstance(activity).logEvent("search_no_results",bundle)

            }
            is Event.LoadingEvent -> {
                Log.i("sports", "error:" + value.bool)
                if (value.bool == false) {
                    activity.clearItemLoading(3)
                }
            }
            is Event.SuccessEvent -> {
                activity.clearItemLoading(3)

                var gson = Gson()
                val resultSearchMatch =
                    gson.fromJson(value.result, SearchMatchResponse.Result::class.java)
                // A missing list is logged as no results; the let below is then skipped, so the
                // adapter and loadingMatch keep their old values.
                if(resultSearchMatch.list == null){
                    var bundle = Bundle()
                    bundle.putString("search_content",activity.query)
                    FirebaseAnalytics.getInstance(activity).logEvent("search_no_results",bundle)
                }
                resultSearchMatch.list?.let {

                    // Each page is sorted on its own first, then copied into an ArrayList so it
                    // can become the adapter's mutable list.
                    var data = ArrayList(it.sortedWith(
                        SearchMatchComparator(activity, 1)
                    ))
                    // Later pages are appended and the whole list is re-sorted with the other
                    // comparator mode, so order holds across pages; page 1 replaces the list
                    // outright.
                    if (resultSearchMatch.currentPage != 1) {
                        activity.searchMatchAdapter.items.addAll(data)
                        if(activity.searchMatchAdapter.items.size>1) {
                            activity.searchMatchAdapter.items.sortWith(
                                SearchMatchComparator(activity, 0)
                            )
                        }
                    } else {
                        activity.searchMatchAdapter.items = data
                    }
                    activity.searchMatchAdapter.notifyDataSetChanged()
                    // Stays true while totalPage is unknown or differs from matchPage; for
                    // example, totalPage 3 with matchPage 3 gives false, and with matchPage 2 it
                    // stays true.
                    activity.loadingMatch =
                        resultSearchMatch.totalPage == null || resultSearchMatch.totalPage != activity.matchPage
                    // Time from the activity's dateTimeNow to now, sent in milliseconds as
                    // search_time.
                    var result = Duration.between(
                        activity.dateTimeNow, Instant.now()
                    )
                    FirebaseAnalytics.getInstance(searchActivity).logEvent(
                        "click_search_result",
                        sportBundle(currentSportType).apply {
                            putString(
                                "search_time", "${result.toMillis()}"
                            )
                        })


                }

                Log.i("sports", "success:" + value.result)
            }
            else -> {
            }
        }
    }
}
