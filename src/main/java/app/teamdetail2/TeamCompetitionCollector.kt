/*
 * Turns each competitions event into fragment state. On success it parses the JSON list, picks a
 * competition and season, writes them into the fragment and its header views, and then starts
 * loadData. An empty result shows the no-data view instead.
 */
package app.teamdetail2

import android.view.View

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

import kotlinx.coroutines.flow.FlowCollector

import app.selection.BasketballCompetitionSelector

class TeamCompetitionCollector(private val fragment: BBTeamStatisticsFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value as Event
        // Error and loading events leave the screen as it is.
        when (event) {
            is Event.ErrorEvent -> { }
            is Event.LoadingEvent -> { }
            is Event.SuccessEvent -> {
                val json = event.result
                val listType = object : TypeToken<ArrayList<TeamDetailResponse.BBCompetitionBean>>() {}.type
                // A null result from Gson takes the same empty branch as an empty list.
                val list: ArrayList<TeamDetailResponse.BBCompetitionBean>? = Gson().fromJson(json, listType)
                if (list != null && !list.isEmpty()) {
                    // Keyed by competitionId; when ids repeat, the later entry wins.
                    fragment.competitionMap = list.associateBy { it.competitionId }.toMutableMap()
                    val selection = BasketballCompetitionSelector.select(fragment.competitionId, fragment.preferredSeasonId, list)
                    // When no selection comes back, only competitionMap has changed and no load
                    // starts.
                    if (selection != null) {
                        val competition = selection.competition
                        fragment.competitionId = competition.competitionId
                        fragment._binding.tvLeagueName.text = competition.competitionName
                        // requireContext throws if the fragment is detached. The default team icon
                        // replaces a logo that fails to load.
                        Glide.with(fragment.requireContext())
                            .load(competition.competitionLogo)
                            .error(R.mipmap.icon_default_team)
                            .into(fragment._binding.ivLeagueLogo)
                        val season = selection.season
                        fragment._binding.tvSeason.text = season.label
                        val stage = season.stageVoList?.firstOrNull()
                        fragment._binding.tvParse.text = stage?.name
                        // With no stages, phase becomes an empty string while tvParse gets null
                        // text.
                        fragment.phase = stage?.phase ?: ""
                        fragment.seasonId = season.seasonId
                        // Runs last so that the load sees the new competitionId, phase and
                        // seasonId.
                        fragment.loadData()
                    }
                } else {
                    fragment._binding.tvLeagueName.text = ""
                    fragment._binding.tvSeason.text = ""
                    fragment._binding.tvParse.text = ""
                    fragment._binding.noData.visibility = View.VISIBLE
                }
            }
        }
    }
}
