/*
 * Shows a basketball team's per-player statistics for one competition, season and stage, with
 * pickers to change them. While the view is being created, it asks the view model for the team's
 * competitions, decodes them into a map keyed by competition id, falls back to a valid competition
 * and season, and then requests statistics. A second collector turns each statistics result into
 * pointsData and calls refreshUi, which sorts the rows, notifies the adapter and posts the
 * per-player value rows to the legend. leagueId, seasonId, phase and sortKey are kept as fields
 * and read whenever a request or sort runs; competitionId and selectedKey expose two of them.
 */
package com.tt.tosport.ui.basketball.teamdetail

import app.teamdetail.adapters.PlayerDataAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBbTeamStatisticsBinding
import com.tt.tosport.response.LegendItem
import com.tt.tosport.response.PlayerDetail.PlayerData
import com.tt.tosport.response.TeamDetailResponse.BBCompetitionBean
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.TeamDetailViewModel
import app.network.AppConfig
import app.network.DefaultsHolder
import app.network.DispatchRunnable
import app.matchdetail2.ChooseDialog
import kotlinx.coroutines.launch
import app.basketball.match.ScrollArrowUpdater
import app.basketball.match.StatSortComparator
import app.ui.selection.LeagueSelectHandler
import app.welberen.lazyTeamDetailViewModel
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.mapNotNull
import app.teamdetail2.LegendLayoutTask
import app.teamdetail2.StatsScrollClickListener

class BBTeamStatisticsFragment: BaseFragment() {

    lateinit var binding: FragmentBbTeamStatisticsBinding
    /**
     * Reads the lateinit binding, so it throws if used before onCreateView has inflated it.
     */
    val _binding: FragmentBbTeamStatisticsBinding get() = binding
    private lateinit var adapter: PlayerDataAdapter
    val viewModel by lazyTeamDetailViewModel()
    var teamId: String = ""
    private var leagueId: String = ""
    /**
     * Alias of leagueId, the key into competitions; the competitions collector replaces it with
     * the first key when the map lacks it.
     */
    var competitionId: String
        get() = leagueId
        set(value) { leagueId = value }
    /**
     * The season id the caller asked for; it is only used to choose the first seasonId.
     */
    private var season: String = ""
    /**
     * Season sent with every statistics request; it stays "" until competitions have loaded.
     */
    var seasonId: String = ""
    /**
     * Sent as-is with each statistics request; nothing in this class changes it from "".
     */
    var phase: String = ""
    /**
     * Null competition ids are keyed as "", and a later bean with the same id replaces an earlier
     * one; while the map is empty showFilterDialog does nothing.
     */
    var competitions: Map<String, BBCompetitionBean> = emptyMap()
    /**
     * Handed to the adapter in initRv; this class only changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val pointsData = ArrayList<PlayerData>()
    private var items: List<Any> = emptyList()
    private var pendingTab: Int = 0
    private val ballItems: ArrayList<Any> = ArrayList()
    private val viewPager by lazy {
        requireActivity().findViewById<ViewPager2>(R.id.viewPager)
    }
    /**
     * Starts as "PTS", the legend column marked selected in onViewCreated.
     */
    private var sortKey = "PTS"
    var selectedKey: String
        get() = sortKey
        set(value) { sortKey = value }

    /** The legend's column widths (StatisticsCallbackFunction) that the rows line up with; a step of the arrows is one column. */
    val dataList = ArrayList<Any?>()
    val legendWidths: List<Int> get() = dataList.filterIsInstance<Int>()
    /**
     * Example: dataList [null, 120, 80] gives widths [120, 80] and a step of 80; with fewer than
     * two widths the step is 0.
     */
    val scrollStep: Int get() = legendWidths.getOrElse(1) { 0 }

    /** The league/season/stage picker's state (LeagueSelectHandler). */
    var currentStep = 0
    val selectedIndexes = HashMap<String, Int>()

    /**
     * Only re-requests with the current ids; no local state is reset.
     */
    fun refresh() = loadStatistics()

    /**
     * Type 1 lists competitions, 2 seasons and 3 stages, as in showFilterDialog.
     */
    fun selectTab(type: Int) = showFilterDialog(type)
    private val limit = 200
    private val tabCache = LinkedHashMap<String, Any>()

    companion object {
        /** A legend column was picked (StatisticsCallbackFunction): the rows are sorted and drawn again. */
        @JvmStatic
        fun refreshStatistics(fragment: BBTeamStatisticsFragment) = fragment.refreshUi()

        var onItemTouchListener: RecyclerView.OnItemTouchListener? = null

        @JvmStatic
        fun newInstance(teamId: String, competitionId: String, season: String = ""): BBTeamStatisticsFragment {
            return BBTeamStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("teamId", teamId)
                    putString("leagueId", competitionId)
                    putString("season", season)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or a missing key, the fields keep "".
        arguments?.let {
            teamId = it.getString("teamId", "")
            leagueId = it.getString("leagueId", "")
            season = it.getString("season", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBbTeamStatisticsBinding.inflate(inflater, container, false)
        // Runs before the root view is returned, so the competitions request and both collectors
        // start during onCreateView.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Legend starts with the points column selected
        val legendItems = AppConfig.legendItems.map {
            LegendItem(it.key, it.labelRes, it.key == "PTS")
        }
        // Posting defers the task to a later main-thread turn, after this callback returns.
        binding.scView.post(LegendLayoutTask(this, ArrayList(legendItems), 0))
        binding.btnLeftScroll.setOnClickListener(StatsScrollClickListener(this, 0))
        binding.btnRightScroll.setOnClickListener(StatsScrollClickListener(this, 1))
        binding.scView.viewTreeObserver.addOnScrollChangedListener(ScrollArrowUpdater(this, 2))
    }

    private fun initView() {
        initData()
        initRv()
    }

    private fun initData() {
        DefaultsHolder.defaults.progressDialog(requireContext())
    }

    private fun initRv() {
        adapter = PlayerDataAdapter().apply { dataList = pointsData }
        binding.recyclerView.adapter = adapter

        viewModel.getAllCompetitionsTj(hashMapOf("teamId" to teamId))
        viewLifecycleOwner.lifecycleScope.launch {
            // Only success events with a non-null result pass; this collector is not tied to
            // STARTED, so it runs for the whole view lifetime.
            viewModel.teamAllCompetitionsTj.mapNotNull { (it as? Event.SuccessEvent)?.result }.collect { json ->
                if (json.isNullOrEmpty()) return@collect
                val itemType = BBCompetitionListToken().type
                // A null parse result stops here; malformed JSON makes Gson throw
                // JsonSyntaxException.
                val list: ArrayList<BBCompetitionBean> = Gson().fromJson(json, itemType) ?: return@collect
                competitions = list.associateBy { it.competitionId.orEmpty() }

                // Example: leagueId "" or an unknown id becomes the first competition id in
                // response order, or "" when the list is empty.
                if (!competitions.containsKey(leagueId)) {
                    leagueId = competitions.keys.firstOrNull().orEmpty()
                }
                // The season id passed in is matched first. With no match, including the
                // default "", the last season in the list is used.
                seasonId = competitions[leagueId]?.seasons?.find {
                    it.seasonId == season }?.seasonId.orEmpty().ifEmpty {
                    competitions[leagueId]?.seasons.orEmpty().lastOrNull()?.seasonId.orEmpty()
                }
                binding.tvLeagueName.text = competitions[leagueId]?.competitionName
                // Shows the label of the chosen season, or "" when the competition has no season
                // with that id.
                binding.tvSeason.text = competitions[leagueId]?.seasons?.find {
                    it.seasonId == seasonId }?.label.orEmpty()
                // Every successful competitions result triggers a fresh statistics request.
                loadStatistics()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts each time it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bbTeamStatistics.collect { event ->
                    if ((event as? Event.LoadingEvent)?.bool == true) return@collect
                    finishRefresh()
                    val json = (event as? Event.SuccessEvent)?.result ?: return@collect
                    // Cleared before parsing, so a null or empty result shows the no-data view
                    // instead of stale rows.
                    pointsData.clear()
                    if (!json.isNullOrEmpty()) {
                        val itemType = PlayerDataListToken().type
                        val list: ArrayList<PlayerData>? = Gson().fromJson(json, itemType)
                        list?.let { pointsData.addAll(it) }
                    }
                    refreshUi()
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener { loadStatistics() }

        binding.btnTips.setOnClickListener(StatsScrollClickListener(this, 2))
        // The three rows open the competition, season and stage pickers.
        binding.llSelectTeam.setOnClickListener { showFilterDialog(1) }
        binding.llSelectSeason.setOnClickListener { showFilterDialog(2) }
        binding.llSelectParse.setOnClickListener { showFilterDialog(3) }
    }

    override fun onPause() {
        super.onPause()
        viewPager.isUserInputEnabled = true
    }

    override fun onResume() {
        super.onResume()
        viewPager.isUserInputEnabled = false
    }

    /**
     * Builds the picker entries for the given type from the loaded competitions. For type 3 the
     * entries are the stage names of the current season. The highlighted text is the league name
     * for type 1 and the season label otherwise. An unknown type, or a competition or season with
     * nothing to list, leaves names empty, and no dialog is shown.
     */
    fun showFilterDialog(type: Int) {
        if (competitions.isEmpty()) return
        val names = arrayListOf<String>()
        when (type) {
            1 -> names += competitions.values.map { it.competitionName }
            2 -> names += competitions[leagueId]?.seasons.orEmpty().map { it.label }
            3 -> names += competitions[leagueId]?.seasons?.find { it.seasonId == seasonId }?.stageVoList.orEmpty().map { it.name }
        }
        val selectedText = if (type == 1) binding.tvLeagueName.text.toString()
        else binding.tvSeason.text.toString()
        if (names.isEmpty()) return
        ChooseDialog.newInstance(requireContext(), names.toList(), selectedText,
            onItemClick = LeagueSelectHandler(type, this, 2)).show()
    }

    /**
     * Sends the current teamId, seasonId and phase; leagueId is not part of the request, so a
     * change of competition only matters once seasonId changes too.
     */
    fun loadStatistics() {
        val params = hashMapOf(
            "teamId" to teamId,
            "seasonId" to seasonId,
            "phase" to phase
        )
        viewModel.bbTeamStatistics(params)
    }

    private fun finishRefresh() {
        binding.refreshLayout.apply {
            isRefreshing = false
            // Re-enables pull-to-refresh once a result or failure has arrived.
            isEnabled = true
        }
    }

    private fun refreshUi() {
        // Sorting needs at least two rows; the comparator orders them by the column named in
        // sortKey.
        if (pointsData.size > 1) {
            pointsData.sortWith(StatSortComparator(sortKey, 2))
        }
        adapter.notifyDataSetChanged()

        val fakeStatsDataList = mutableListOf<List<String>>()
        // Builds one list of 16 strings per player, in a fixed order from minutes to three-point
        // percentage. A DNP player gets 16 empty strings, and a null stat becomes "".
        pointsData.forEach { player ->
            val items = listOf(
                if (player.isDnp) "" else player.minutes ?: "",
                if (player.isDnp) "" else player.points ?: "",
                if (player.isDnp) "" else player.totalRebounds ?: "",
                if (player.isDnp) "" else player.assists ?: "",
                if (player.isDnp) "" else player.fieldGoalsMade ?: "",
                if (player.isDnp) "" else player.freeThrowsMade ?: "",
                if (player.isDnp) "" else player.threePointersMade ?: "",
                if (player.isDnp) "" else player.steals ?: "",
                if (player.isDnp) "" else player.blocks ?: "",
                if (player.isDnp) "" else player.turnovers ?: "",
                if (player.isDnp) "" else player.personalFouls ?: "",
                if (player.isDnp) "" else player.offensiveRebounds ?: "",
                if (player.isDnp) "" else player.defensiveRebounds ?: "",
                if (player.isDnp) "" else player.freeFieldPercentage ?: "",
                if (player.isDnp) "" else player.freeThrowPercentage ?: "",
                if (player.isDnp) "" else player.threePointPercentage ?: ""
            )
            fakeStatsDataList.add(items)
        }

        // Posted after the rows are built; the last argument is 1 here and 0 in onViewCreated.
        binding.llLegend.post(LegendLayoutTask(this, ArrayList(fakeStatsDataList), 1))
        if (pointsData.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noData.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        }


        binding.root.post(DispatchRunnable(this, 6))
    }
}
