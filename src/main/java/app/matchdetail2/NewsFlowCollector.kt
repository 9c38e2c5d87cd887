/*
 * Turns news list events into NewsFragment state and views. A success event parses one page of
 * records, appends it to the fragment's list, advances the page counter and redraws. Both success
 * and error events hide the loading indicator and clear isLoading. The fragment's page, hasMore,
 * isLoading and animateProgress fields are written here.
 */
package app.matchdetail2

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.matchdetail.NewsFragment
import kotlinx.coroutines.flow.FlowCollector
import views.setProgressVisible

/** Applies news list events to [fragment]: loading indicator, paged list and errors. */
class NewsFlowCollector(val fragment: NewsFragment) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        if (value is Event.LoadingEvent) {
            // A false loading event does nothing here. The indicator is hidden only on success or
            // error.
            if (value.bool) {
                val progressInitialLoading = fragment.binding!!.progressInitialLoading
                progressInitialLoading.setProgressVisible(true, fragment.animateProgress)
            }
        } else if (value is Event.SuccessEvent) {
            val records = Gson()
                .fromJson(value.result, MatchDetail.NewsListResponse::class.java)
                .records
            val news = fragment.newsList
            // page still holds the number of the page just loaded, so page 1 replaces the list and
            // later pages append. For example, loading page 1 clears the list and sets page to 2,
            // and the next success appends to it.
            if (fragment.page == 1) {
                news.clear()
            }
            news.addAll(records)
            // A full page of 10 records means more may follow.
            fragment.hasMore = records.size >= 10
            fragment.page++
            fragment.binding!!.noData.visibility = if (news.isEmpty()) View.VISIBLE else View.GONE
            fragment.binding!!.recyclerView.visibility = if (!news.isEmpty()) View.VISIBLE else View.GONE
            val adapter = fragment.historyAdapter
            adapter.records = news
            // No changed ranges are tracked, so the adapter redraws every row.
            adapter.notifyDataSetChanged()
            // animateProgress becomes true once any result arrives, so this hide and every later
            // indicator change animates. Only the first show uses the fragment's starting value.
            fragment.animateProgress = true
            val progressInitialLoading = fragment.binding!!.progressInitialLoading
            progressInitialLoading.setProgressVisible(false, fragment.animateProgress)
            // Clearing isLoading on both success and error lets the next page or refresh request
            // go ahead.
            fragment.isLoading = false
        } else if (value is Event.ErrorEvent) {
            fragment.animateProgress = true
            val progressInitialLoading = fragment.binding!!.progressInitialLoading
            progressInitialLoading.setProgressVisible(false, fragment.animateProgress)
            fragment.isLoading = false
            // The safe cast gives null when the fragment is detached or its host is not a
            // BaseActivity. In that case the error is dropped, but the indicator is still hidden.
            val activity = fragment.activity as? BaseActivity
            if (activity != null) {
                val error = value.error
                activity.handleErrorMessage(fragment.requireContext(), error)
            }
        }
    }
}
