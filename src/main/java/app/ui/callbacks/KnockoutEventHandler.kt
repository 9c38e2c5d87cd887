/*
 * Turns each knockout flow event into UI state. Loading shows a spinner, errors show the no-data
 * view, and success parses the JSON into a LeagueKnockoutResponse.Result and builds the bracket
 * data on the view model. The success path makes three passes over that result. First, every
 * MatchVo is linked to its season link, flagged for parent and child rounds, and filed into a
 * RoundInfo under its stage. Then pairs of child round ids are collected from the season links,
 * and each stage's rounds are sorted while paired matches are merged so one carries the other as
 * cupAwayMatch. The view model's stage list is changed in place across these passes, and
 * selectStage is called only after they finish.
 */
package app.ui.callbacks

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.response.LeagueKnockoutResponse.MatchLink
import com.tt.tosport.response.LeagueKnockoutResponse.MatchRoundLink
import com.tt.tosport.response.LeagueKnockoutResponse.MatchVo
import com.tt.tosport.response.LeagueKnockoutResponse.RoundInfo
import com.tt.tosport.response.LeagueKnockoutResponse.RoundNameByOrder
import com.tt.tosport.response.LeagueKnockoutResponse.StageTabInfo
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives leagueKnockout flow events and updates the fragment's UI state and view model.
 */
class KnockoutEventHandler(private val f: KnockoutFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        val event = value
        // A LoadingEvent with a false flag does nothing here; the indicator is dismissed only in
        // the success and error branches.
        if (event is Event.LoadingEvent) {
            if (event.bool) f.showLoading()
        } else if (event is Event.SuccessEvent) {
            f.dismissLoading()
            val type = object : TypeToken<LeagueKnockoutResponse.Result>() {}.type
            // result may be null, so every later access is either null-guarded or sits behind the
            // non-empty stages check.
            val result = Gson().fromJson<LeagueKnockoutResponse.Result>(event.result, type)

            val stageName = result?.stageName ?: java.util.ArrayList<StageTabInfo>()
            // sortBy is stable, so this stageId order only survives as the tie-break for stages
            // with equal names after the later name sort.
            stageName.sortBy { it.stageId }
            f.selvaNorViewModel.stages = stageName
            f.selvaNorViewModel.expandedInfos =
                result?.expandedMatch?.toMutableList() ?: java.util.ArrayList()

            // With no stages none of the bracket passes run, and the else branch shows the no-data
            // view instead.
            if (!f.selvaNorViewModel.stages.isEmpty()) {
                val seasonLinksVOS = result.seasonLinksVOS ?: java.util.ArrayList<MatchLink>()
                // organize sports stage data by stage and rounds
                val sportsStageData = result.sportsStageData
                if (sportsStageData != null) for (vo in sportsStageData) {
                    // The first season link whose sportEventsId equals the match's matchId wins;
                    // with none, link and roundOrder stay null.
                    vo.link = seasonLinksVOS.find { link: MatchLink -> link.sportEventsId == vo.matchId }
                    vo.roundOrder = vo.link?.roundOrder
                    val linkedCupRoundsList = vo.link?.linkedCupRoundsList
                    if (linkedCupRoundsList != null) {
                        for (link in linkedCupRoundsList) {
                            if ("child" == link.type) {
                                val match = result.sportsStageData?.find { matchVo: MatchVo -> matchVo.cupRoundId == link.id }
                                if (match != null) {
                                    if (!vo.hasChild) vo.hasChild = true
                                    if (vo.winnerTeamIds == null) vo.winnerTeamIds = ""
                                    // Only child links whose round exists in sportsStageData are
                                    // counted, and winners build up with a leading comma, e.g.
                                    // winners 7 and 9 give ",7,9".
                                    vo.winnerTeamIds += "," + link.winner_id
                                }
                            } else if ("parent" == link.type) {
                                // Once a matching parent round is found, later parent links are
                                // skipped, so hasParent cannot flip back to false.
                                if (!vo.hasParent) {
                                    val match = result.sportsStageData?.find { matchVo: MatchVo -> matchVo.cupRoundId == link.id }
                                    vo.hasParent = match != null
                                }
                            }
                        }
                    }
                    val stageInfo = f.selvaNorViewModel.stages.find { stageTabInfo: StageTabInfo -> stageTabInfo.stageId == vo.safeStageId }
                    if (stageInfo != null) {
                        val roundInfos = stageInfo.roundInfos ?: java.util.ArrayList()
                        // Rounds are keyed by roundName within a stage; the first match of a round
                        // creates its RoundInfo and later matches join it.
                        var roundInfo = roundInfos.find { info: RoundInfo -> info.name == vo.roundName && stageInfo.stageId == info.stageId }
                        if (roundInfo == null) {
                            var roundNameByOrder = result.roundNameByOrder?.find { order: RoundNameByOrder -> order.name == vo.roundName }
                            // Round names missing from roundNameByOrder get a fallback entry that
                            // uses the round name for both of its names.
                            if (roundNameByOrder == null) roundNameByOrder = RoundNameByOrder(99, vo.roundName, vo.roundName)
                            val roundName = roundNameByOrder.nameEN ?: vo.roundName
                            roundInfo = RoundInfo(vo.roundName, roundName, roundNameByOrder.id, stageInfo.stageId ?: "", false)
                            // Assigning the list back covers stages whose roundInfos was null, so
                            // the new round is kept on the stage.
                            stageInfo.roundInfos = roundInfos
                            roundInfos.add(roundInfo)
                        }
                        roundInfo.matches.add(vo)
                        stageInfo.roundInfos = roundInfos
                    }
                }

                // organize cross relations for away matches
                val matchIds = java.util.ArrayList<Pair<String, String>>()
                for (link in seasonLinksVOS) {
                    var ids: List<String?>? = null
                    val linkedCupRoundsList = link.linkedCupRoundsList
                    if (linkedCupRoundsList != null) {
                        val list = java.util.ArrayList<MatchRoundLink>()
                        for (matchRoundLink in linkedCupRoundsList) {
                            if ("child" == matchRoundLink.type && matchRoundLink.id != null) {
                                list.add(matchRoundLink)
                            }
                        }
                        ids = list.map { linkedCup -> linkedCup.id }
                    }

                    if (ids != null && !ids.isEmpty()) {
                        // Only links with at least two child ids produce a pair, and only the
                        // first two ids are used; a single child is ignored.
                        if (ids.size > 1) matchIds.add(Pair(ids[0] ?: "", ids[1] ?: ""))
                    }
                }

                // sort stages and fix cross relations of matches according ids
                f.selvaNorViewModel.stages.sortBy { it.name }
                f.selvaNorViewModel.stages.forEachIndexed { stageIndex, stage ->
                    val orignalMatches = result.sportsStageData?.toMutableList() ?: java.util.ArrayList()
                    val roundInfos = stage.roundInfos ?: java.util.ArrayList()
                    stage.roundInfos = roundInfos
                    roundInfos.sortBy { it.name }
                    roundInfos.forEachIndexed { roundIndex, round ->
                        round.selected = roundIndex == 0
                        // Removals go to this copy so that round.matches is not modified while it
                        // is being iterated.
                        val list = java.util.ArrayList<MatchVo>(round.matches)
                        for (vo in round.matches) {
                            // find idList which contains corresponding ids
                            val ids = matchIds.find { pair: Pair<String, String> -> pair.first == vo.cupRoundId || pair.second == vo.cupRoundId }
                            if (ids != null) {
                                val homeMatch = orignalMatches.find { origin: MatchVo -> origin.cupRoundId == ids.first }
                                val awayMatch = orignalMatches.find { origin: MatchVo -> origin.cupRoundId == ids.second }
                                val homeOrder = homeMatch?.link?.roundOrder?.toLong() ?: 0L
                                val awayOrder = awayMatch?.link?.roundOrder?.toLong() ?: 0L

                                // the match with the lower round order keeps the other one as its away match
                                val match = if (homeOrder <= awayOrder) homeMatch else awayMatch
                                val awayMatch2 = if (match == homeMatch) awayMatch else homeMatch
                                if (match != null) match.cupAwayMatch = awayMatch2
                                if (awayMatch2 != null) list.remove(awayMatch2)
                                // Dropping the used pair stops the partner match, met later in the
                                // loop, from repeating the merge.
                                matchIds.remove(ids)
                            }
                        }


                        round.matches = list
                        // sortBy puts matches with a null roundOrder before those that have one.
                        round.matches.sortBy { it.roundOrder }
                    }

                    // The round selected above was first by name; this final sort by order sets
                    // the display order.
                    stage.roundInfos?.sortBy { it.order }
                    stage.selected = stageIndex == 0
                }
                f.selectStage(result.stageName?.firstOrNull()?.stageId, null)
            } else {
                f._binding.rvTabs.visibility = View.GONE
                f._binding.vpKnockout.visibility = View.GONE
                f._binding.noData.visibility = View.VISIBLE
                f._binding.txtMatchRound.visibility = View.GONE
            }
        } else if (event is Event.ErrorEvent) {
            f.dismissLoading()
            (f.activity as? BaseActivity)?.handleErrorMessage(f.requireContext(), event.error)
            f._binding.noData.visibility = View.VISIBLE
            f._binding.rvTabs.visibility = View.GONE
            f._binding.vpKnockout.visibility = View.GONE
        }
    }
}
