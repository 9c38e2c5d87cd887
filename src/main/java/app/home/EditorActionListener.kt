/*
 * Handles the keyboard action key for five screens, and kind picks what target is cast to: 0
 * SearchActivity, 1 CustomerServiceChatActivity, 2 AIChatFragment, 3 GroupChatFragment, and any
 * other value RegionDialogFragment. Each branch acts only on its expected IME action, search or
 * send, and returns true to consume it. Otherwise it returns false so the default handling runs. A
 * target that does not match its kind fails the cast with ClassCastException.
 */
package app.home

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.profile.redeem.RegionDialogFragment
import app.network.ReviewStore
import java.time.Instant

class EditorActionListener(
    private val target: Any,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = when (kind) {
        0 -> {
            val activity = target as SearchActivity
            // A search action always returns true, even for empty text, where the only effect is
            // an error message.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics.logEvent("click_favorites_search_input", null)
                firebaseAnalytics.logEvent("click_search_button", null)
                firebaseAnalytics.logEvent("input_search_keyword", null)
                Log.i(
                    "search========>",
                    activity.binding.searchWidget.etSearch.text.toString()
                )
                val trim =
                    activity.binding.searchWidget.etSearch.text.toString()
                // query is assigned before the empty check, so it changes even when the search is
                // rejected.
                activity.query =
                    activity.binding.searchWidget.etSearch.text.toString()
                if (trim.isEmpty()) {
                    activity.handleErrorMessage(null, "请输入搜索内容")
                } else {
                    activity.searchTime = Instant.now()
                    activity.binding.rvHistory.visibility = View.GONE
                    activity.binding.llSearchResult.visibility = View.VISIBLE
                    activity.keyword = trim
                    // All four page counters restart at 1, so each result list loads from its
                    // first page for the new keyword, before any search call starts.
                    activity.leaguePage = 1
                    activity.teamPage = 1
                    activity.matchPage = 1
                    activity.playerPage = 1
                    activity.markAllLoading()
                    activity.clearAllAdapters()
                    activity.searchLeague(trim)
                    activity.searchTeam(trim)
                    activity.searchPlayer(trim)
                    activity.searchMatch(trim)

                    if (activity.searchHistory == null) {
                        activity.searchHistory = ArrayList()
                    }
                    // A keyword already in the history is neither moved to the front nor saved
                    // again. A new one goes to index 0 of both the history list and the adapter's
                    // items, which must be an ArrayList. The whole list is then stored as JSON
                    // under search_history.
                    if (activity.searchHistory?.contains(trim) != true) {
                        activity.searchHistory?.add(0, trim)
                        (activity.searchHistoryAdapter.items as ArrayList<String>).add(0, trim)
                        activity.searchHistoryAdapter.notifyItemInserted(0)

                        val json = Gson().toJson(activity.searchHistory)
                        ReviewStore.getInstance(activity).put("search_history", json)
                    }
                }
                true
            } else {
                false
            }
        }
        1 -> {
            val activity = target as CustomerServiceChatActivity
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                activity.sendTextMessage()
                true
            } else {
                false
            }
        }
        2 -> {
            val activity = target as AIChatFragment
            // Blank input returns false and leaves the field as it is. Sent text is trimmed, so "
            // hi " becomes "hi".
            if (actionId == EditorInfo.IME_ACTION_SEND &&
                !activity.binding.txtMsg.text.toString().isBlank()
            ) {
                val trim =
                    activity.binding.txtMsg.text.toString().trim()
                activity.addMessageWithPlaceholder(trim)
                activity.startFetchingData(1, trim)
                activity.scrollToLatest(500, true)
                // The field is cleared and disabled and messageSent is set before sending. The
                // keyboard is hidden only when the fragment's host is a MatchDetailActivity.
                activity.binding.txtMsg.setText("")
                activity.binding.txtMsg.isEnabled = false
                activity.messageSent = true
                (activity.activity as? MatchDetailActivity)?.hideKeyboard(activity.binding.txtMsg)
                activity.sendMessage(trim)
                true
            } else {
                false
            }
        }
        3 -> {
            val fragment = target as GroupChatFragment
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                fragment.sendMessage()
                true
            } else {
                false
            }
        }
        else -> {
            val fragment = target as RegionDialogFragment
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null text becomes an empty query, which is passed to filterRegions unchanged.
                val query =
                    fragment.binding.etSearch.text?.toString()?.trim() ?: ""
                fragment.filterRegions(query)
                // After filtering, the soft keyboard is hidden using the search field's window
                // token.
                val inputManager = fragment.requireContext()
                    .getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    fragment.binding.etSearch.windowToken,
                    0
                )
            true
            } else {
            false
            }
        }
    }
}
