/*
 * Shows a standings table for one of a team's competitions and one season, either as league rows
 * or as cup rows. The competitions collector chooses a competition and season, as in the squad
 * screen, and then loads points of the type stored under "pointDataType" in ReviewStore. Separate
 * league and cup collectors each parse their rows and replace the LeagueStandings adapter. The
 * toggle button, swipe refresh, pickers and refresh all end in loadPoints, which reads the shared
 * seasonId field. For league results, the team's own row with its position goes to
 * updateBottomPoint, and a cup load clears it with null.
 */
package com.tt.tosport.ui.teamdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentTeamDetailPointsBinding
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.BaseFragment
import app.matchdetail2.ChooseDialog
import app.welberen.lazyTeamDetailViewModel
import kotlinx.coroutines.launch
import app.ui.selection.LeagueSelectHandler
import league.standings.LeagueStandings
import app.network.ReviewStore
import viewutils.setProgressVisible

class TeamPointsFragment : BaseFragment() {
    /**
     * Replaced with a new adapter on every result instead of being updated in place.
     */
    lateinit var pointsAdapter: LeagueStandings
    lateinit var _binding: FragmentTeamDetailPointsBinding
    private val binding get() = _binding
    private var pageIndex = 0
    private var initialLoadDone = false
    val viewModel by lazyTeamDetailViewModel()

    /**
     * Compared with each league row's teamId to find the team's own row.
     */
    var teamId: String = ""
    var competitions: Map<String, TeamDetailResponse.CompetitionBean> = emptyMap()

    var seasonId = ""
    private var leagueId = ""
    private var season = ""

    /**
     * Stays empty until competitions arrive; the swipe-refresh listener checks it before loading.
     */
    private var selectedCompetitionId: String = ""

    // Loaded points, keyed by competition id
    private val cachedPointsByTeam = mutableMapOf<String, MutableList<Any>>()

    /** The picked row of each picker ("index1" competition, "index2" season). */
    val selectedIndexes = HashMap<String, Int>()

    /** The picker that reported last (1 competition, 2 season). */
    var currentStep = 0

    /** Loads the table of [competitionId] (of [type], "LEAGUE" or "CUP") for the picked season. */
    fun refresh(type: String, competitionId: String) {
        // Set before loading so that whichever parse method runs next caches under this id.
        selectedCompetitionId = competitionId
        loadPoints(type, competitionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to "", which matches no competition id or season label.
        arguments?.let {
            teamId = it.getString(KEY_TEAM_ID, "")
            leagueId = it.getString(KEY_LEAGUE_ID, "")
            season = it.getString(KEY_SEASON, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamDetailPointsBinding.inflate(inflater, container, false)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.competitions.collect { state ->
                val type = object : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>() {}.type
                val competitionList: ArrayList<TeamDetailResponse.CompetitionBean> =
                    Gson().fromJson(Gson().toJson(state), type) ?: arrayListOf()
                competitions = competitionList.associateBy { it.competitionId.toString() }

                // With no competitions, only the spinner is hidden; no points request is sent.
                if (competitions.isEmpty()) {
                    hideInitialLoading()
                    return@collect
                }

                selectedCompetitionId =
                    if (competitions.containsKey(leagueId)) leagueId else competitions.keys.first()

                // Prefer the season passed in the arguments, otherwise the first one
                val competition = competitions[selectedCompetitionId]
                val selectedSeason = competition?.seasons?.firstOrNull { it.label == season }
                    ?: competition?.seasons?.firstOrNull()

                seasonId = selectedSeason?.seasonId?.toString() ?: ""
                binding.tvLeagueName.text = competition?.competitionName ?: ""
                binding.tvSeason.text = selectedSeason?.label ?: ""

                // Points are loaded only when a season was found; otherwise the spinner is simply
                // hidden.
                if (seasonId.isNotBlank()) {
                    // Only a stored "LEAGUE" gives league points; any other stored value, or none,
                    // gives "CUP".
                    val pointType =
                        if (ReviewStore.getInstance(requireContext()).get("pointDataType") == "LEAGUE") "LEAGUE" else "CUP"
                    // The toggle starts on the table shown (selected: cup), so its first tap offers the other.
                    binding.btnChangeData.isSelected = pointType == "CUP"
                    loadPoints(pointType, selectedCompetitionId)
                } else {
                    hideInitialLoading()
                }
            }
        }

        // League and cup results come in on separate flows, and each one replaces the adapter, so
        // whichever emits last decides the table shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.leagueLifecycle.collect { state ->
                parseLeaguePointsResult(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cupLifecycle
                .collect { state ->
                    parseCupPointsResult(state)
                }
        }

        // A placeholder built with no rows, so the list has an adapter until the first result
        // replaces it.
        pointsAdapter =
            LeagueStandings(ReviewStore.getInstance(requireContext()).get("pointDataType"), mutableListOf())
        binding.rcPoints.adapter = pointsAdapter

        // Shown before the competitions request; it is hidden in hideInitialLoading, which every
        // parse method calls.
        showLoading()

        val params = hashMapOf<String, String>()
        params["teamId"] = teamId
        // The collectors are launched first, so the chain from competitions to points runs from
        // this request's result.
        viewModel.getAllCompetitions(params)

        binding.refreshLayout.setOnRefreshListener {
            // Refresh reloads whichever type is stored; when nothing has been selected yet, no
            // request is made.
            if (ReviewStore.getInstance(requireContext()).get("pointDataType") == "LEAGUE") {
                if (selectedCompetitionId.isNotEmpty() && seasonId.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        loadPoints("LEAGUE", selectedCompetitionId)
                    }
                }
            } else {
                if (selectedCompetitionId.isNotEmpty() && seasonId.isNotEmpty()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        loadPoints("CUP", selectedCompetitionId)
                    }
                }
            }
        }

        // Any checked button other than rbAll turns the my-team filter on.
        binding.rgSelectTeam.setOnCheckedChangeListener { _, _ ->
            viewModel.isMyTeamFilter(binding.rgSelectTeam.checkedRadioButtonId != R.id.rbAll)
        }

        // Adds a block to TeamDetailActivity's pendingItems that turns off swipe refresh; the
        // activity decides when it runs.
        if (activity is TeamDetailActivity) {
            (activity as TeamDetailActivity).pendingItems.add {
                binding.refreshLayout.isEnabled = false
            }
        }

        // Picker type 1 lists competitions; the dialog handler gets this fragment.
        binding.llSelectTeam.setOnClickListener {
            showFilterDialog(1)
        }

        binding.llSelectSeason.setOnClickListener {
            showFilterDialog(2)
        }

        // The button's selected state holds the toggle. When it offers the cup view, cup points
        // are loaded and the button is relabeled. The choice is stored so that later competition
        // emissions and refreshes use the same type.
        binding.btnChangeData.setOnClickListener {
            // Example: on a fresh view with "LEAGUE" stored, the button starts unselected, so the
            // first tap loads cup points, selects the button and stores "CUP".
            if (!binding.btnChangeData.isSelected) {
                binding.btnChangeData.isSelected = true
                viewLifecycleOwner.lifecycleScope.launch {
                    loadPoints("CUP", selectedCompetitionId)
                }
                ReviewStore.getInstance(binding.root.context).put("pointDataType", "CUP")
            } else {
                binding.btnChangeData.isSelected = false
                viewLifecycleOwner.lifecycleScope.launch {
                    loadPoints("LEAGUE", selectedCompetitionId)
                }
                ReviewStore.getInstance(binding.root.context).put("pointDataType", "LEAGUE")
            }
        }

        return binding.root
    }

    private fun parseLeaguePointsResult(result: Any?) {
        // Clears the swipe indicator whether the load came from a pull, the toggle or start-up.
        binding.refreshLayout.isRefreshing = false
        hideInitialLoading()

        // The result is converted to JSON and parsed back as league rows; a "null" JSON becomes an
        // empty list.
        val type = object : TypeToken<ArrayList<LeaguePointsResponse.Result>>() {}.type
        val filterPoints: ArrayList<LeaguePointsResponse.Result> =
            Gson().fromJson(Gson().toJson(result), type) ?: arrayListOf()

        // An empty result keeps the previous cache entry but still shows an empty table.
        if (filterPoints.isNotEmpty()) {
            cachedPointsByTeam[selectedCompetitionId] = filterPoints.toMutableList<Any>()
        }
        // The team's own row (with its rank) goes to the bar under the table.
        viewModel.updateBottomPoint(filterPoints.withIndex().firstOrNull { it.value.teamId == teamId }?.let { it.value.apply { index = it.index } })

        // Built with the "LEAGUE" type and these rows, whatever type the placeholder adapter had.
        pointsAdapter = LeagueStandings("LEAGUE", filterPoints)
        binding.rcPoints.adapter = pointsAdapter
    }

    private fun parseCupPointsResult(result: Any?) {
        binding.refreshLayout.isRefreshing = false
        hideInitialLoading()

        // Cup rows use their own result type and are parsed the same way as league rows.
        val type = object : TypeToken<ArrayList<LeaguePointsResponse.CupResult>>() {}.type
        val filterPoints: ArrayList<LeaguePointsResponse.CupResult> =
            Gson().fromJson(Gson().toJson(result), type) ?: arrayListOf()

        if (filterPoints.isNotEmpty()) {
            cachedPointsByTeam[selectedCompetitionId] = filterPoints.toMutableList<Any>()
        }

        // No bottom-bar row is set for cup results, because loadPoints already cleared it before
        // the request.
        pointsAdapter = LeagueStandings("CUP", filterPoints)
        binding.rcPoints.adapter = pointsAdapter
    }

    private fun showLoading() {
        binding.progressInitialLoading.setProgressVisible(true, initialLoadDone)
    }

    /**
     * The request carries no teamId; the competition and the current seasonId field pick the
     * table.
     */
    private fun loadPoints(type: String, competitionId: String) {
        val params = hashMapOf<String, String>()
        params["competitionId"] = competitionId
        params["seasonId"] = seasonId
        if (type == "LEAGUE") {
            viewModel.getLeaguePoints(params)
        } else {
            // Cleared before the cup request so that a league row from an earlier load does not
            // stay in the bar.
            viewModel.updateBottomPoint(null)
            viewModel.getLeagueCupPoints(params)
        }
    }

    // type 1 picks a competition, type 2 a season of the shown competition
    private fun showFilterDialog(type: Int) {
        // Until competitions arrive, taps on either picker do nothing.
        if (competitions.isEmpty()) {
            return
        }
        var filters = mutableListOf<String>()

        when (type) {
            1 -> {
                filters.addAll(competitions.values.map { it.competitionName })
            }
            2 -> {
                val leagueName = binding.tvLeagueName.text.toString()
                // The seasons are found by matching the displayed name; if two competitions share
                // a name, the first match wins.
                competitions.values.find { it.competitionName == leagueName }?.seasons?.forEach {
                    filters.add(it.label)
                }
            }
        }

        // Passes the label currently shown for the picker, with the options de-duplicated in
        // first-seen order.
        val typeRelation = if (type == 1) binding.tvLeagueName.text.toString() else binding.tvSeason.text.toString()
        ChooseDialog.newInstance(
            requireContext(),
            filters.toSet().toList(),
            typeRelation,
            listener = LeagueSelectHandler(type, this, 5)
        ).show()
    }

    /**
     * Public because the collectors and parse methods call it whenever loading ends.
     */
    fun hideInitialLoading() {
        initialLoadDone = true
        binding.progressInitialLoading.setProgressVisible(false, initialLoadDone)
    }

    companion object {
        private const val KEY_TEAM_ID = "teamId"
        private const val KEY_LEAGUE_ID = "leagueId"
        private const val KEY_SEASON = "season"

        /**
         * Unlike the squad screen, the season has no default here, so every caller must pass one;
         * an unmatched label falls back to the first season.
         */
        @JvmStatic
        fun newInstance(teamId: String, leagueId: String, season: String): TeamPointsFragment {
            val fragment = TeamPointsFragment()
            val args = bundleOf(
                KEY_TEAM_ID to teamId,
                KEY_LEAGUE_ID to leagueId
            )
            args.putString(KEY_SEASON, season)
            fragment.arguments = args
            return fragment
        }
    }
}
