/*
 * Turns the team detail view model's raw JSON events into typed flows for the basketball points
 * tab, and gives the points tab binding getters that look views up by id under its root. Each flow
 * getter wraps the view model's stream in a new mapping, so each collector parses the JSON again
 * on every emission. Success events are parsed with Gson, and other events are dropped, except
 * that the two table flows pass errors on as Result.Error.
 */
package com.tt.tosport.ui.basketball.teamdetail

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBbTeamPointsBinding
import com.tt.tosport.network.Result
import com.tt.tosport.response.LeaguePointsResponse.BBCupResult
import com.tt.tosport.response.TeamDetailResponse.BBCompetitionBean
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/*
 * The team detail answers as the basketball points tab reads them: the team's competitions keyed
 * by competition id, and the league and cup tables as results (loading states are left out).
 */
val TeamDetailViewModel.competitionsFlow: Flow<Map<String, BBCompetitionBean>>
    get() = teamAllCompetitions.mapNotNull { (it as? Event.SuccessEvent)?.result }.map { json ->
        val list: ArrayList<BBCompetitionBean?>? = Gson().fromJson(json, BBCompetitionsTypeToken().type)
        // A null JSON list gives an empty map and null entries are dropped. When two competitions
        // share an id the later one wins, so ids a, b, a map a to the third bean.
        list.orEmpty().filterNotNull().associateBy { it.competitionId }
    }

/**
 * Both tables share one conversion; only the source stream differs, league points here and cup
 * points below.
 */
val TeamDetailViewModel.leaguePointFlow: Flow<Result<BBCupResult?>> get() = leaguePoints.pointResults()

val TeamDetailViewModel.leagueCupPointFlow: Flow<Result<BBCupResult?>> get() = leagueCupPoints.pointResults()

/**
 * A success whose JSON is the literal null parses to a null BBCupResult, hence the nullable
 * payload.
 */
private fun StateFlow<Event>.pointResults(): Flow<Result<BBCupResult?>> = mapNotNull {
    // Any other event kind maps to null and mapNotNull drops it, so collectors see only finished
    // answers.
    when (it) {
        is Event.SuccessEvent -> Result.Sucess(Gson().fromJson(it.result, BBCupResult::class.java))
        is Event.ErrorEvent -> Result.Error(it.error)
        else -> null
    }
}

/* The points tab's category label and its no-competition views (fragment_bb_team_points.xml). */
val FragmentBbTeamPointsBinding.tvCategory: TextView get() = root.findViewById(R.id.tvCategory)
/**
 * Each getter calls findViewById on every access; nothing is cached.
 */
val FragmentBbTeamPointsBinding.pgLoading: ProgressBar get() = root.findViewById(R.id.pgLoading)
val FragmentBbTeamPointsBinding.llDataContainer: LinearLayout get() = root.findViewById(R.id.llDataContainer)
val FragmentBbTeamPointsBinding.clValue: ConstraintLayout get() = root.findViewById(R.id.clValue)
val FragmentBbTeamPointsBinding.tvValue: TextView get() = root.findViewById(R.id.tvValue)
