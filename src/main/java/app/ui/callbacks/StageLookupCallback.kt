/*
 * Finds which stage holds the matches linked to a given match, then publishes that stage with the
 * linked ids. It keeps only the linked entries of the requested type, child or parent. It then
 * scans every round of every stage in the view model and posts the pair to cupRoundIds when some
 * stage matched; otherwise nothing is posted.
 */
package app.ui.callbacks

import app.knockout.RankingComparator

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutRoundFragment

class StageLookupCallback(val fragment: KnockoutRoundFragment) : ((LeagueKnockoutResponse.MatchLink?, Boolean) -> Unit) {
    override fun invoke(link: LeagueKnockoutResponse.MatchLink?, isChild: Boolean) {
        val cupParentOrChild = if (isChild) { "child" } else { "parent" }

        // A null link gives null ids, so no match is found and nothing is posted.
        val cupRoundIds = link?.linkedCupRoundsList?.let { roundIds ->
            roundIds.filter { it.type == cupParentOrChild }.map { it.id ?: "" }
        }

        var selectedStageInfo: LeagueKnockoutResponse.StageTabInfo? = null

        // The last stage that holds a linked match wins.
        fragment.viewModel.stages.forEach { stage ->
            stage.roundInfos?.forEach { round ->
                if(round.matches.size > 1) {
                    // Sorts in place, so the new order stays in the shared stages list that later
                    // readers index into.
                    round.matches.sortWith(RankingComparator(24))
                }
                for(match in round.matches) {
                    val linkedMatch = if (cupRoundIds != null && cupRoundIds.contains(match.cupRoundId ?: "")) {
                        match
                    } else if (cupRoundIds != null && cupRoundIds.contains(match.cupAwayMatch?.cupRoundId ?: "")) {
                        match.cupAwayMatch
                    } else {
                        null
                    }
                    if (linkedMatch != null) {
                        selectedStageInfo = stage
                    }
                }
                stage.roundInfos
            }
        }
        if (selectedStageInfo != null) {
            fragment.viewModel.cupRoundIds.postValue(Pair(selectedStageInfo!!, cupRoundIds ?: ArrayList()))
        }
    }
}
