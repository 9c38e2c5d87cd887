/*
 * A fragment that shows a team's season statistics in four cards, with a competition and season
 * filter above them. onAttach reads the ids and a JSON team item from the arguments. onViewCreated
 * hides the cards, wires the two filter rows, starts the collectors and then asks for the team's
 * competitions. Once selection is set, bindSelection fills the filter header and loadStatistics
 * requests that season's statistics. Whether a card shows depends both on a visible flag and on
 * teamItem's own flag for that card.
 */
package com.tt.tosport.ui.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.welberen.LazyUtils
import app.welberen.lazyTeamDetailViewModel
import app.teamdetail3.collectCompetitions
import app.teamdetail3.collectWhileStarted
import app.network.OddsViewHelper
import app.selection.StatisticsCompetitionSelection
import app.teamdetail3.TeamFilterClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentTeamStatisticsBinding
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.ui.BaseFragment
import kotlinx.coroutines.launch
import java.util.Locale

class TeamStatisticsFragment : BaseFragment() {
    var _binding: FragmentTeamStatisticsBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so it
     * must only be used while the view exists.
     */
    val binding get() = checkNotNull(_binding)

    val viewModel by lazyTeamDetailViewModel()

    // All competitions fetched from the API
    var competitions: List<TeamDetailResponse.CompetitionBean> = emptyList()

    // Currently selected competition + season; null until defaults are applied
    var selection: StatisticsCompetitionSelection? = null

    /**
     * These stay empty until onAttach copies them from the arguments.
     */
    var teamId = ""
    var competitionId = ""
    var season = ""
    var teamItem: TeamDetailResponse.Result? = null

    companion object {
        @JvmStatic
        fun newInstance(
            teamId: String,
            competitionId: String,
            season: String,
            result: String
        ): TeamStatisticsFragment {
            // The result string must be Gson JSON of a TeamDetailResponse.Result. It is stored
            // under "itemTab" and parsed back in onAttach.
            val fragment = TeamStatisticsFragment()
            val args = Bundle().apply {
                putString("teamId", teamId)
                putString("competitionId", competitionId)
                putString("season", season)
                putString("itemTab", result)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun formatRatio(successCount: Int, totalCount: Int): String {
            // A zero total gives 0.0 instead of dividing by zero, so formatRatio(3, 0) is "0.0".
            // Otherwise formatRatio(7, 3) is 2.333…, shown as "2.3".
            val result = if (totalCount == 0) 0.0 else successCount.toDouble() / totalCount
            // Locale.US keeps '.' as the decimal separator whatever the device locale is.
            return String.format(Locale.US, "%.1f", result)
        }

        @JvmStatic
        fun formatPercent(successCount: Int, totalCount: Int): String {
            // formatPercent(1, 3) is 33.33…, shown as "33.3%". A zero total gives "0.0%".
            val result = if (totalCount == 0) 0.0 else 100 * (successCount.toDouble() / totalCount)
            return String.format(Locale.US, "%.1f", result) + "%"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            teamId = it.getString("teamId") ?: ""
            competitionId = it.getString("competitionId") ?: ""
            season = it.getString("season") ?: ""
            val json = it.getString("itemTab")
            // Gson returns null for a missing JSON string, so teamItem can stay null, and then
            // every card stays hidden.
            teamItem = Gson().fromJson(json, TeamDetailResponse.Result::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide all cards until data is applied
        setSectionsVisible(false)
        binding.statisticsNoData.root.visibility = View.GONE

        binding.competitionSeasonFilter.llSelectCompetition.setOnClickListener(TeamFilterClickListener(this, 0))
        binding.competitionSeasonFilter.llSelectSeason.setOnClickListener(TeamFilterClickListener(this, 1))

        // The inner launch runs collectCompetitions in a child coroutine, so collectWhileStarted
        // does not have to wait for it to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { collectCompetitions() }
            collectWhileStarted()
        }
        // The collectors are started above, before this request, and its result arrives through
        // teamAllCompetitionsTj.
        viewModel.getAllCompetitionsTj(mapOf("teamId" to teamId, "tabType" to "4"))
    }

    fun bindSelection() {
        // Nothing is shown while no competition and season has been chosen.
        val sel = selection ?: return
        binding.competitionSeasonFilter.tvCompetitionName.text = sel.competition.competitionName
        binding.competitionSeasonFilter.tvSeason.text = sel.season.label
        // If the logo fails to load, Glide shows the default league icon for this sport type.
        Glide.with(this)
            .load(sel.competition.competitionLogo)
            .error(OddsViewHelper.defaultLeagueIcon(LazyUtils.requireSportType(this)))
            .into(binding.competitionSeasonFilter.ivCompetitionLogo)
    }

    fun loadStatistics() {
        val sel = selection ?: return
        // The cards and the no-data view are hidden before the request, so the previous season's
        // numbers do not stay on screen while the new ones load.
        setSectionsVisible(false)
        binding.statisticsNoData.root.visibility = View.GONE
        // Only the team and the season id are sent, not the competition id.
        viewModel.teamStatistics(
            mapOf(
                "teamId" to teamId,
                "seasonId" to sel.season.seasonId,
            )
        )
    }

    fun setSectionsVisible(visible: Boolean) {
        val item = teamItem
        // Each card shows only when visible is true and teamItem's flag for it is true. A null
        // teamItem counts as false.
        binding.containerJinGong.visibility =
            if (visible && item?.attack == true) View.VISIBLE else View.GONE
        binding.containerZuZhi.visibility =
            if (visible && item?.organize == true) View.VISIBLE else View.GONE
        binding.containerFangShou.visibility =
            if (visible && item?.defense == true) View.VISIBLE else View.GONE
        binding.containerJiLv.visibility =
            if (visible && item?.discipline == true) View.VISIBLE else View.GONE
    }

    /** The competition the tab opened for, which the competition pick prefers. */
    val tournamentKey: String get() = competitionId

    /** The season the tab opened for, which the season pick prefers. */
    val seasonKey: String get() = season

    /**
     * Same as bindSelection, under the name other callers use.
     */
    fun updateSeasonFilter() = bindSelection()

    /**
     * Same as setSectionsVisible, under the name other callers use.
     */
    fun setStatisticsVisible(visible: Boolean) = setSectionsVisible(visible)

    /** A season total per match, e.g. 30 shots in 12 matches gives "2.5". */
    fun perMatch(total: Int, matches: Int): String = formatRatio(total, matches)

    /** A success count out of all attempts in percent, e.g. 45 of 60 gives "75.0%". */
    fun percentage(success: Int, total: Int): String = formatPercent(success, total)

    /**
     * The no-data view replaces all four cards.
     */
    fun showNoData() {
        setSectionsVisible(false)
        binding.statisticsNoData.root.visibility = View.VISIBLE
    }
}
