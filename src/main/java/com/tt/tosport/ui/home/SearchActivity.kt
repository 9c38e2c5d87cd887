package com.tt.tosport.ui.home

import app.collect.LeagueSearchAdapter
import adapters.SearchHistoryAdapter
import adapters.SearchPlayerAdapter
import app.collect.SearchSectionAdapter
import app.collect.SearchTeamAdapter
import adapters.ViewPagerPageListener
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import callbacks.SearchLeagueCallback
import app.home.SearchPager
import callbacks.SearchPlayerCallback
import callbacks.SearchTeamCallback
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
import app.network.AppConfig
import app.network.ReviewStore
import java.time.Instant
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {
    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    private val searchViewModel = SearchViewModel()
    private val leagueTeamManagerViewModel = LeagueTeamManagerViewModel()
    private lateinit var searchTabAdapter: SearchSectionAdapter
    private lateinit var searchLeagueAdapter: LeagueSearchAdapter
    private lateinit var searchTeamAdapter: SearchTeamAdapter
    private lateinit var searchMatchAdapter: ViewPagerPageListener
    private lateinit var searchPlayerAdapter: SearchPlayerAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    private var loadingLeague = false
    private var loadingTeam = false
    private var loadingMatch = false
    private var loadingPlayer = false
    private var leaguePage = 1
    private var teamPage = 1
    private var matchPage = 1
    private var playerPage = 1
    private val pageSize = 20
    private var keyword = ""
    private var selectedLeague: SearchLeagueResponse.LeagueVo? = null
    private var selectedTeam: SearchTeamResponse.TeamVo? = null
    var query: String = ""
    val sportType: SportType = AppConfig.currentSportType
    private var hideMatchList = false
    private var searchHistory: ArrayList<String>? = null
    private var lastSearchTime: Instant? = null

    private fun getTabTitle(type: Int): String {
        return when (type) {
            1 -> getString(R.string.tab_title_league)
            2 -> getString(R.string.s_score_shooter_team)
            3 -> getString(R.string.tab_title_match)
            4 -> getString(R.string.tab_title_player)
            else -> ""
        }
    }

    /**
     * Tab ids follow getTabTitle: 1 league, 2 team, 3 match, 4 player. Player (4) is offered only
     * for football, and match (3) is dropped when hideMatchList is set, so the tab count is two to
     * four.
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

    private fun searchLeague(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = leaguePage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchLeague(params)
    }

    private fun searchTeam(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = teamPage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchTeam(params)
    }

    private fun searchMatch(key: String) {
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = matchPage
        params["size"] = pageSize
        params["flagHot"] = 1
        searchViewModel.searchMatch(params)
    }

    private fun searchPlayer(key: String) {
        // Player search runs only for football, matching getTabs, so basketball never fires a
        // request that no tab could show.
        if (sportType != SportType.FOOTBALL) return
        val params = hashMapOf<String, Any>("keyword" to key)
        params["page"] = playerPage
        params["size"] = pageSize
        searchViewModel.searchPlayer(params)
    }

    private fun clearAllAdapters() {
        clearAndNotify(searchLeagueAdapter.items, searchLeagueAdapter)
        clearAndNotify(searchTeamAdapter.items, searchTeamAdapter)
        clearAndNotify(searchMatchAdapter.items, searchMatchAdapter)
        clearAndNotify(searchPlayerAdapter.items, searchPlayerAdapter)
    }

    /**
     * An empty list returns early, so no removal of zero items is ever announced.
     */
    private fun clearAndNotify(list: MutableList<*>, adapter: RecyclerView.Adapter<*>) {
        val size = list.size
        if (size == 0) return
        list.clear()
        adapter.notifyItemRangeRemoved(0, size)
    }

    private fun clearItemLoading(index: Int) {
        // The range-changed notice goes out only when the key was really removed, so a repeated or
        // late result for the same tab does not refresh it again.
        if (::searchTabAdapter.isInitialized && searchTabAdapter.selectedKeys.remove(index)) {
            searchTabAdapter.items.indexOf(index)
                .takeIf { it >= 0 }
                ?.let { searchTabAdapter.notifyItemChanged(it, "payload_initial_loading") }
        }
    }

    /**
     * Every tab is marked loading before a new search; each result stream then clears its own tab
     * through clearItemLoading.
     */
    fun markAllLoading() {
        val selected = searchTabAdapter.selectedKeys
        selected.clear()
        val tabs = searchTabAdapter.items
        selected.addAll(tabs)
        searchTabAdapter.notifyItemRangeChanged(0, tabs.size, "payload_initial_loading")
    }

    /**
     * A matchTime of 0 or less, including an unparseable one, falls back to transitionTime, so a
     * match with neither sorts as 0.
     */
    fun matchSortTime(vo: MatchResponse.MatchVo): Long {
        val matchTime = parseMillis(vo.matchTime)
        return if (matchTime > 0) matchTime else parseMillis(vo.transitionTime)
    }

    // Values longer than 10 digits are already milliseconds, shorter ones are seconds.
    fun parseMillis(value: String?): Long {
        val trimmed = value?.trim().orEmpty()
        val number = trimmed.toLongOrNull() ?: return 0L
        // Example: "1700000000" has 10 digits and becomes 1700000000000 ms; "1700000000123" has 13
        // digits and is kept as is. Blank, null or non-numeric input yields 0.
        return if (trimmed.length > 10) number else number * 1000L
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return hideKeyboardOnOutsideTouch(ev!!)
    }

    override fun onNetworkStateChanged(connected: Boolean) {
        if (connected) return
        val intent = Intent(this, NoNetworkActivity::class.java)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before getTabs is first used for the hint and tabs, because both depend on this
        // flag.
        hideMatchList = intent?.getBooleanExtra("hideMatchList", false) ?: false
        setContentView(binding.root)
        val historyList = ArrayList<String>()
        searchHistoryAdapter = SearchHistoryAdapter(
            this,
            historyList,
            SearchPager(this)
        )
        binding.rvHistory.adapter = searchHistoryAdapter
        val historyJson = ReviewStore.getInstance(this).get("search_history")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // Gson returns null when nothing is stored, so searchHistory stays null and the history
        // list starts empty.
        searchHistory = Gson().fromJson<ArrayList<String>>(historyJson, type)

        if (searchHistory != null) {
            searchHistoryAdapter.items.addAll(searchHistory.orEmpty())
            searchHistoryAdapter.notifyDataSetChanged()
        }

        binding.searchWidget.tvCancel.visibility = View.VISIBLE

        binding.searchWidget.etSearch.setHint(
            getTabs().joinToString("/") { getTabTitle(it) })
        binding.searchWidget.tvCancel.setOnClickListener {
            finish()
        }

        binding.searchWidget.etSearch.apply {
            requestFocus()
        }.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                markAllLoading()
                // An empty keyword still runs the search; only the history panel's hiding depends
                // on it being non-empty.
                keyword = binding.searchWidget.etSearch.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    binding.rvHistory.visibility = View.GONE
                }
                // The lists are cleared and every page reset to 1 before the requests go out, so
                // new results are never appended to an old query's pages.
                clearAllAdapters()

                leaguePage = 1
                teamPage = 1
                matchPage = 1
                playerPage = 1
                selectedLeague = null
                selectedTeam = null
                searchLeague(keyword)
                searchTeam(keyword)
                // The match request is skipped when its tab is hidden, since no list would show
                // it.
                if (!hideMatchList) searchMatch(keyword)
                searchPlayer(keyword)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.searchWidget.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that is only whitespace brings back the history panel too, just like an
                // empty box.
                if (s?.trim().isNullOrEmpty()) {
                    binding.rvHistory.visibility = View.VISIBLE
                }
            }
        })

        binding.searchWidget.ivClose.setOnClickListener {
            binding.searchWidget.etSearch.text?.clear()
            // Only the result lists are cleared; page counters and keyword keep their values until
            // the next search resets them.
            clearAllAdapters()
        }

        binding.searchWidget.ivSearch.setOnClickListener {
            markAllLoading()
            keyword = binding.searchWidget.etSearch.text.toString().trim()
            if (keyword.isNotEmpty()) {
                binding.rvHistory.visibility = View.GONE
            }
            clearAllAdapters()

            leaguePage = 1
            teamPage = 1
            matchPage = 1
            playerPage = 1
            selectedLeague = null
            selectedTeam = null
            searchLeague(keyword)
            searchTeam(keyword)
            if (!hideMatchList) searchMatch(keyword)
            searchPlayer(keyword)
        }
        // These collectors start before the adapters are assigned below. Their lambdas run only
        // when a value arrives, which relies on none arriving before onCreate ends, since the
        // lateinit adapters would otherwise be read unset.
        lifecycleScope.launch {
            // The page advances on every response, empty ones included, so the next request asks
            // for the following page either way.
            searchViewModel.leagueLiveData.collect { pair ->
                leaguePage++
                loadingLeague = false
                // The second value of the pair, if present, names the tab whose loading mark is
                // cleared.
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchLeagueAdapter.items.size
                // Rows are appended after the current ones, and only the new range is announced,
                // starting at the old size.
                searchLeagueAdapter.items.addAll(response?.list.orEmpty())
                searchLeagueAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            searchViewModel.teamLiveData.collect { pair ->
                teamPage++
                loadingTeam = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchTeamAdapter.items.size
                searchTeamAdapter.items.addAll(response?.list.orEmpty())
                searchTeamAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            searchViewModel.matchLiveData.collect { pair ->
                matchPage++
                loadingMatch = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchMatchAdapter.items.size
                searchMatchAdapter.items.addAll(response?.list.orEmpty())
                searchMatchAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            searchViewModel.playerLiveData.collect { pair ->
                playerPage++
                loadingPlayer = false
                pair.second?.let(::clearItemLoading)
                val response = pair.first
                if (response?.list.isNullOrEmpty()) {
                    return@collect
                }

                val oldSize = searchPlayerAdapter.items.size
                searchPlayerAdapter.items.addAll(response?.list.orEmpty())
                searchPlayerAdapter.notifyItemRangeInserted(
                    oldSize,
                    response?.list?.size ?: 0
                )
            }
        }
        lifecycleScope.launch {
            leagueTeamManagerViewModel.travellerCollectLiveData.collect { pair ->
                when (pair.first?.collectionCategoryId) {
                    "1" -> {
                        searchLeagueAdapter.items.indexOfFirst { it.id == pair.second }
                            .takeIf { it >= 0 }
                            ?.also { searchLeagueAdapter.notifyItemChanged(it) }
                    }
                    "2" -> {
                        searchTeamAdapter.items.indexOfFirst { it.id == pair.second }
                            .takeIf { it >= 0 }
                            ?.let { i ->
                                searchTeamAdapter.notifyItemChanged(i)
                            }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Cancelling a collect refreshes the same row as collecting does, so that row redraws
            // its new state.
            leagueTeamManagerViewModel.travellerCancelCollectLiveData.collect { pair ->
                when (pair.first?.collectionCategoryId) {
                    "1" -> {
                        searchLeagueAdapter.items.indexOfFirst { it.id == pair.second }
                            .takeIf { it >= 0 }
                            ?.also { searchLeagueAdapter.notifyItemChanged(it) }
                    }
                    "2" -> {
                        searchTeamAdapter.items.indexOfFirst { it.id == pair.second }
                            .takeIf { it >= 0 }
                            ?.also { searchTeamAdapter.notifyItemChanged(it) }
                    }
                }
            }
        }

        searchLeagueAdapter = LeagueSearchAdapter(
            this,
            ArrayList<SearchLeagueResponse.LeagueVo>(),
            SearchLeagueCallback(this)
        )
        searchTeamAdapter = SearchTeamAdapter(
            this,
            ArrayList<com.tt.tosport.response.SearchTeamResponse.TeamVo>(),
            SearchTeamCallback(this)
        )
        searchMatchAdapter = ViewPagerPageListener(
            this,
            ArrayList<com.tt.tosport.response.MatchResponse.MatchVo>(),
            sportType
        )
        searchPlayerAdapter = SearchPlayerAdapter(
            this,
            ArrayList(),
            SearchPlayerCallback(this)
        )
        // The same list feeds the pager adapter and the tab titles, so each title lines up with
        // the page at that position.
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

        // With a null ripple colour, tapping a tab shows no ripple.
        binding.tlSearch.tabRippleColor = null
    }
}
