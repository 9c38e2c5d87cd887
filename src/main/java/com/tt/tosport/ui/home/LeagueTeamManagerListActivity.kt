/*
 * Builds a tree of group rows whose children are leagues, teams and areas, and keeps each row's
 * bookmark flag in step with the server. onCreate seeds fixed top rows in managerList, asks for
 * the first data and starts one coroutine per view-model flow. Each collector either turns a JSON
 * payload into child LeagueTeamManager rows or pushes flags through the recursive apply helpers,
 * then redraws the whole adapter. managerList, the adapter and the id-keyed maps are shared by
 * every collector, all on the lifecycle scope. The favourite lists are requested again on every
 * onResume, so flags are refreshed each time the screen returns.
 */
package com.tt.tosport.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.databinding.ActivityLeagueTeamManagerListBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.AllCountryRegionResponse
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.MenuHotLeagueResponse
import com.tt.tosport.response.QueryLeagueByCountryResponse
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.ui.home.favorite.FavoriteLeague
import com.tt.tosport.ui.home.favorite.FavoriteSectionKey
import com.tt.tosport.ui.home.favorite.FavoriteTeam
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel

import app.ui.click.LeagueTeamAdapter

import app.network.AppConfig

import views.setProgressVisible
import com.tt.tosport.viewmodel.answers

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.merge
import app.viewmodel.flow.CountryLeaguesEvent
import com.tt.tosport.sealed.Event

import app.home.LeagueTeamActions

class LeagueTeamManagerListActivity : BaseActivity() {
    /**
     * Read once when the activity is built, so later changes to AppConfig.ballType don't reach
     * this screen.
     */
    val sportType: SportType = AppConfig.ballType
    /**
     * Fixed true, so the adapter is always put in edit mode.
     */
    private val enableCollect = true
    val viewModel = LeagueTeamManagerViewModel()
    private val binding by lazy { ActivityLeagueTeamManagerListBinding.inflate(layoutInflater) }
    /**
     * Lazy, so managerList, declared below it, is already set by the time onCreate first touches
     * the adapter.
     */
    val adapter by lazy { LeagueTeamAdapter(managerList, this) }
    val managerList = arrayListOf<LeagueTeamManager>()
    /**
     * Hot leagues by competition id. A repeated id replaces the stored league but keeps its first
     * position. Entries persist across emissions, so the hot group grows rather than resets.
     */
    private val leagueMap = LinkedHashMap<String, MenuHotLeagueResponse.Result>()
    private val countryMap = LinkedHashMap<String, String>()
    /**
     * Areas by country id, filled the same way as leagueMap; its values become the children of the
     * type-5 row.
     */
    val regionMap = LinkedHashMap<String, AllCountryRegionResponse.Result>()
    /**
     * Teams with a bookmark request in flight. bookmarkTeam adds an entry and skips a team already
     * present, and the teamBookmarkFlow collector removes it when the reply comes, so a second tap
     * on the same team is ignored until then.
     */
    val teamResultsById = LinkedHashMap<String, TeamResponse.Result>()
    // Initial loads still outstanding; the progress bar hides once all have completed
    private val pendingLoads = mutableSetOf(1, 2, 3)
    private var timestamp = 0L
    companion object {
        /** The row waiting for the children keyed [key] (an area or a league, at any depth). */
        fun findLoadingGroup(key: String, rows: List<LeagueTeamManager>): LeagueTeamManager? {
            // Depth-first: a row is checked before its children, and the first match wins, so a
            // key found at two places resolves to the earlier or shallower row.
            for (row in rows) {
                if (row.isLoadingChildren && row.id == key) return row
                findLoadingGroup(key, row.subList)?.let { return it }
            }
            return null
        }

        /**
         * Ticks off one initial load (1 favourites, 2 hot leagues, 3 areas). remove returns true
         * only the first time a type is seen, so repeated emissions never touch the bar again. For
         * example, with 1 and 3 done the set is {2}; the hot-league answer empties it and hides
         * the progress bar.
         */
        fun onLoadCompleted(activity: LeagueTeamManagerListActivity, loadType: Int) {
            if (activity.pendingLoads.remove(loadType) && activity.pendingLoads.isEmpty()) {
                activity.binding.progressInitialLoading.setProgressVisible(false, true)
            }
        }

        /**
         * Rows whose data isn't a team result, whose id is null or blank, or whose team already
         * has a request pending are ignored. Otherwise the flag is set on every matching row
         * before the server answers, then the request goes out with the sport and login state.
         */
        fun bookmarkTeam(activity: LeagueTeamManagerListActivity, team: LeagueTeamManager, collected: Boolean) {
            val data = team.data
            val teamResult = data as? TeamResponse.Result
            val teamId = teamResult?.teamId?.takeIf { it.isNotBlank() }
            if (teamResult != null && teamId != null && !activity.teamResultsById.containsKey(teamId)) {
                activity.teamResultsById[teamId] = teamResult
                activity.updateTeamCollect(teamId, collected)
                activity.viewModel.setAllCountryTeamBookmark(teamId, collected, activity.sportType.ballType, AppConfig.isLogin)
            }
        }

        /**
         * Walks the whole subtree and sets the flag only on rows whose data is a team with this
         * id.
         */
        fun applyTeamCollect(teamId: String, collected: Boolean, manager: LeagueTeamManager) {
            val teamResult = manager.data as? TeamResponse.Result
            if (teamResult?.teamId == teamId) {
                manager.collect = collected
            }
            manager.subList.forEach { applyTeamCollect(teamId, collected, it) }
        }

        fun applyCollectFromSets(collectLeagueIds: Set<String>, collectTeamIds: Set<String>, manager: LeagueTeamManager) {
            when (val data = manager.data) {
                is CollectResponse.CompetitionVo -> manager.collect = data.competitionId in collectLeagueIds
                is MenuHotLeagueResponse.Result -> {
                    val collected = data.competitionId in collectLeagueIds
                    manager.collect = collected
                    data.bookmark = collected
                }
                is QueryLeagueByCountryResponse.Result -> {
                    val collected = data.competitionId in collectLeagueIds
                    manager.collect = collected
                    data.bookmark = collected
                }
                is TeamResponse.Result -> manager.collect = data.teamId in collectTeamIds
            }
            manager.subList.forEach { applyCollectFromSets(collectLeagueIds, collectTeamIds, it) }
        }

        /**
         * The single-league form of applyCollectFromSets: only rows whose league id matches
         * change, and team rows are never touched.
         */
        fun applyCompetitionCollect(competitionId: String, collected: Boolean, manager: LeagueTeamManager) {
            when (val data = manager.data) {
                is CollectResponse.CompetitionVo -> {
                    if (data.competitionId == competitionId) {
                        manager.collect = collected
                    }
                }
                is MenuHotLeagueResponse.Result -> {
                    if (data.competitionId == competitionId) {
                        manager.collect = collected
                        data.bookmark = collected
                    }
                }
                is QueryLeagueByCountryResponse.Result -> {
                    if (data.competitionId == competitionId) {
                        manager.collect = collected
                        data.bookmark = collected
                    }
                }
            }
            manager.subList.forEach { applyCompetitionCollect(competitionId, collected, it) }
        }
    }

    /**
     * Opens the no-network screen on each disconnect notice; reconnecting does nothing here.
     */
    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            startActivity(Intent(this@LeagueTeamManagerListActivity,NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.searchWidget.tvCancel.visibility = View.GONE
        // The search box only launches SearchActivity: it can't take focus, and a tap opens the
        // other screen.
        binding.searchWidget.etSearch.isFocusable = false
        // The hint lists the searchable kinds joined by slashes; football adds a player entry,
        // giving four parts instead of three.
        binding.searchWidget.etSearch.hint = if (sportType == SportType.FOOTBALL) {
            listOf(
                getString(R.string.tab_title_league),
                getString(R.string.s_score_shooter_team),
                getString(R.string.tab_title_match),
                getString(R.string.tab_title_player)
            )
        } else {
            listOf(
                getString(R.string.tab_title_league),
                getString(R.string.s_score_shooter_team),
                getString(R.string.tab_title_match)
            )
        }.joinToString("/")
        binding.searchWidget.etSearch.setOnClickListener {
            startActivity(Intent(this@LeagueTeamManagerListActivity, SearchActivity::class.java))
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.clMyTeam.setOnClickListener {
            startActivity(Intent(this@LeagueTeamManagerListActivity, MyTeamEditListActivity::class.java))
        }
        binding.clMyLeague.setOnClickListener {
            startActivity(Intent(this@LeagueTeamManagerListActivity, MyLeagueEditListActivity::class.java))
        }
        // The collectors below find these rows by type code (11, 22, 3, 5) with first, which
        // throws when no row matches, so these rows must stay in the list with those codes.
        managerList.add(LeagueTeamManager(33, getString(R.string.my_matches), isMine = true, resId = R.drawable.home_cb_wdss))
        managerList.add(LeagueTeamManager(11, getString(R.string.str_my_league), isMine = true, resId = R.mipmap.home_cb_ls))
        managerList.add(LeagueTeamManager(22, getString(R.string.str_my_team), isMine = true, resId = R.mipmap.home_cb_qd))
        managerList.add(LeagueTeamManager(3, getString(R.string.s_match_hot)))
        managerList.add(LeagueTeamManager(5, getString(R.string.s_all_leagues)))
        managerList.add(LeagueTeamManager(-2))
        adapter.data = managerList
        adapter.editMode = enableCollect
        adapter.notifyDataSetChanged()
        adapter.listener = LeagueTeamActions(this)
        binding.rvList.adapter = adapter
        // Stays visible until all three initial loads have reported through onLoadCompleted.
        binding.progressInitialLoading.setProgressVisible(true, false)
        lifecycleScope.launch {
            // Each answer first sets flags across the whole tree and only then rebuilds the two
            // own groups from the same lists, so rows elsewhere agree with them.
            viewModel.collectLeagueListFlow.collect { response ->
                val leagueIds = response.competitionList.orEmpty().mapNotNull { it.competitionId }.toSet()
                val teamIds = response.teamList.orEmpty().mapNotNull { it.teamId }.toSet()
                managerList.forEach { applyCollectFromSets(leagueIds, teamIds, it) }
                // The user's own leagues and teams are the rows of the "my" groups.
                managerList.first { it.type == 11 }.subList = response.competitionList.orEmpty().map { LeagueTeamManager(1, id = it.competitionId, isCollect = true, data = it) }
                managerList.first { it.type == 22 }.subList = response.teamList.orEmpty().map { LeagueTeamManager(2, id = it.teamId, isCollect = true, data = it) }
                adapter.notifyDataSetChanged()
                onLoadCompleted(this@LeagueTeamManagerListActivity, 1)
            }
        }
        lifecycleScope.launch {
            // Only sets flags, adding no rows: each league's bookmark is copied onto every row of
            // that competition.
            viewModel.leagueByCountryFlow.collect { json ->
                val leagues: ArrayList<QueryLeagueByCountryResponse.Result> =
                    Gson().fromJson(json, LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1().type)
                leagues.forEach { league ->
                    league.competitionId?.let { id -> managerList.forEach { applyCompetitionCollect(id, league.bookmark, it) } }
                }
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            viewModel.teamByCountryFlow.collect { json ->
                val teams: ArrayList<TeamResponse.Result> =
                    Gson().fromJson(json, LeagueTeamManagerListActivityInitResponseListenerTypeClosure3x1x1().type)
                // A null bookmark counts as not collected.
                teams.forEach { team ->
                    team.teamId?.let { id -> managerList.forEach { applyTeamCollect(id, team.bookmark == true, it) } }
                }
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            // A confirmed league bookmark is applied across the tree, then the list is redrawn.
            viewModel.leagueBookmarkFlow.collect { (competitionId, collected) ->
                updateCompetitionCollect(competitionId, collected)
            }
        }
        lifecycleScope.launch {
            // The reply only frees the team for another request; the flag set before the request
            // stays as it is.
            viewModel.teamBookmarkFlow.collect { teamId ->
                teamResultsById.remove(teamId)
            }
        }
        viewModel.getHotMatches()
        lifecycleScope.launch {
            viewModel.hotMatchesFlow.answers().collect { json ->
                val leagues: ArrayList<MenuHotLeagueResponse.Result> =
                    Gson().fromJson(json, LeagueTeamManagerListActivityGetHotMatchesTypeClosure1x1x1().type)
                // Example: a first answer [A, B] gives rows A, B; a later [B, C] replaces B's data
                // and appends C, giving A, B, C.
                leagues.forEach { league -> league.competitionId?.let { leagueMap[it] = league } }
                managerList.first { it.type == 3 }.subList = leagueMap.values.map { LeagueTeamManager(6, id = it.competitionId, isCollect = it.bookmark, data = it) }
                adapter.notifyDataSetChanged()
                onLoadCompleted(this@LeagueTeamManagerListActivity, 2)
            }
        }
        viewModel.getAllCountryRegion()
        lifecycleScope.launch {
            viewModel.allCountryRegionFlow.answers().collect { json ->
                val regions: ArrayList<AllCountryRegionResponse.Result> =
                    Gson().fromJson(json, LeagueTeamManagerListActivityGetAllCountryRegionTypeClosure1x1x1().type)
                // Area rows get type 4, which the merged collector below checks to decide that
                // their children are leagues.
                regions.forEach { region -> region.countryId?.let { regionMap[it] = region } }
                managerList.first { it.type == 5 }.subList = regionMap.values.map { LeagueTeamManager(4, id = it.countryId, data = it) }
                adapter.notifyDataSetChanged()
                onLoadCompleted(this@LeagueTeamManagerListActivity, 3)
            }
        }
        lifecycleScope.launch {
            // A group's answer (keyed by the group's id) becomes its rows: an area's leagues, a
            // league's teams; the group opens when it has any.
            merge(viewModel.countryLeagueFlow, viewModel.allCountryLeagueTeamsFlow).collect { answer ->
                val (key, event) = answer as? CountryLeaguesEvent ?: return@collect
                val group = findLoadingGroup(key, managerList) ?: return@collect
                // The success event has to come before the loading-finished one. That event clears
                // isLoadingChildren, after which findLoadingGroup no longer finds the row and a
                // later result is dropped. The redraw happens on the loading-finished event.
                if (event is Event.SuccessEvent) {
                    // Area children become type 1 and team children type 2; orEmpty turns a null
                    // parse into no rows.
                    group.subList = if (group.type == 4) {
                        Gson().fromJson<ArrayList<QueryLeagueByCountryResponse.Result>>(event.result, LeagueTeamManagerListActivityInitResponseListenerTypeClosure2x1x1().type)
                            .orEmpty().map { LeagueTeamManager(1, id = it.competitionId, isCollect = it.bookmark, data = it) }
                    } else {
                        Gson().fromJson<ArrayList<TeamResponse.Result>>(event.result, LeagueTeamManagerListActivityInitResponseListenerTypeClosure3x1x1().type)
                            .orEmpty().map { LeagueTeamManager(2, id = it.teamId, isCollect = it.bookmark == true, data = it) }
                    }
                    group.isShowSub = group.subList.isNotEmpty()
                } else if (event == Event.LoadingEvent(false)) {
                    group.isLoadingChildren = false
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Login state decides which of the two requests is made; only the first answer counts
        // toward the initial progress bar.
        if (AppConfig.isLogin) {
            viewModel.getUserCollectLeagueList(hashMapOf())
        } else {
            viewModel.getTravellerCollectLeagueList(hashMapOf())
        }
    }

    fun returnFavoriteResult(filter: FavoriteSectionKey) {
        // The filter's stable id is always sent. A league or team key also sends its id, name and
        // logo, and any other key sends only the stable id.
        val result = Intent().putExtra("extra_home_favorite_filter", filter.stableId)
        when (filter) {
            is FavoriteLeague -> result.putExtra("extra_home_favorite_league_id", filter.id)
                .putExtra("extra_home_favorite_league_name", filter.name)
                .putExtra("extra_home_favorite_league_logo", filter.logo)
            is FavoriteTeam -> result.putExtra("extra_home_favorite_team_id", filter.id)
                .putExtra("extra_home_favorite_team_name", filter.name)
                .putExtra("extra_home_favorite_team_logo", filter.logo)
        }
        // Closing right after setResult hands the choice back to the screen that started this one.
        setResult(RESULT_OK, result)
        finish()
    }

    fun removeManager(manager: LeagueTeamManager) {
        // If the adapter reports that it couldn't refresh the row, the row is looked for by
        // identity one level down, under top-level area rows (type 4), and that area is refreshed
        // instead. Deeper rows aren't searched, and a row that isn't found refreshes nothing.
        if (adapter.notifyItem(manager)) {
            return
        }

        // Not a top-level item: fall back to the country group that contains it
        val parent = managerList.firstOrNull { top ->
            top.type == 4 && top.subList.any { it === manager }
        } ?: return
        adapter.notifyItem(parent)
    }

    /**
     * Applies the change to every matching row in the tree, then redraws the whole list.
     */
    fun updateCompetitionCollect(competitionId: String, collected: Boolean) {
        managerList.forEach { applyCompetitionCollect(competitionId, collected, it) }
        adapter.notifyDataSetChanged()
    }

    /**
     * bookmarkTeam calls this to show the new state before the server answers.
     */
    fun updateTeamCollect(teamId: String, collected: Boolean) {
        managerList.forEach { applyTeamCollect(teamId, collected, it) }
        adapter.notifyDataSetChanged()
    }
}
