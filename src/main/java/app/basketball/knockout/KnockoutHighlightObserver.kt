/*
 * Responds to a cup highlight by calling the adapter's refreshClickedRounds first. Only when the
 * highlight's stage matches the fragment's stage, the fragment's round exists in the view model's
 * stage list and the highlight carries round ids, does it add those non-null ids to the adapter's
 * clicked set and redraw the matching rows.
 */
package app.basketball.knockout

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutRoundFragment

/** Marks the highlighted cup rounds in the match list of the current stage and round. */
class KnockoutHighlightObserver(val fragment: BBKnockoutRoundFragment) :
    Function1<LeagueKnockoutResponse.CupHighlight?, Unit>
{
    override fun invoke(cupHighlight: LeagueKnockoutResponse.CupHighlight?) {
        // A null highlight yields a null stage id here, so it returns early unless the fragment's
        // stageId is also null.
        if (cupHighlight?.stageId != fragment.stageId) {
            fragment.matchAdapter.refreshClickedRounds()
            return
        }
        val stage = fragment.viewModel.stageGroupList.firstOrNull { it.stageId == fragment.stageId }
        val round = stage?.roundList?.firstOrNull { it.roundId == fragment.roundId }
        if (round == null || cupHighlight!!.cupRoundIds.isEmpty()) {
            fragment.matchAdapter.refreshClickedRounds()
            return
        }
        fragment.matchAdapter.refreshClickedRounds()
        fragment.matchAdapter.clickedCupIds.addAll(ArrayList(cupHighlight.cupRoundIds.filterNotNull()))
        val clicked = cupHighlight.cupRoundIds
        // Redraw every match whose home or away leg belongs to a highlighted round.
        for (i in clicked) {
            // Only the first row matching each id is notified; ids with no matching row are
            // skipped.
            val index = fragment.matchAdapter.items.indexOfFirst {
                it.cupRoundId == i ||
                    it.cupAwayMatch?.cupRoundId == i
            }
            if (index >= 0) {
                fragment.matchAdapter.notifyItemChanged(index)
            }
        }
    }
}
