/*
 * Handles the player search flow for SearchActivity in the same shape as the match collector, but
 * without sorting. Errors and false loading events clear the loading row. A success decodes the
 * JSON result into the player adapter, updates loadingPlayer and logs the elapsed search time to
 * analytics.
 */
package app.home

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.SearchPlayerResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.SearchActivity
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration
import java.time.Instant

class SearchPlayerEventCollector(private val searchActivity: SearchActivity) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val activity = searchActivity
        when (value) {
            is Event.ErrorEvent -> {
                activity.clearItemLoading(4)
                activity.handleErrorMessage(
                    retry = null,
                    errorCode = value.error
                )
                // The current query is logged under search_no_results.
                var bundle = Bundle()
                bundle.putString("search_content",activity.query)
                FirebaseAnalytics.getInstance(activity).logEvent("search_no_results",bundle)


            }
            is Event.LoadingEvent -> {
                Log.i("sports", "error:" + value.bool)
                if (value.bool == false) {
                    activity.clearItemLoading(4)
                }
            }
            is Event.SuccessEvent -> {

                activity.clearItemLoading(4)
                var gson = Gson()
                val resultSearchPlayer =
                    gson.fromJson(value.result, SearchPlayerResponse.Result::class.java)
                // A null list logs no results and skips the update below, so loadingPlayer keeps
                // its previous value.
                if(resultSearchPlayer.list == null){
                    var bundle = Bundle()
                    bundle.putString("search_content",activity.query)
                    FirebaseAnalytics.getInstance(activity).logEvent("search_no_results",bundle)
                }

                resultSearchPlayer.list?.let {
                    // Later pages are appended in response order; page 1 replaces the list, so a
                    // new query's results are not mixed with older ones.
                    if (resultSearchPlayer.currentPage != 1) {
                        activity.searchPlayerAdapter.items.addAll(it)
                    } else {
                        activity.searchPlayerAdapter.items = it
                    }
                    activity.searchPlayerAdapter.notifyDataSetChanged()
                    // True while more pages may exist, meaning totalPage is missing or not equal
                    // to playerPage; for example, totalPage 2 with playerPage 1 keeps loading
                    // enabled.
                    activity.loadingPlayer =
                        resultSearchPlayer.totalPage == null || resultSearchPlayer.totalPage != activity.playerPage
                    // Time since dateTimeNow, logged in milliseconds as search_time alongside the
                    // sport bundle.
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
