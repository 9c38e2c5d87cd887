/*
 * Receives Event values for a team's competitions and drives the points header and list. An error
 * resets the views, and a loading event leaves them as they are. A success parses the JSON into
 * competitions, stores them by id on the fragment and asks StatisticsCompetitionSelector for a
 * competition and season. A match fills in the name, season and logo and then loads the points; an
 * empty list or no match shows the no-data state instead.
 */
package app.teamdetail3

import android.view.View
import app.selection.StatisticsCompetitionSelector
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the team's competitions and loads the points of the selected one
class TeamPointsCollector(
    val fragment: TeamPointsFragment,
    val scope: CoroutineScope
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                TeamPointsFragment.Companion.resetViews(fragment);
                return
            }
            
            is Event.LoadingEvent -> {
                // Loading leaves the current views unchanged, so the old content stays visible
                // until a success or error arrives.
                return
            }

            is Event.SuccessEvent -> {
                // The TypeToken carries the ArrayList element type, which Gson needs because
                // generic types are erased at runtime.
                val listType = object : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>() {}.type
                val competitionList = Gson().fromJson<ArrayList<TeamDetailResponse.CompetitionBean>?>(
                    value.result,
                    listType
                )

                // A null result, such as from a null JSON body, is handled the same way as an
                // empty list.
                if (competitionList == null || competitionList.isEmpty()) {
                    TeamPointsFragment.Companion.resetViews(fragment);
                    fragment._binding.tvLeagueName.setText("")
                    fragment._binding.tvSeason.setText("")
                    fragment._binding.noData.setVisibility(View.VISIBLE)
                    fragment._binding.rcPoints.visibility = View.GONE
                    return
                }

                // If two entries share a competitionId, the later one wins in the map.
                val competitionMap = competitionList.associateBy { it.competitionId }
                // The fragment gets a mutable copy, so later changes to it do not affect this
                // local map.
                fragment.competitionMap = competitionMap.toMutableMap()

                val selectedResult =
                    StatisticsCompetitionSelector.selectStatisticsCompetition(
                        fragment.teamId,
                        fragment.sportId,
                        competitionList
                    )

                if (selectedResult != null) {
                    val selectedCompetition = selectedResult.competition
                    val selectedSeason = selectedResult.season
                    fragment._binding.tvLeagueName.setText(selectedCompetition.competitionName)
                    fragment._binding.tvSeason.setText(selectedSeason.label)
                    // The id is stored before loadPoints, which receives it from the fragment
                    // field just set.
                    fragment.selectedCompetitionId = selectedCompetition.competitionId
                    fragment.selectedSeasonId = selectedSeason.seasonId

                    // When the logo fails to load, the default team icon is shown instead.
                    Glide.with(fragment.requireContext())
                        .load(selectedCompetition.competitionLogo)
                        .error(R.mipmap.icon_default_team)
                        .into(fragment._binding.ivLeagueLogo)

                    fragment.loadPoints(
                        selectedCompetition.type,
                        fragment.selectedCompetitionId
                    )
                } else {
                    // This is the same no-data state as an empty list, used when the selector
                    // finds no competition and season.
                    TeamPointsFragment.Companion.resetViews(fragment);
                    fragment._binding.tvLeagueName.setText("")
                    fragment._binding.tvSeason.setText("")
                    fragment._binding.noData.setVisibility(View.VISIBLE)
                    fragment._binding.rcPoints.visibility = View.GONE
                }
            }

            else -> {}
        }
    }
}
