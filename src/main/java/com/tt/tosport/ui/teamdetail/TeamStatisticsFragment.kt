package com.tt.tosport.ui.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.welberen.LazyUtils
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

/**
 * Shows a team's statistics for one competition and season in four cards: attack, organize,
 * defense and discipline. A card appears only when the team item flags it and the response holds
 * the matching entry.
 */
class TeamStatisticsFragment : BaseFragment() {
    var _binding: FragmentTeamStatisticsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException.
     */
    val binding get() = checkNotNull(_binding)

    val viewModel by LazyUtils.lazyTeamDetailViewModel(this)

    // All competitions fetched from the API
    var competitions: List<TeamDetailResponse.CompetitionBean> = emptyList()

    // Currently selected competition + season; null until defaults are applied
    var selection: StatisticsCompetitionSelection? = null

    /**
     * These are read from the arguments in onAttach. A missing key becomes an empty string, which
     * the competitions collector treats as "not given".
     */
    var teamId = ""
    var competitionId = ""
    var season = ""
    /**
     * Decoded from the "itemTab" JSON. It stays null when there is no JSON, and then every card
     * stays hidden.
     */
    var teamItem: TeamDetailResponse.Result? = null

    companion object {
        @JvmStatic
        fun newInstance(
            teamId: String,
            competitionId: String,
            season: String,
            result: String
        ): TeamStatisticsFragment {
            // The result parameter is the JSON of a TeamDetailResponse.Result. It is stored under
            // "itemTab" and decoded back in onAttach.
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
            val result = if (totalCount == 0) 0.0 else successCount.toDouble() / totalCount
            return String.format(Locale.US, "%.1f", result)
        }

        @JvmStatic
        fun formatPercent(successCount: Int, totalCount: Int): String {
            // This is the same guard as formatRatio, scaled by 100 and suffixed with "%". Example:
            // (3, 4) gives "75.0%".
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
        // The binding getter throws from here on, so nothing may touch binding after the view is
        // gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide all cards until data is applied
        setSectionsVisible(false)
        // The no-data view also stays hidden until the first result decides between cards and
        // no-data.
        binding.statisticsNoData.root.visibility = View.GONE

        // Index 0 is wired to the competition picker and index 1 to the season picker.
        binding.competitionSeasonFilter.llSelectCompetition.setOnClickListener(TeamFilterClickListener(this, 0))
        binding.competitionSeasonFilter.llSelectSeason.setOnClickListener(TeamFilterClickListener(this, 1))

        // These collectors run on the view lifecycle, so they are cancelled at onDestroyView,
        // before binding is used again.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { viewModel.loading.collect { if (it) showLoading() else hideLoading() } }

            // Deduplicate by ID and put international competitions last
            launch {
                viewModel.apiAllCompetitionsTj.collect { data ->
                    if (data.isNotEmpty()) {
                        // distinctBy keeps the first occurrence of each competitionId.
                        val distinctData = data.distinctBy { it.competitionId }

                        // Regular competitions keep their API order. Entries flagged
                        // "INTERNATIONAL" go last, sorted by name.
                        val regularCompetitions = distinctData.filter { it.nationFlag != "INTERNATIONAL" }
                        val intlCompetitions = distinctData.filter { it.nationFlag == "INTERNATIONAL" }
                            .sortedBy { it.competitionName }
                        competitions = regularCompetitions + intlCompetitions

                        // An explicit competitionId takes precedence over season. If fromIds
                        // returns null, the no-data view is shown.
                        if (competitionId.isNotEmpty()) {
                            val fallback = StatisticsCompetitionSelection.fromIds(competitions, competitionId, season)
                            if (fallback != null) {
                                selection = fallback
                                bindSelection()
                                loadStatistics()
                            } else {
                                showNoData()
                            }
                        } else if (season.isNotEmpty()) {
                            // First-time init: match season then pick first competition that has it
                            val matchedSeason = competitions
                                .flatMap { it.seasonList }
                                .firstOrNull { it.season == season }
                                ?: competitions.flatMap { it.seasonList }.firstOrNull()

                            // If the season is not found, the first season of any competition is
                            // used. The competition chosen is the first one listing that season.
                            // This is null only when no competition has any season.
                            val firstCompetition = if (matchedSeason != null)
                                competitions.firstOrNull { c -> c.seasonList.any { s -> s.season == matchedSeason.season } }
                                    ?: competitions.firstOrNull()
                            else null

                            if (firstCompetition != null && matchedSeason != null) {
                                selection = StatisticsCompetitionSelection(firstCompetition, matchedSeason)
                                bindSelection()
                                loadStatistics()
                            } else {
                                showNoData()
                            }
                        } else {
                            // With neither a competitionId nor a season given, no default is
                            // picked.
                            showNoData()
                        }
                    } else {
                        showNoData()
                    }
                }
            }

            launch {
                viewModel.apiTeamStatistics.collect { data ->
                    if (data == null) return@collect
                    val list = data.dataList ?: run { showNoData(); return@collect }

                    // Entries are positional: 0 attack, 1 organization, 2 defense, 3 accuracy. A
                    // missing index hides its card.
                    val attack = list.getOrNull(0)
                    val organization = list.getOrNull(1)
                    val defense = list.getOrNull(2)
                    val accuracy = list.getOrNull(3)
                    val item = teamItem

                    // Visibility and content use the same condition, so a shown card is never left
                    // unfilled.
                    binding.containerJinGong.visibility =
                        if (item?.attack == true && attack != null) View.VISIBLE else View.GONE
                    if (item?.attack == true && attack != null) {
                        binding.jinGongCounts.text = attack.averageRun.ifEmpty { "-" }
                        binding.jinGongCornerKicks.text = attack.averageCornerKicks.ifEmpty { "-" }
                        binding.jinGongShotOnGoal.text = attack.averageShotOnGoal.ifEmpty { "-" }
                        binding.jinGongShootTimes.text = attack.averageShootTimes.ifEmpty { "-" }
                        binding.jinGongFoulCount.text = attack.averageFoulCount.ifEmpty { "-" }
                        // An empty value shows "-". "%" is appended only to a non-empty rate.
                        binding.jinGongScoringSuccessRate.text = if (attack.averageScoringSuccessRate.isEmpty()) "-" else attack.averageScoringSuccessRate + "%"
                    }

                    binding.containerZuZhi.visibility =
                        if (item?.organize == true && organization != null) View.VISIBLE else View.GONE
                    if (item?.organize == true && organization != null) {
                        binding.zuZhiPassingSuccess.text = organization.averagePassingSuccess.ifEmpty { "-" }
                        binding.zuZhiKeyPassingSuccess.text = organization.averageKeyPassingSuccess.ifEmpty { "-" }
                        binding.zuZhiOffsideTimes.text = organization.averageOffsideTimes.ifEmpty { "-" }
                        binding.zuZhiKeyBreachTimes.text = organization.averageKeyBreachTimes.ifEmpty { "-" }
                        binding.zuZhiPassingNum.text = organization.averagePassingNum.ifEmpty { "-" }
                        binding.zuZhiKeyPassingNum.text = organization.averageKeyPassingNum.ifEmpty { "-" }
                    }

                    binding.containerFangShou.visibility =
                        if (item?.defense == true && defense != null) View.VISIBLE else View.GONE
                    if (item?.defense == true && defense != null) {
                        binding.fangShouTackle.text = defense.averageTackle.ifEmpty { "-" }
                        binding.fangShouFouls.text = defense.averageFouls.ifEmpty { "-" }
                        binding.fangShouBlockSuccessRate.text = defense.averageBlockSuccessRate.ifEmpty { "-" }
                        binding.fangShouGoalSaveSuccessRate.text = if (defense.averageGoalSaveSuccessRate.isEmpty()) "-" else defense.averageGoalSaveSuccessRate + "%"
                        binding.fangShouShotsSaved.text = defense.averageShotsSaved.ifEmpty { "-" }
                        binding.fangShouGoalsConcededIn.text = defense.averageGoalsConcededIn.ifEmpty { "-" }
                    }

                    binding.containerJiLv.visibility =
                        if (item?.discipline == true && accuracy != null) View.VISIBLE else View.GONE
                    if (item?.discipline == true && accuracy != null) {
                        // Each pair passes the success count and the failed count. A zero failed
                        // count shows "0.0" and "0.0%".
                        binding.jiLvCornerKick.text = formatRatio(accuracy.cornerKickSuccess, accuracy.cornerKickFailed)
                        binding.jiLvCornerKickSuccessRate.text = formatPercent(accuracy.cornerKickSuccess, accuracy.cornerKickFailed)
                        binding.jiLvFreeKick.text = formatRatio(accuracy.freeKickSuccess, accuracy.freeKickFailed)
                        binding.jiLvFreeKickSuccessRate.text = formatPercent(accuracy.freeKickSuccess, accuracy.freeKickFailed)
                        binding.jiLvPenaltyKick.text = formatRatio(accuracy.penaltyKickSuccess, accuracy.penaltyKickFailed)
                        binding.jiLvPenaltyKickSuccessRate.text = formatPercent(accuracy.penaltyKickSuccess, accuracy.penaltyKickFailed)
                    }
                }
            }

            launch { viewModel.errorModel.collect { if (it != null) showErrorMessageActivity(it) } }
        }
        // The collectors are started above, before this request, and its result arrives through
        // apiAllCompetitionsTj.
        viewModel.getAllCompetitionsTj(mapOf("teamId" to teamId, "tabType" to "4"))
    }

    /**
     * Does nothing without a selection. If the logo fails to load, the default league icon for the
     * sport type is shown.
     */
    fun bindSelection() {
        val sel = selection ?: return
        binding.competitionSeasonFilter.tvCompetitionName.text = sel.competition.competitionName
        binding.competitionSeasonFilter.tvSeason.text = sel.season.label
        Glide.with(this)
            .load(sel.competition.competitionLogo)
            .error(OddsViewHelper.defaultLeagueIcon(LazyUtils.requireSportType(this)))
            .into(binding.competitionSeasonFilter.ivCompetitionLogo)
    }

    /**
     * Cards and the no-data view are hidden while the request runs. Only teamId and seasonId are
     * sent.
     */
    fun loadStatistics() {
        val sel = selection ?: return
        setSectionsVisible(false)
        binding.statisticsNoData.root.visibility = View.GONE
        viewModel.teamStatistics(
            mapOf(
                "teamId" to teamId,
                "seasonId" to sel.season.seasonId,
            )
        )
    }

    /**
     * Passing true still respects the team item's flags. Passing false hides every card.
     */
    fun setSectionsVisible(visible: Boolean) {
        val item = teamItem
        binding.containerJinGong.visibility =
            if (visible && item?.attack == true) View.VISIBLE else View.GONE
        binding.containerZuZhi.visibility =
            if (visible && item?.organize == true) View.VISIBLE else View.GONE
        binding.containerFangShou.visibility =
            if (visible && item?.defense == true) View.VISIBLE else View.GONE
        binding.containerJiLv.visibility =
            if (visible && item?.discipline == true) View.VISIBLE else View.GONE
    }

    fun showNoData() {
        setSectionsVisible(false)
        binding.statisticsNoData.root.visibility = View.VISIBLE
    }
}
