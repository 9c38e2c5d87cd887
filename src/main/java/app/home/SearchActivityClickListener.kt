/*
 * Click handler for three SearchActivity controls, chosen by action: 0 closes the screen, 1
 * empties the search field and makes ivSearch visible, and any other value runs a search with the
 * field's text. The search path resets paging, starts four searches and adds new keywords to the
 * persisted history.
 */
package app.home

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.ui.home.SearchActivity
import app.network.ReviewStore
import java.time.Instant

class SearchActivityClickListener(
    private val activity: SearchActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.binding.searchWidget.etSearch.setText("")
                activity.binding.searchWidget.ivSearch.visibility = View.VISIBLE
            }
            else -> {
                val text = activity.binding.searchWidget.etSearch.text.toString()

                // Empty text shows an error message and starts nothing. Unlike the keyboard path,
                // it leaves query unchanged.
                if (text.isEmpty()) {
                    activity.handleErrorMessage(null, "请输入搜索内容")
                } else {
                    activity.searchTime = Instant.now()

                    activity.query = text
                    activity.binding.rvHistory.visibility = View.GONE
                    activity.binding.llSearchResult.visibility = View.VISIBLE
                    activity.keyword = text
                    activity.leaguePage = 1
                    activity.teamPage = 1
                    activity.matchPage = 1
                    activity.playerPage = 1
                    // Set each data type to loading and call API
                    activity.markAllLoading()
                    // Old results are cleared before the league, team, player and match searches
                    // start for the same text.
                    activity.clearAllAdapters()
                    activity.searchLeague(text)
                    activity.searchTeam(text)
                    activity.searchPlayer(text)
                    activity.searchMatch(text)

                    if (activity.searchHistory == null) {
                        activity.searchHistory = arrayListOf()
                    }
                    // Only a keyword not yet in the history is inserted at index 0 of the list and
                    // of the adapter, whose items must be an ArrayList. The whole list is then
                    // saved as JSON.
                    if (activity.searchHistory?.contains(text) != true) {
                        activity.searchHistory?.add(0, text)
                        (activity.searchHistoryAdapter.items as ArrayList<String>).add(0, text)
                        activity.searchHistoryAdapter.notifyItemInserted(0)

                        val json = Gson().toJson(activity.searchHistory)
                        ReviewStore.getInstance(activity).put("search_history", json)
                    }
                }
            }
        }
    }
}
