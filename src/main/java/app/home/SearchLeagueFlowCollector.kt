/*
 * Turns league search events into screen updates. An error or the end of loading clears the league
 * list's loading state. A success parses the JSON into a result whose list feeds the league
 * adapter. Firebase Analytics logs a no-results event on errors or a null list, and otherwise a
 * result event with the elapsed search time.
 */
package app.home

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.SearchLeagueResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.SearchActivity
import app.network.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration
import java.time.Instant

class SearchLeagueFlowCollector(private val activity: SearchActivity) : FlowCollector<@JvmSuppressWildcards Event?> {
    override suspend fun emit(value: Event?) {
        when (value) {
            is Event.ErrorEvent -> {
                // Index 1 selects the league list; the team collector passes 2.
                SearchActivity.clearItemLoading(activity, 1)
                Log.i("sports", "error:" + value.error)
                activity.handleErrorMessage(null, value.error)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                bundle.putString("search_content", activity.query)
                firebaseAnalytics.logEvent(
                    "search_no_results", bundle
                )
            }
            is Event.LoadingEvent -> {
                Log.i("sports", "error:" + value.bool)
                // Only an end-of-loading event clears the loading state; a start event leaves it
                // alone.
                if (!value.bool) {
                    SearchActivity.clearItemLoading(activity, 1)
                }
            }
            is Event.SuccessEvent -> {
                SearchActivity.clearItemLoading(activity, 1)
                val responseList = Gson().fromJson(value.result, SearchLeagueResponse.Result::class.java)
                // An empty list that is present still counts as a result, so only a null list is
                // logged as no results.
                if (responseList.list == null) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    bundle.putString("search_content", activity.query)
                    firebaseAnalytics.logEvent(
                        "search_no_results", bundle
                    )
                }
                responseList.list?.let { resultList ->
                    if (responseList.currentPage != null) {
                        if (responseList.currentPage == 1) {
                            activity.searchLeagueAdapter.data = resultList
                        } else {
                            activity.searchLeagueAdapter.data.addAll(resultList)
                        }
                    } else {
                        activity.searchLeagueAdapter.data.addAll(resultList)
                    }
                    activity.searchLeagueAdapter.notifyDataSetChanged()
                    // With totalPage 3 and leaguePage 2 the flag becomes true; with leaguePage 3
                    // it becomes false.
                    activity.loadingLeague = responseList.totalPage != activity.leaguePage
                    // Time since the activity's dateTimeNow stamp, sent as a millisecond string.
                    val endTime = Duration.between(activity.dateTimeNow, Instant.now())
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = AppConfig.setSportParams(AppConfig.currentSportType)
                    bundle.putString("search_time", endTime.toMillis().toString())
                    firebaseAnalytics.logEvent(
                        "click_search_result", bundle
                    )
                }
                Log.i("sports", "success:" + value.result)
            }
        }
    }
}
