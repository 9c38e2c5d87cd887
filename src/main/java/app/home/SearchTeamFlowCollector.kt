/*
 * Turns team search events into screen updates, in the same way as the league collector but for
 * the team list and adapter. An error or the end of loading clears the team list's loading state.
 * A success parses the JSON with Gson, then replaces or extends the adapter's data and updates the
 * team paging flag. Firebase Analytics logs a no-results event on errors or a null list, and
 * otherwise a result event with the elapsed search time.
 */
package app.home

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.SearchActivity
import app.network.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import java.time.Duration
import java.time.Instant

class SearchTeamFlowCollector(private val activity: SearchActivity) : FlowCollector<@JvmSuppressWildcards Event?> {
    override suspend fun emit(value: Event?) {
        when (value) {
            is Event.ErrorEvent -> {
                // Index 2 selects the team list in clearItemLoading.
                SearchActivity.clearItemLoading(activity, 2)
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
                // A LoadingEvent whose bool is true changes nothing; only false clears the loading
                // state.
                if (!value.bool) {
                    SearchActivity.clearItemLoading(activity, 2)
                }
            }
            is Event.SuccessEvent -> {
                SearchActivity.clearItemLoading(activity, 2)
                val responseList = Gson().fromJson(value.result, SearchTeamResponse.Result::class.java)
                // Only a null list is logged as no results; an empty list goes on to the adapter.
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
                        // A page number of 1 marks a fresh search, so the adapter list is swapped
                        // out; any other page, or none at all, appends to the current list.
                        if (responseList.currentPage == 1) {
                            activity.searchTeamAdapter.data = resultList
                        } else {
                            activity.searchTeamAdapter.data.addAll(resultList)
                        }
                    } else {
                        activity.searchTeamAdapter.data.addAll(resultList)
                    }
                    activity.searchTeamAdapter.notifyDataSetChanged()
                    // With totalPage 5 and teamPage 4 the flag becomes true; once teamPage reaches
                    // 5 it becomes false.
                    activity.loadingTeam = responseList.totalPage != activity.teamPage
                    // Measured from the activity's dateTimeNow stamp and logged in milliseconds
                    // under search_time.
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
