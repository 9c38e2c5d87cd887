/*
 * Loads one round of a league's or cup's fixtures and shows them by day, with a home and an away
 * team filter and a round picker. Each load sends the league, season and type, plus the round once
 * one is known, and parses the answer into `ScoreSchedule.Result`. `showSchedule` keeps the
 * rounds, the current round and the unfiltered days. `showMatches` then filters those days into
 * `matchGroups`, the list the adapter itself holds. The pickers report through `onSelected`, which
 * reads `currentStep`, so that field must hold the reporting picker's step when it is called.
 */
package com.tt.tosport.ui.selvanor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.basketball.knockout.SwipeRefreshToggler
import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import app.matchdetail2.ChooseDialog
import app.network.OddsViewHelper
import app.selvanor.ScoreScheduleCollectionLauncher
import app.selvanor.ScoreScheduleViewModelFactory
import app.ui.selection.LeagueSelectHandler
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentScoreScheduleBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.ScoreSchedule
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.selvanor.adapter.DataMatchAllLeagueListingAdapter
import com.tt.tosport.ui.selvanor.adapter.DataMatchAllSelvaNorListingAdapter
import com.tt.tosport.util.ProgressDialog
import com.tt.tosport.viewmodel.ScoreScheduleViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import viewutils.setProgressVisible

/**
 * Fixtures and results tab of a league: the matches of one round by day, with pickers for the
 * round and for a home or away team; a match opens its detail page.
 */
class ScoreScheduleFragment : BaseFragment(), DataMatchAllSelvaNorListingAdapter.OnDataMatchAllSelvaNorListingListener {
    /**
     * Set in `onCreateView`; reading `binding` before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var _binding: FragmentScoreScheduleBinding
    val binding: FragmentScoreScheduleBinding get() = _binding

    /**
     * Kept as a `Lazy`, so the view model is only created on the first `.value`, in
     * `loadSchedule`.
     */
    val viewModel: Lazy<ScoreScheduleViewModel> = viewModels(factoryProducer = { ScoreScheduleViewModelFactory(this).invoke() })

    lateinit var progressDialog: Dialog

    /** The days shown, after the team filters. */
    val matchGroups = ArrayList<ScoreSchedule.MatchGroupInfos>()
    /**
     * Wraps `matchGroups` itself, so `showMatches` refills that list in place instead of handing
     * over a new one.
     */
    lateinit var dataMatchAllLeagueListingAdapter: DataMatchAllLeagueListingAdapter

    /** The picked row of each picker: "index1" home team, "index2" away team, "index3" round. */
    val selectedIndexes = HashMap<String, Int>()

    /** The picker that reported last (1 home, 2 away, 3 round). */
    var currentStep = 0

    /** True until a load has finished (the completion job sets it back). */
    var initialLoading = false

    private var leagueId = ""
    private var seasonId = ""
    private var type = ""
    /**
     * Null until a response names a current round or the round picker sets one; while it is null,
     * no round is sent.
     */
    private var round: String? = null
    private var rounds: List<String> = emptyList()
    /**
     * The last load's days before filtering; a team choice filters these again without a new
     * request.
     */
    private var loadedGroups: List<ScoreSchedule.MatchGroupInfos> = emptyList()
    /**
     * Null means every team, both here and in `awayTeam`.
     */
    private var homeTeam: String? = null
    private var awayTeam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the three ids stay empty strings and are sent as such.
        arguments?.let {
            leagueId = it.getString(ARG_LEAGUE_ID, "")
            seasonId = it.getString(ARG_SEASON_ID, "")
            type = it.getString(ARG_TYPE, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScoreScheduleBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog.progressDialog(requireContext())
        dataMatchAllLeagueListingAdapter = DataMatchAllLeagueListingAdapter(matchGroups, this)
        binding.recyclerViewMatch.adapter = dataMatchAllLeagueListingAdapter
        binding.llSelectHome.setOnClickListener { showPicker(1) }
        binding.llSelectAway.setOnClickListener { showPicker(2) }
        binding.llSelectRound.setOnClickListener { showPicker(3) }
        binding.refreshLayout.setOnRefreshListener { loadSchedule() }
        // The swipe-refresh toggler is registered only when the host is a `SelvaNorActivity`.
        if (activity is SelvaNorActivity) {
            (activity as SelvaNorActivity).tabFragments.add(SwipeRefreshToggler(this, 6))
        }
        lifecycleScope.launch { ScoreScheduleCollectionLauncher(this@ScoreScheduleFragment).launch() }
        binding.progressInitialLoading.setProgressVisible(true, initialLoading)
        loadSchedule()
        return binding.root
    }

    /** Asks for the round picked (the server's current round when none is). */
    fun loadSchedule() {
        val params = hashMapOf("competitionId" to leagueId, "seasonId" to seasonId, "type" to type)
        // Example: with `round` "5" the request carries round=5; with null the server picks the
        // round.
        round?.let { params["round"] = it }
        // Uses the view's lifecycle, so the collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Errors go to `FlowErrorHandler`; `DismissProgressDialogJob` runs on success and on
            // failure. Gson returns null for an empty answer, and `showSchedule` accepts a null
            // result.
            viewModel.value.getSchedule(params)
                .catch(FlowErrorHandler(11, this@ScoreScheduleFragment))
                .onCompletion(DismissProgressDialogJob(11, this@ScoreScheduleFragment))
                .collect { showSchedule(Gson().fromJson(it, ScoreSchedule.Result::class.java)) }
        }
    }

    private fun showSchedule(result: ScoreSchedule.Result?) {
        rounds = result?.roundList ?: emptyList()
        // The server's current round wins; when the response has none, the picked round stays.
        round = result?.currentRound ?: round
        // Shows "-" while no round is known.
        binding.tvRound.text = round?.let { getString(R.string.league_week_round, it) } ?: "-"
        loadedGroups = result?.matchGroupInfos ?: emptyList()
        showMatches()
    }

    /** Shows the loaded days with the picked home and away teams' matches only. */
    private fun showMatches() {
        matchGroups.clear()
        for (group in loadedGroups) {
            // Example: `homeTeam` "A" and `awayTeam` null keep only the matches whose home side is
            // "A".
            val matches = group.matchInfos.filter {
                (homeTeam == null || it.homeName == homeTeam) && (awayTeam == null || it.awayName == awayTeam)
            }
            // A day whose `type` is not 0 is kept even when the filters leave it no matches; a
            // type-0 day is dropped when it is empty.
            if (group.type != 0 || matches.isNotEmpty()) matchGroups.add(group.copy(matchInfos = matches))
        }
        dataMatchAllLeagueListingAdapter.notifyDataSetChanged()
    }

    private fun showPicker(step: Int) {
        val all = getString(R.string.s_score_schedule_all)
        // The team lists start with an "all" row at index 0 and list each name once, in first-seen
        // order; the round list has no such row, so its indexes map straight onto `rounds`.
        val items = when (step) {
            1 -> listOf(all) + loadedGroups.flatMap { g -> g.matchInfos.mapNotNull { it.homeName } }.distinct()
            2 -> listOf(all) + loadedGroups.flatMap { g -> g.matchInfos.mapNotNull { it.awayName } }.distinct()
            else -> rounds.map { getString(R.string.league_week_round, it) }
        }
        // Only the round list can be empty, since the team lists always hold the "all" row.
        if (items.isEmpty()) return
        // The label now on screen is passed to the dialog as the current choice.
        val shown = when (step) {
            1 -> binding.tvHome.text
            2 -> binding.tvAway.text
            else -> binding.tvRound.text
        }.toString()
        ChooseDialog.newInstance(requireContext(), items, shown, listener = LeagueSelectHandler(step, this, 3)).show()
    }

    /** A picker's choice (see [currentStep]): a team filters the days shown, a round is loaded. */
    fun onSelected(index: Int, label: String) {
        when (currentStep) {
            // Index 0 is the "all" row, so picking it clears the filter.
            1 -> homeTeam = if (index == 0) null else label
            2 -> awayTeam = if (index == 0) null else label
            else -> {
                // An index outside `rounds` changes nothing. A new round is loaded with the team
                // filters kept, and `showSchedule` applies them to it.
                round = rounds.getOrNull(index) ?: return
                loadSchedule()
                return
            }
        }
        showMatches()
    }

    override fun onBookmarkClick(leagueId: String, match: MatchResponse.MatchVo, position: Int) {
    }

    override fun onItemClick(match: MatchResponse.MatchVo) {
        // The detail page gets this fragment's `leagueId`, not a league taken from the match.
        OddsViewHelper.startMatchDetailActivity(requireContext(), match.matchId, match.homeName, match.awayName, leagueId = leagueId)
    }

    companion object {
        private const val ARG_LEAGUE_ID = "leagueId"
        private const val ARG_SEASON_ID = "seasonId"
        private const val ARG_TYPE = "type"

        /** [type] is "1" for a league, "2" for a cup. */
        @JvmStatic
        fun newInstance(leagueId: String, seasonId: String, type: String): ScoreScheduleFragment =
            ScoreScheduleFragment().apply {
                // `onCreate` reads these keys back.
                arguments = Bundle().apply {
                    putString(ARG_LEAGUE_ID, leagueId)
                    putString(ARG_SEASON_ID, seasonId)
                    putString(ARG_TYPE, type)
                }
            }
    }
}
