/*
 * Handles the team's competition list, the first step before any points load. A success event
 * decodes the competitions and indexes them by id on the fragment. A selector then picks one
 * competition and one season for this team. When a pick is made, its name, season label and logo
 * are shown, its ids are stored on the fragment, and loading its points begins. When the list is
 * missing or nothing is picked, the labels are cleared and the empty view is shown.
 */
package app.teamdetail2

import android.view.View
import app.selection.BasketballCompetitionSelector
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TeamCompetitionsCollector internal constructor(
    private val fragment: BBTeamPointsFragment,
    private val scope: CoroutineScope,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Loading is not shown while the competitions are fetched.
            }

            is Event.SuccessEvent -> {
                val type = object : TypeToken<ArrayList<TeamDetailResponse.BBCompetitionBean>>() {}.type
                val competitions: ArrayList<TeamDetailResponse.BBCompetitionBean>? =
                    Gson().fromJson(value.result, type)
                // A null result (for example a JSON null body) and an empty array are treated
                // alike: loading ends, the labels are cleared and the method returns before the
                // map is touched.
                if (competitions == null || competitions.isEmpty()) {
                    BBTeamPointsFragment.hideLoading(fragment)
                    fragment._binding.tvLeagueName.text = ""
                    fragment._binding.tvSeason.text = ""
                    fragment._binding.noData.visibility = View.VISIBLE
                    fragment._binding.rcPoints.visibility = View.GONE
                    return
                }
                // When two competitions share an id, associateBy keeps the later one.
                fragment.competitionMap = competitions.associateBy { it.competitionId }.toMap()

                // Returns the chosen competition and season, or null when none fits.
                val selection = BasketballCompetitionSelector.selectBasketballCompetition(
                    fragment.teamId,
                    fragment.teamName,
                    competitions,
                )

                if (selection != null) {
                    val competition = selection.competition
                    val season = selection.season
                    fragment._binding.tvLeagueName.text = competition.competitionName
                    fragment._binding.tvSeason.text = season.label
                    // The id and season are stored before loadPoints, since the points collectors
                    // read them from the fragment.
                    fragment.competitionId = competition.competitionId
                    fragment.season = season.seasonId
                    Glide.with(fragment.requireContext())
                        .load(competition.competitionLogo)
                        .error(R.mipmap.icon_default_team)
                        .into(fragment._binding.ivLeagueLogo)
                    // The spinner is left on here; the points collectors hide it when their result
                    // or error arrives.
                    fragment.loadPoints(competition.type, fragment.competitionId)
                } else {
                    BBTeamPointsFragment.hideLoading(fragment)
                    fragment._binding.tvLeagueName.text = ""
                    fragment._binding.tvSeason.text = ""
                    fragment._binding.noData.visibility = View.VISIBLE
                    fragment._binding.rcPoints.visibility = View.GONE
                }
            }

            is Event.ErrorEvent -> {
                // An error only ends loading; the labels and list keep whatever they last showed.
                BBTeamPointsFragment.hideLoading(fragment)
            }
        }

    }
}
