/*
 * Handles the team's competition-list stream for the player fragment. A success payload is parsed
 * from JSON, stored on the fragment as a map keyed by competition id, and passed to the statistics
 * selector. The selector's chosen competition and season fill the header and start player loading.
 * Errors only hide the progress indicator, and loading events change nothing. When the list is
 * empty or nothing is chosen, the header is cleared and the empty view replaces the list.
 */
package app.teamdetail3

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.welberen.LazyUtils
import app.network.OddsViewHelper
import app.selection.StatisticsCompetitionSelector
import com.bumptech.glide.Glide

/**
 * 收集球队赛事列表事件，选出用于统计的赛事与赛季后加载球员数据；
 * 无可用赛事时清空标题并显示无数据
 */
class TeamLeagueEventCollector(
    private val fragment: TeamPlayerFragment,
    private val scope: CoroutineScope
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                fragment.hideProgress()
            }
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
                val json = value.result
                // The anonymous TypeToken subclass keeps the generic element type, so items are
                // built as CompetitionBean and not as generic maps.
                val competition = Gson().fromJson<ArrayList<TeamDetailResponse.CompetitionBean>>(
                    json,
                    object : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>() {}.type
                )
                // This covers both a null parse result and an empty JSON array.
                if (competition.isNullOrEmpty()) {
                    fragment.hideProgress()
                    fragment._binding.tvLeagueName.text = ""
                    fragment._binding.tvSeason.text = ""
                    fragment._binding.noData.visibility = View.VISIBLE
                    fragment._binding.recyclerView.visibility = View.GONE
                } else {
                    // associateBy keeps the last bean for a repeated competitionId, so two entries
                    // with id 5 leave one map entry.
                    fragment.competitionMap = competition.associateBy { it.competitionId }.toMutableMap()
                    // The selector gets the full parsed list, not the map; a null return takes the
                    // run branch below.
                    val selectedCompetitionSeason = StatisticsCompetitionSelector.instance.selectStatisticsCompetition(
                        fragment.teamId, fragment.sportId, competition
                    )
                    selectedCompetitionSeason?.let {
                        val competition = it.competition
                        fragment._binding.tvLeagueName.text = competition.competitionName
                        fragment._binding.tvSeason.text = it.season.label
                        // The ids are stored on the fragment first, and loadPlayers is then given
                        // the stored competition id.
                        fragment.selectedCompetitionId = competition.competitionId
                        fragment.selectedSeasonId = it.season.seasonId
                        // If the logo fails to load, the default league icon for the fragment's
                        // sport type is shown instead.
                        Glide.with(fragment.requireContext())
                            .load(competition.competitionLogo)
                            .error(OddsViewHelper.defaultLeagueIcon(LazyUtils.getSportType(fragment)))
                            .into(fragment._binding.ivLeagueLogo)
                        fragment.loadPlayers(fragment.selectedCompetitionId)
                    } ?: run {
                        fragment.hideProgress()
                        fragment._binding.tvLeagueName.text = ""
                        fragment._binding.tvSeason.text = ""
                        fragment._binding.noData.visibility = View.VISIBLE
                        fragment._binding.recyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
