/*
 * Takes a stage plus the cup round ids linked to a selected match, and refreshes this fragment's
 * round list from them. It checks three things in turn: the stage is the fragment's own, the stage
 * holds the fragment's round, and that round has at least one linked match. If any check fails, it
 * only refreshes the adapter. Otherwise it marks the stage as selected in the shared view model,
 * loads the round into the adapter with the linked ids, and posts a delayed scroll to the best
 * linked match.
 */
package app.ui.callbacks

import android.view.View

import app.scroll.ScrollRestoreRunnable

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutRoundFragment

class KnockoutRoundBinder(val fragment: KnockoutRoundFragment) : ((Pair<LeagueKnockoutResponse.StageTabInfo, List<String>>?) -> Unit) {
    override fun invoke(stageAndLinkedIds: Pair<LeagueKnockoutResponse.StageTabInfo, List<String>>?) {
        val stage = stageAndLinkedIds?.first
        val linkedIds = stageAndLinkedIds?.second
        val linkedCupIdsOfSelectedMatch = linkedIds?.toMutableList()

        // A null pair leaves stage null, so this returns unless the fragment's stageId is also
        // null; an event for another stage only refreshes the adapter.
        if(stage?.stageId != fragment.stageId) {
            fragment.matchAdapter.notifyDataSet()
            return
        }

        val round = stage?.roundInfos?.find{ it.id == fragment.roundId } ?: let {
            fragment.matchAdapter.notifyDataSet()
            return
        }
        // With no linked ids there is nothing to highlight or scroll to.
        if (linkedCupIdsOfSelectedMatch.isNullOrEmpty()) {
            fragment.matchAdapter.notifyDataSet()
            return
        }
        // A match counts as linked when its own cupRoundId or its away leg's cupRoundId is in the
        // list.
        round.matches.find { linkedCupIdsOfSelectedMatch.contains(it.cupRoundId) || linkedCupIdsOfSelectedMatch.contains(it.cupAwayMatch?.cupRoundId) } ?: let {
            fragment.matchAdapter.notifyDataSet()
            return
        }

        var selectedRound: List<LeagueKnockoutResponse.MatchVo> = ArrayList()
        var isCompactView = true

        // Walks every stage so the selected flag is cleared on all others, and takes the round
        // from the view model's list, which the scroll index below refers to.
        fragment.viewModel.stages.forEach { stageInfo ->
            stageInfo.selected = stageInfo.stageId == stage.stageId
            val roundInfos = stageInfo.roundInfos
            if(roundInfos != null && roundInfos.isNotEmpty()) {
                roundInfos.forEachIndexed{ index, round ->
                    if(round.stageId == stage.stageId && round.id == fragment.roundId) {
                        selectedRound = round.matches
                        // Compact mode is used only for the first round in its stage; for rounds
                        // [R16, QF], R16 gives true and QF gives false.
                        isCompactView = index == 0
                    }
                }
            }
        }

        if(selectedRound.isEmpty()) {
            fragment._binding.noData.visibility = View.VISIBLE
            fragment._binding.rcKnockout.visibility = View.GONE
            return
        } else {
            fragment._binding.noData.visibility = View.GONE
            fragment._binding.rcKnockout.visibility = View.VISIBLE
        }

        fragment.matchAdapter.run {
            items = selectedRound
            selectedCupIds = linkedCupIdsOfSelectedMatch
            compactMode = isCompactView
            notifyDataSetChanged()
        }

        val selectedIds = fragment.matchAdapter.selectedCupIds
        // Prefer a match linked on both sides, then partially linked ones, then the first linked match.
        val selectedIndex = selectedRound.filter { selectedIds.contains(it.cupRoundId) || selectedIds.contains(it.cupAwayMatch?.cupRoundId) }.let{ filteredRound ->
            filteredRound.find { it.cupAwayMatch?.hasParent == true && it.cupAwayMatch?.hasChild == true }
                ?: filteredRound.find { it.cupAwayMatch?.hasParent == true }
                ?: filteredRound.find { it.cupAwayMatch?.hasChild == true }
                ?: filteredRound.find { it.hasParent && it.hasChild }
                ?: filteredRound.find { it.hasChild }
                ?: filteredRound.find { it.hasParent }
                ?: filteredRound.find { it.cupAwayMatch != null }
                ?: filteredRound.firstOrNull()
        }?.let{
            // The index is taken in the full round list the adapter shows, not in the filtered
            // list.
            selectedRound.indexOf(it)
        } ?: -1

        if(selectedIndex >= 0) {
            fragment._binding.rcKnockout.postDelayed(ScrollRestoreRunnable(selectedIndex, 5, fragment), 50)
        }
    }
}
