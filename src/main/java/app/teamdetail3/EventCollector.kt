/*
 * Turns loading, error and success events into updates of a TeamStatisticsFragment. In
 * competitions mode, a success parses the JSON into the fragment's competitions list. It then
 * picks a competition and season matching the fragment's tournament and season keys and stores
 * that selection. Finally it either clears the filter or refreshes it and starts a statistics
 * load. Statistics mode parses one Statistics object and writes its figures into the stat text
 * views. In both modes an error shows the no-data view and passes the error to the host activity,
 * but only when that host is a BaseActivity.
 */
package app.teamdetail3

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.TeamDetail
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment
import app.selection.StatisticsCompetitionSelector
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

// Mode 0 handles the competitions list, any other mode handles the team statistics.
class EventCollector(
    private val fragment: TeamStatisticsFragment,
    private val mode: Int,
) : FlowCollector<Event> {
    /**
     * Both modes ignore loading events, and the collector holds no state besides its constructor
     * values, so every result lands in the fragment's fields and views.
     */
    override suspend fun emit(value: Event) {
        when (mode) {
            0 -> {
                when (value) {
                    is Event.LoadingEvent -> Unit
                    is Event.ErrorEvent -> {
                        // The no-data view is shown even when the host is not a BaseActivity; in
                        // that case the safe cast skips the error message.
                        fragment.showNoData()
                        (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), value.error)
                    }
                    is Event.SuccessEvent -> {
                        // The anonymous TypeToken subclass keeps the generic ArrayList element
                        // type, so Gson builds CompetitionBean objects instead of plain maps.
                        val competitionsType: Type = object : TypeToken<ArrayList<TeamDetailResponse.CompetitionBean>>() {}.type
                        // A parse failure is caught as a RuntimeException, logged and treated as
                        // null. A null or empty payload makes Gson return null as well, so
                        // competitions is never null, only empty.
                        val competitions: List<TeamDetailResponse.CompetitionBean> = try {
                            Gson().fromJson<ArrayList<TeamDetailResponse.CompetitionBean>>(value.result, competitionsType)
                        } catch (e: RuntimeException) {
                            Log.e("TeamStatistics", "Failed to parse statistics competitions", e)
                            null
                        } ?: emptyList()

                        // This list is stored before selecting, and CompetitionSelectListener
                        // later looks up picks by index in this same list.
                        fragment.competitions = competitions

                        // The fragment's tournament and season keys go in with the parsed list; a
                        // null result means there is nothing to show.
                        val selection = StatisticsCompetitionSelector.instance.selectStatisticsCompetition(
                            competitionId = fragment.tournamentKey,
                            seasonId = fragment.seasonKey,
                            competitions = competitions,
                        )
                        // The selection is assigned even when it is null, so a selection left over
                        // from an earlier load does not survive a reload.
                        fragment.selection = selection
                        if (selection == null) {
                            // The name, season text and logo are blanked so the filter does not
                            // keep showing the previous competition.
                            fragment.binding.competitionSeasonFilter.tvCompetitionName.text = ""
                            fragment.binding.competitionSeasonFilter.tvSeason.text = ""
                            fragment.binding.competitionSeasonFilter.ivCompetitionLogo.setImageDrawable(null)
                            fragment.showNoData()
                        } else {
                            // Both calls run only after fragment.selection holds the new value,
                            // and the filter is refreshed before the load starts.
                            fragment.updateSeasonFilter()
                            fragment.loadStatistics()
                        }
                    }
                }
            }
            else -> {
                when (value) {
                    is Event.LoadingEvent -> Unit
                    is Event.ErrorEvent -> {
                        fragment.showNoData()
                        (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), value.error)
                    }
                    is Event.SuccessEvent -> {
                        // A RuntimeException while parsing and a null result from Gson both end in
                        // showNoData below.
                        val statistics = try {
                            Gson().fromJson(value.result, TeamDetail.Statistics::class.java)
                        } catch (e: RuntimeException) {
                            Log.e("TeamStatistics", "Failed to parse team statistics", e)
                            null
                        }
                        if (statistics == null) {
                            fragment.showNoData()
                        } else {
                            fragment.binding.apply {
                                // Plain counts are shown with toString, while averaged and ratio
                                // figures go through the fragment's perMatch and percentage
                                // helpers.
                                tvAttack.text = statistics.goals.toString()
                                tvPk.text = statistics.assists.toString()
                                // perMatch always receives the total first and statistics.matches
                                // second.
                                tvSpg.text = fragment.perMatch(statistics.shots, statistics.matches)
                                tvSotpg.text = fragment.perMatch(statistics.shotsOnTarget, statistics.matches)
                                tvAvppg.text = fragment.perMatch(statistics.passes, statistics.matches)
                                // percentage receives the accuracy field first and its attempt
                                // total second; pass accuracy, for example, is paired with
                                // statistics.passes.
                                tvLongBall.text = fragment.percentage(statistics.longBallsAccuracy, statistics.longBalls)
                                tvSp.text = fragment.percentage(statistics.passesAccuracy, statistics.passes)
                                tvCrosses.text = fragment.percentage(statistics.crossesAccuracy, statistics.crosses)
                                tvMistake.text = statistics.possLosts.toString()
                                tvTm.text = statistics.tackles.toString()
                                tvStl.text = statistics.interceptions.toString()
                                tvBr.text = statistics.clearances.toString()
                                tvFc.text = statistics.fouls.toString()
                                tvYellowCard.text = statistics.yellowCards.toString()
                                tvRedCard.text = statistics.redCards.toString()
                            }
                            // The no-data placeholder is hidden before the statistics block is
                            // shown, which undoes an earlier showNoData.
                            fragment.binding.statisticsNoData.root.visibility = View.GONE
                            fragment.setStatisticsVisible(true)
                        }
                    }
                }
            }
        }
    }
}
