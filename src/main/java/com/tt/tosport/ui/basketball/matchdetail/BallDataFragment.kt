package com.tt.tosport.ui.basketball.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.basketball.knockout.FilterChangeListener
import app.basketball.match.LegendBuilderTask
import app.basketball.match.ScrollArrowUpdater
import app.basketball.match.ScrollButtonClickListener
import app.basketball.match.StatSortComparator
import app.basketball.match.collectBallDataLifecycle
import app.basketball.match.collectSseFlow
import app.errors.CallbackDispatcher
import app.network.AppConfig
import app.welberen.lazyMatchDetailsViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBallDataBinding
import com.tt.tosport.response.BallDataResult
import com.tt.tosport.response.LegendItem
import com.tt.tosport.response.PlayerData
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.adapter.LegendRowAdapter
import com.tt.tosport.ui.basketball.adapter.TeamType
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch

/**
 * The box-score tab of a basketball match: each player's line of the home or the away side, one
 * column per statistic of [AppConfig.legendItems], ordered by the column picked in the legend
 * header. Pulling reloads it, and player data from the match stream replaces the lines.
 */
class BallDataFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var _binding: FragmentBallDataBinding
    val binding: FragmentBallDataBinding get() = _binding

    /** The match view model of the host activity (the stream collectors read it). */
    val viewModel: Lazy<MatchDetailsViewModel> = lazyMatchDetailsViewModel()

    @JvmField var ballData: BallDataResult? = null
    @JvmField var loading = false
    /**
     * When true, the next showTeamData keeps the side shown. It is cleared there, so it applies
     * once.
     */
    var pendingRefresh = false

    /** Set while the side's radio button is checked from code, so the check is not handled again. */
    var isLocked = false
    var playerData: JsonElement? = null
    var selectedTab = TeamType.HOME
    val selectedType: TeamType get() = selectedTab
    /**
     * Key of the sort column. onViewCreated marks the legend item with this key as picked; if no
     * item has it, none is marked.
     */
    var selectedKey = "PTS"
    val legendItems = ArrayList<LegendItem>()

    /** Widths of the legend columns, which the data rows line up with. */
    var itemWidths: List<Int> = emptyList()

    /** One column: how far the arrow buttons scroll the table. */
    var scrollStep = 0

    private var matchId = ""
    private var homeName = ""
    private var awayName = ""
    private lateinit var rowAdapter: LegendRowAdapter
    private val viewPager by lazy { requireActivity().findViewById<ViewPager2>(R.id.viewPager) }

    companion object {
        @JvmStatic
        fun newInstance(matchId: String, nameZd: String, nameKd: String, leagueId: String, homeId: String, awayId: String) =
            BallDataFragment().apply {
                arguments = bundleOf(
                    "match_id" to matchId, "nameZd" to nameZd, "nameKd" to nameKd,
                    "leagueId" to leagueId, "homeId" to homeId, "awayId" to awayId
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes "", and an empty name keeps the radio button's layout text.
        arguments?.run {
            matchId = getString("match_id", "")
            homeName = getString("nameZd", "")
            awayName = getString("nameKd", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBallDataBinding.inflate(inflater, container, false)
        rowAdapter = LegendRowAdapter(emptyList())
        _binding.recyclerView.adapter = rowAdapter
        if (homeName.isNotEmpty()) _binding.rbHome.text = homeName
        if (awayName.isNotEmpty()) _binding.rbAway.text = awayName
        // This also fires for check() calls made from code; isLocked lets those be told apart.
        _binding.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 2))
        _binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 9))
        _binding.btnTips.setOnClickListener(ScrollButtonClickListener(this, 0))
        _binding.btnLeftScroll.setOnClickListener(ScrollButtonClickListener(this, 1))
        _binding.btnRightScroll.setOnClickListener(ScrollButtonClickListener(this, 2))
        // Runs on every scroll of the table, so the arrow buttons follow its position.
        _binding.scView.viewTreeObserver.addOnScrollChangedListener(ScrollArrowUpdater(this, 0))
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The legend starts with the points column picked.
        legendItems.clear()
        legendItems.addAll(AppConfig.legendItems.map { LegendItem(it.key, it.labelRes, it.key == selectedKey) })
        // Posted, so the header is built after the view is attached.
        _binding.scView.post(LegendBuilderTask(this, legendItems, 0))
        viewLifecycleOwner.lifecycleScope.launch { collectBallDataLifecycle() }
        // This collector stops at STOP and restarts at START, so the stream is read only while the
        // tab is visible. The one above lives as long as the view.
        viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { collectSseFlow() } }
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The table scrolls sideways, so the match pager does not take horizontal swipes here.
        viewPager?.isUserInputEnabled = false
    }

    override fun onPause() {
        super.onPause()
        // Gives swipes back to the pager when leaving this tab.
        viewPager?.isUserInputEnabled = true
    }

    /** Asks for the box score; a pull keeps the side shown (see [showTeamData]). */
    fun loadData() {
        // A request made while one is out is dropped, not queued.
        if (loading) return
        loading = true
        viewModel.value.ballMatchData(hashMapOf("matchId" to matchId))
    }

    /** New data: the side shown is [type], or the current one when the load came from a pull. */
    fun showTeamData(type: TeamType) {
        val side = if (pendingRefresh) selectedTab else type
        pendingRefresh = false
        // The flag must be raised before check() and lowered after it, so only this change is
        // skipped.
        isLocked = true
        _binding.rgSelectTeam.check(if (side == TeamType.HOME) R.id.rbHome else R.id.rbAway)
        isLocked = false
        renderLegend(side)
    }

    fun filterByHomeAway(type: TeamType) = renderLegend(type)

    /** Player data pushed by the match stream, in the box score's shape. */
    fun showPlayerData(type: TeamType) {
        // If playerData is null or parses to null, the old ballData is kept and redrawn.
        playerData?.let { json -> Gson().fromJson(json, BallDataResult::class.java)?.let { ballData = it } }
        renderLegend(type)
    }

    /** Draws [type]'s players ordered by the picked column: names on the left, figures beside. */
    fun renderLegend(type: TeamType) {
        // Saved first, so a later pull reloads onto this side.
        selectedTab = type
        // A copy, so sorting never reorders ballData's own list. Missing data gives an empty list.
        val players = ArrayList<PlayerData>((if (type == TeamType.HOME) ballData?.home else ballData?.away).orEmpty())
        if (players.size > 1) players.sortWith(StatSortComparator(selectedKey, 0))
        rowAdapter.setTeamType(type, players)
        val rows = ArrayList<List<String>>()
        // Each row's figures follow this fixed order, so headings line up only if legendItems
        // lists its columns the same way.
        players.forEach { p ->
            val figures = listOf(
                p.minutes, p.points, p.totalRebounds, p.assists, p.fieldGoalsMade, p.freeThrowsMade,
                p.threePointersMade, p.steals, p.blocks, p.turnovers, p.personalFouls, p.offensiveRebounds,
                p.defensiveRebounds, p.freeFieldPercentage, p.freeThrowPercentage, p.threePointPercentage
            )
            // A player who did not play keeps an empty row, so rows stay in line with the names.
            rows.add(figures.map { if (p.isDnp) "" else it ?: "" })
        }
        _binding.legendContainer.post(LegendBuilderTask(this, rows, 1))
        // With no players, the no-data view replaces the list.
        _binding.noData.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
        _binding.clList.visibility = if (players.isEmpty()) View.GONE else View.VISIBLE
    }
}
