/*
 * Runs a search screen whose tabs hold league, team, match and, for football only, player results,
 * each page holding up to 20 rows. A search call sends the tab's current page number to
 * SearchViewModel, and a collector launched in onCreate takes each reply: it advances that tab's
 * page counter, drops the tab's loading mark and appends any rows to the tab's adapter. Search
 * history is read once from ReviewStore as JSON. Follow and unfollow results from
 * LeagueTeamManagerViewModel update the bookmark state of the selected league or team.
 */
package com.tt.tosport.ui.home

import app.collect.LeagueSearchAdapter
import app.collect.MultiTypeAdapter
import app.collect.TeamResultAdapter
import app.collect.SearchSectionAdapter
import app.collect.SearchTeamAdapter
import app.collect.MatchResultAdapter
import app.home.SearchActivityClickListener
import app.home.SearchActivityRefA
import app.home.SearchActivityRefB
import app.home.SearchActivityRefC
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.home.SearchPager
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivitySearchBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.SearchLeagueResponse
import com.tt.tosport.response.SearchTeamResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import com.tt.tosport.viewmodel.SearchViewModel
import com.tt.tosport.sealed.Event
import app.network.AppConfig
import app.network.ReviewStore
import java.time.Instant
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {
    val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    val searchViewModel = SearchViewModel()
    val leagueTeamManagerViewModel = LeagueTeamManagerViewModel()
    private lateinit var searchTabAdapter: SearchSectionAdapter
    lateinit var searchLeagueAdapter: LeagueSearchAdapter
    lateinit var searchTeamAdapter: SearchTeamAdapter
    lateinit var searchMatchAdapter: MatchResultAdapter
    lateinit var searchPlayerAdapter: TeamResultAdapter
    lateinit var searchHistoryAdapter: MultiTypeAdapter
    /**
     * Each flag is set back to false by its tab's collector whenever a reply arrives.
     */
    var loadingLeague = false
    var loadingTeam = false
    var loadingMatch = false
    var loadingPlayer = false
    /**
     * Next page to request for each tab; each starts at 1 and goes up by one after every reply, so
     * after the first league reply leaguePage is 2.
     */
    var leaguePage = 1
    var teamPage = 1
    var matchPage = 1
    var playerPage = 1
    /**
     * Sent as "size" with every search request.
     */
    val pageSize = 20
    var keyword = ""
    /**
     * When a follow or unfollow succeeds, refreshFollowed updates whichever of these two is
     * non-null.
     */
    var selectedLeague: SearchLeagueResponse.LeagueVo? = null
    var selectedTeam: SearchTeamResponse.TeamVo? = null
    var query: String = ""
    /**
     * Read once when the activity is built; it decides the tab set and whether player search runs
     * at all.
     */
    val sportType: SportType = AppConfig.currentSportType
    private var hideMatchList = false
    /**
     * Stays null when Gson finds nothing stored under the history key.
     */
    var searchHistory: ArrayList<String>? = null
    var searchTime: Instant? = null

    /**
     * Maps a tab key to its title; any key other than 1 to 4 gives an empty string.
     */
    fun getTabTitle(type: Int): String {
        return when (type) {
            1 -> getString(R.string.tab_title_league)
            2 -> getString(R.string.s_score_shooter_team)
            3 -> getString(R.string.tab_title_match)
            4 -> getString(R.string.tab_title_player)
            else -> ""
        }
    }

    /**
     * Football gets keys 1 to 4 and basketball gets 1 to 3; hideMatchList drops key 3, so
     * basketball with it set gives [1, 2].
     */
    private fun getTabs(): List<Int> {
        return when (sportType) {
            SportType.FOOTBALL ->
                if (hideMatchList) listOf(1, 2, 4)
                else listOf(1, 2, 3, 4)
            SportType.BASKETBALL ->
                if (hideMatchList) listOf(1, 2)
                else listOf(1, 2, 3)
        }
    }

    /**
     * Asks for leaguePage as it stands, because the counter only moves when the reply is
     * collected; two calls made before a reply ask for the same page.
     */
    fun searchLeague(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = leaguePage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchLeague(params)
    }

    fun searchTeam(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = teamPage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchTeam(params)
    }

    fun searchMatch(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = matchPage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchMatch(params)
    }

    /**
     * Returns at once unless the sport is football, which is the only sport with tab 4, and sends
     * no flagHot value.
     */
    fun searchPlayer(key: String) {
        if (sportType != SportType.FOOTBALL) return
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = playerPage
        params["size"] = pageSize
        searchViewModel.searchPlayer(params)
    }

    /**
     * Empties the four result lists; the page counters keep their values.
     */
    fun clearAllAdapters() {
        clearAndNotify(searchLeagueAdapter.items, searchLeagueAdapter)
        clearAndNotify(searchTeamAdapter.items, searchTeamAdapter)
        clearAndNotify(searchMatchAdapter.items, searchMatchAdapter)
        clearAndNotify(searchPlayerAdapter.items, searchPlayerAdapter)
    }

    /**
     * An empty list returns early, because its placeholder row is already shown. Example: five
     * rows are removed as range 0 to 4, then one placeholder is inserted at 0.
     */
    private fun clearAndNotify(list: MutableList<*>, adapter: RecyclerView.Adapter<*>) {
        val size = list.size
        if (size == 0) return
        list.clear()
        adapter.notifyItemRangeRemoved(0, size)
        // The emptied list shows its placeholder row again.
        adapter.notifyItemInserted(0)
    }

    /**
     * index is a tab key. The page is redrawn only if the key was in selectedKeys. The
     * isInitialized check is needed because the collectors that call this are launched before
     * searchTabAdapter is assigned in onCreate.
     */
    private fun clearItemLoading(index: Int) {
        if (::searchTabAdapter.isInitialized && searchTabAdapter.selectedKeys.remove(index)) {
            searchTabAdapter.items.indexOf(index)
                .takeIf { it >= 0 }
                ?.let { searchTabAdapter.notifyItemChanged(it, "payload_initial_loading") }
        }
    }

    /** The league or team just followed or unfollowed from the results shows its new state. */
    private fun refreshFollowed(followed: Boolean) {
        // If both a league and a team are selected, both are updated; a row that indexOf cannot
        // find is skipped.
        selectedLeague?.let { league ->
            league.bookmark = followed
            searchLeagueAdapter.items.indexOf(league).takeIf { it >= 0 }?.also { searchLeagueAdapter.notifyItemChanged(it) }
        }
        selectedTeam?.let { team ->
            team.bookmark = followed
            searchTeamAdapter.items.indexOf(team).takeIf { it >= 0 }?.also { searchTeamAdapter.notifyItemChanged(it) }
        }
    }

    /**
     * Marks every tab as loading; clearItemLoading later removes each tab's key as its reply
     * arrives.
     */
    fun markAllLoading() {
        val selected = searchTabAdapter.selectedKeys
        selected.clear()
        val tabs = searchTabAdapter.items
        selected.addAll(tabs)
        searchTabAdapter.notifyItemRangeChanged(0, tabs.size, "payload_initial_loading")
    }

    /**
     * Falls back to transitionTime when matchTime's text does not parse to a positive number.
     */
    fun matchSortTime(vo: MatchResponse.MatchVo): Long {
        val matchTime = parseMillis(vo.matchTime.toString())
        return if (matchTime > 0) matchTime else parseMillis(vo.transitionTime)
    }

    // Values longer than 10 digits are already milliseconds, shorter ones are seconds.
    fun parseMillis(value: String?): Long {
        val trimmed = value?.trim().orEmpty()
        val number = trimmed.toLongOrNull() ?: return 0L
        // "1234567890" has 10 digits, so it becomes 1234567890000, while a 13-digit value comes
        // back unchanged; blank, null or non-numeric text gives 0.
        return if (trimmed.length > 10) number else number * 1000L
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch goes through hideKeyboardOnOutsideTouch and its result is returned; a null
        // event throws here.
        return hideKeyboardOnOutsideTouch(ev!!)
    }

    override fun onNetworkStateChanged(connected: Boolean) {
        // Regaining the network does nothing here; only a loss opens NoNetworkActivity.
        if (connected) return
        val intent = Intent(this, NoNetworkActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before getTabs is first used for the hint and the tabs.
        hideMatchList = intent?.getBooleanExtra("hideMatchList", false) ?: false
        setContentView(binding.root)
        val historyList = ArrayList<String>()
        searchHistoryAdapter = MultiTypeAdapter(
            this,
            historyList,
            SearchPager(this)
        )
        binding.rvHistory.adapter = searchHistoryAdapter
        val historyJson = ReviewStore.getInstance(this).get("search_history")
        // The TypeToken keeps the ArrayList<String> element type, which Gson needs in order to
        // parse the list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        searchHistory = Gson().fromJson<ArrayList<String>>(historyJson, type)

        if (searchHistory != null) {
            // Fills the list that searchHistoryAdapter already holds, so one refresh shows it.
            historyList.addAll(searchHistory.orEmpty())
            searchHistoryAdapter.notifyDataSetChanged()
        }

        binding.searchWidget.tvCancel.visibility = View.VISIBLE

        // For football without hideMatchList, the hint is the four tab titles joined by "/".
        binding.searchWidget.etSearch.setHint(
            getTabs().joinToString("/") { getTabTitle(it) })
        binding.searchWidget.tvCancel.setOnClickListener {
            finish()
        }

        binding.searchWidget.etSearch.apply {
            requestFocus()
        }.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key searches like the search icon does.
                binding.searchWidget.ivSearch.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.searchWidget.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only shows the history when the text becomes blank; nothing here hides it again.
                if (s?.trim().isNullOrEmpty()) {
                    binding.rvHistory.visibility = View.VISIBLE
                }
            }
        })

        binding.searchWidget.ivClose.setOnClickListener {
            // Clearing the text makes the watcher show the history again, and then every result
            // list is emptied.
            binding.searchWidget.etSearch.text?.clear()
            clearAllAdapters()
        }

        // Handles both taps on the icon and the keyboard's search key, which performs a click on
        // this view.
        binding.searchWidget.ivSearch.setOnClickListener(SearchActivityClickListener(this, 2))
        lifecycleScope.launch {
            // The page counter goes up before the empty check, so an empty reply still advances it
            // and appends nothing.
            searchViewModel.leagueLiveData.collect { pair ->
                leaguePage++
                loadingLeague = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                // Example: with 0 rows and 20 arriving, the placeholder at 0 is removed and rows 0
                // to 19 are inserted; the next 20 go in at 20 to 39.
                val oldSize = searchLeagueAdapter.items.size
                // An empty list shows one placeholder row, which goes before the first rows come.
                if (oldSize == 0) searchLeagueAdapter.notifyItemRemoved(0)
                searchLeagueAdapter.items.addAll(response?.list.orEmpty())
                searchLeagueAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            // Same steps as the league collector, for team replies.
            searchViewModel.teamLiveData.collect { pair ->
                teamPage++
                loadingTeam = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchTeamAdapter.items.size
                if (oldSize == 0) searchTeamAdapter.notifyItemRemoved(0)
                searchTeamAdapter.items.addAll(response?.list.orEmpty())
                searchTeamAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            // Same steps as the league collector, for match replies.
            searchViewModel.matchLiveData.collect { pair ->
                matchPage++
                loadingMatch = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchMatchAdapter.items.size
                if (oldSize == 0) searchMatchAdapter.notifyItemRemoved(0)
                searchMatchAdapter.items.addAll(response?.list.orEmpty())
                searchMatchAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            // Same steps as the league collector, for player replies.
            searchViewModel.playerLiveData.collect { pair ->
                playerPage++
                loadingPlayer = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchPlayerAdapter.items.size
                if (oldSize == 0) searchPlayerAdapter.notifyItemRemoved(0)
                searchPlayerAdapter.items.addAll(response?.list.orEmpty())
                searchPlayerAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            // Only a success event marks the selection as followed; other events are ignored.
            leagueTeamManagerViewModel.getTravellerCollectFlow().collect { event ->
                if (event is Event.SuccessEvent) refreshFollowed(true)
            }
        }
        lifecycleScope.launch {
            // Only a success event marks the selection as unfollowed.
            leagueTeamManagerViewModel.getTravellerCancelCollectFlow().collect { event ->
                if (event is Event.SuccessEvent) refreshFollowed(false)
            }
        }

        // Each result adapter starts with an empty list, so it first shows its placeholder row.
        searchLeagueAdapter = LeagueSearchAdapter(
            this,
            ArrayList<SearchLeagueResponse.LeagueVo>(),
            SearchActivityRefA(this)
        )
        searchTeamAdapter = SearchTeamAdapter(
            this,
            ArrayList<com.tt.tosport.response.SearchTeamResponse.TeamVo>(),
            SearchActivityRefB(this)
        )
        searchMatchAdapter = MatchResultAdapter(
            this,
            ArrayList<com.tt.tosport.response.MatchResponse.MatchVo>(),
            sportType
        )
        searchPlayerAdapter = TeamResultAdapter(
            this,
            ArrayList(),
            SearchActivityRefC(this)
        )
        // The tab adapter and the mediator's titles must use this same list, because a pager
        // position is turned into a tab key through tabs[position].
        val tabs = getTabs()

        searchTabAdapter = SearchSectionAdapter(
            this,
            tabs,
            searchLeagueAdapter,
            searchTeamAdapter,
            searchMatchAdapter,
            searchPlayerAdapter,
            SearchPager(this)
        )
        binding.vpSearch.adapter = searchTabAdapter
        TabLayoutMediator(
            binding.tlSearch,
            binding.vpSearch
        ) { tab, position ->
            tab.text = getTabTitle(tabs[position])
        }.attach()

        // Removes the touch ripple from the tabs.
        binding.tlSearch.tabRippleColor = null
    }
}
