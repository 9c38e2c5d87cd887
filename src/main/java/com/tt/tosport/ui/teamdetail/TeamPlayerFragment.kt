/*
 * Shows a team's squad for one competition and season picked from the team's competitions.
 * onCreateView launches two collectors on the shared view model. The competitions collector picks
 * a starting competition and season and then requests players, and the player collector refills
 * the list the adapter reads. The two pickers open a ChooseDialog whose LeagueSelectHandler gets
 * this fragment, and refresh loads the squad again. seasonId and selectedCompetition are shared
 * state read by loadPlayers and onItemClick, so they must be set before a load starts.
 */
package com.tt.tosport.ui.teamdetail

import android.content.Context
import android.content.Intent
import com.tt.tosport.ui.player.PlayerActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentTeamPlayerBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.BaseFragment
import app.matchdetail2.ChooseDialog
import app.welberen.lazyTeamDetailViewModel
import app.welberen.requireSportType
import kotlinx.coroutines.launch
import app.teamdetail.TeamPlayerAdapter
import app.ui.selection.LeagueSelectHandler
import viewutils.setProgressVisible

class TeamPlayerFragment : BaseFragment() {

    private var pageIndex = 0
    lateinit var _binding: FragmentTeamPlayerBinding
    /**
     * Reads the lateinit field, so any access before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding
    lateinit var teamPlayerListingAdapter: TeamPlayerAdapter
    /**
     * Starts false and becomes true in hideInitialLoading; it is passed with every spinner
     * visibility change.
     */
    private var initialLoadDone = false
    private val viewModel by lazyTeamDetailViewModel()
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val players = arrayListOf<PlayerDetail.Result>()
    private var teamId: String = ""
    /**
     * Keyed by competitionId as a string; with associateBy, a duplicate id keeps the last
     * competition, and the keys follow list order.
     */
    var competitions: Map<String, TeamDetailResponse.CompetitionBean> = emptyMap()
    var seasonId = ""
    private var leagueId = ""
    var season = ""

    private var selectedCompetition: String = ""

    // Loaded players, keyed by competition id
    private val cachedPlayersByTeam = mutableMapOf<String, MutableList<PlayerDetail.Result>>()

    /** The picked row of each picker ("index1" competition, "index2" season). */
    val selectedIndexes = HashMap<String, Int>()

    /** The picker that reported last (1 competition, 2 season). */
    var currentStep = 0

    /** Opens the page of a tapped player, for the season shown. */
    fun onItemClick(player: PlayerDetail.Result) {
        // Only the team and player ids come from the tapped row; season and competition come from
        // the fragment's current selection.
        startActivity(
            Intent(requireActivity(), PlayerActivity::class.java)
                .putExtra("teamId", player.teamId)
                .putExtra("playerId", player.playerId)
                .putExtra("season", seasonId)
                .putExtra("competitionId", selectedCompetition)
        )
    }

    /** Loads the squad of [competitionId] for the picked season. */
    fun refresh(competitionId: String) {
        // Set before loading so that the player collector caches under this id and onItemClick
        // passes the same competition.
        selectedCompetition = competitionId
        loadPlayers(competitionId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key falls back to "", which matches no competition id or season label in the
        // start-up collector.
        arguments?.let {
            teamId = it.getString(KEY_TEAM_ID, "")
            leagueId = it.getString(ARG_LEAGUE_ID, "")
            season = it.getString(ARG_SEASON, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter receives this fragment, which is what lets it call onItemClick.
        _binding = FragmentTeamPlayerBinding.inflate(inflater, container, false).apply {
            tvRank.text = "#    " + getString(R.string.league_title_rank)
            teamPlayerListingAdapter =
                TeamPlayerAdapter(players, this@TeamPlayerFragment, requireSportType())
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = teamPlayerListingAdapter
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playerLifecycle
                .collect { state ->
                    val typeLeagues = object : TypeToken<ArrayList<PlayerDetail.Result>>() {}.type
                    // The state is converted to JSON and parsed back into typed rows; if the JSON
                    // is "null", the result is null and becomes an empty list.
                    val filterPlayers: ArrayList<PlayerDetail.Result> =
                        Gson().fromJson(Gson().toJson(state), typeLeagues) ?: arrayListOf()

                    // An empty result leaves the cached entry in place but still empties the
                    // visible list below.
                    if (filterPlayers.isNotEmpty()) {
                        cachedPlayersByTeam[selectedCompetition] = filterPlayers
                    }

                    players.apply {
                        clear()
                        addAll(filterPlayers)
                    }
                    teamPlayerListingAdapter.notifyDataSetChanged()

                    // Runs after every emission, empty ones included, so the spinner cannot stay
                    // up after a load.
                    hideInitialLoading()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.competitions.collect { state ->
                val type = object : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>() {}.type
                val competitionList: ArrayList<TeamDetailResponse.CompetitionBean> =
                    Gson().fromJson(Gson().toJson(state), type) ?: arrayListOf()
                competitions = competitionList.associateBy { it.competitionId.toString() }

                // With no competitions, the previous selection is kept and no player request is
                // made.
                if (competitions.isEmpty()) {
                    hideInitialLoading()
                    return@collect
                }

                // Example: leagueId "8" with keys "3" and "8" selects "8", while leagueId ""
                // selects "3", the first competition in list order.
                selectedCompetition =
                    if (competitions.containsKey(leagueId)) leagueId else competitions.keys.first()

                // Prefer the season passed in the arguments, otherwise the first one
                val competition = competitions[selectedCompetition]
                val selectedSeason = competition?.seasons?.firstOrNull { it.label == season }
                    ?: competition?.seasons?.firstOrNull()

                // Stays blank when the competition has no seasons; in that case no player request
                // is sent.
                seasonId = selectedSeason?.seasonId?.toString() ?: ""
                binding.tvLeagueName.text = competition?.competitionName ?: ""
                binding.tvSeason.text = selectedSeason?.label ?: ""

                if (seasonId.isNotBlank()) {
                    loadPlayers(selectedCompetition)
                } else {
                    hideInitialLoading()
                }
            }
        }

        // The spinner is shown before the first request; initialLoadDone may already be true if
        // the view is being recreated.
        binding.progressInitialLoading.setProgressVisible(true, initialLoadDone)

        val params = hashMapOf<String, String>()
        params["teamId"] = teamId
        // Both collectors are launched before this request, so the chain from competitions to
        // players starts from its result.
        viewModel.getAllCompetitions(params)

        binding.llSelectTeam.setOnClickListener {
            showFilterDialog(1)
        }

        binding.llSelectSeason.setOnClickListener {
            showFilterDialog(2)
        }

        // The checked id is read from the group, and any button other than rbAll turns the my-team
        // filter on.
        binding.rgSelectTeam.setOnCheckedChangeListener { _, _ ->
            viewModel.isMyTeamFilter(binding.rgSelectTeam.checkedRadioButtonId != R.id.rbAll)
        }

        return binding.root
    }

    /**
     * seasonId comes from the field rather than a parameter, so it must be updated before this
     * runs.
     */
    private fun loadPlayers(competitionId: String) {
        val params = hashMapOf<String, String>()
        params["teamId"] = teamId
        params["seasonId"] = seasonId
        params["competitionId"] = competitionId
        viewModel.teamPlayer(params)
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

        val typeRelation = if (type == 1) binding.tvLeagueName.text.toString() else binding.tvSeason.text.toString()
        // The options are de-duplicated with toSet while keeping their first-seen order, and the
        // label currently shown for that picker is passed along.
        ChooseDialog.newInstance(
            requireContext(),
            filters.toSet().toList(),
            typeRelation,
            listener = LeagueSelectHandler(type, this, 4)
        ).show()
    }

    /**
     * Public because both collectors call it whenever loading ends, including early exits.
     */
    fun hideInitialLoading() {
        initialLoadDone = true
        binding.progressInitialLoading.setProgressVisible(false, initialLoadDone)
    }

    companion object {
        private const val ARG_LEAGUE_ID = "leagueId"
        private const val ARG_SEASON = "season"
        private const val KEY_TEAM_ID = "teamId"

        /**
         * With the default season "", no season label matches, so the start-up collector falls
         * back to the competition's first season.
         */
        @JvmStatic
        fun newInstance(teamId: String, leagueId: String, season: String = ""): TeamPlayerFragment {
            return TeamPlayerFragment().also {
                val params = bundleOf(KEY_TEAM_ID to teamId, ARG_LEAGUE_ID to leagueId)
                params.putString(ARG_SEASON, season)
                it.arguments = params
            }
        }
    }
}
