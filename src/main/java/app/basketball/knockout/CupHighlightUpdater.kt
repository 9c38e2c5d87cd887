package app.basketball.knockout

import app.welberen.LazyUtils
import com.tt.tosport.response.LeagueKnockoutResponse.BBSeasonLinkVoBean
import com.tt.tosport.response.LeagueKnockoutResponse.CupHighlight
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutRoundFragment

/**
 * Scrolls the knockout pager to the round holding the match linked to the given one
 * and highlights that match. With the flag set, the linked match is the one whose parent
 * is the given match; otherwise it is the given match's parent.
 */
class CupHighlightUpdater(val roundFragment: BBKnockoutRoundFragment) : (BBSeasonLinkVoBean?, Boolean) -> Unit {

    override fun invoke(leagueBean: BBSeasonLinkVoBean?, isHome: Boolean) {
        // Does nothing when no stage matches this round fragment's stageId.
        val currentStage = roundFragment.viewModel.stageGroupList.firstOrNull { it.stageId == roundFragment.stageId } ?: return

        if (isHome) {
            // Find the round holding a match whose parent is the given match
            val awayRoundGroup = currentStage.roundList.firstOrNull { roundGroup ->
                roundGroup.matchList.any { match ->
                    match.parentCupRoundId == leagueBean?.cupRoundId ||
                            match.parentCupRoundId == leagueBean?.cupAwayMatch?.cupRoundId
                }
            }

            // Navigate to that round
            val roundIndex = currentStage.roundList.indexOf(awayRoundGroup)
            // indexOf returns -1 when no round matched, including a null group, so the pager stays
            // where it is.
            if (roundIndex >= 0) {
                (roundFragment.parentFragment as? BBKnockoutFragment)?.binding?.vpKnockout?.setCurrentItem(roundIndex, true)
            }

            // Highlight that match and its away match
            val awayMatch = awayRoundGroup?.matchList?.firstOrNull { match ->
                match.parentCupRoundId == leagueBean?.cupRoundId ||
                        match.parentCupRoundId == leagueBean?.cupAwayMatch?.cupRoundId
            }

            // The away entry of the pair may be null, so the list can hold a null id.
            val roundIds = if (awayMatch != null) {
                listOf(awayMatch.cupRoundId, awayMatch.cupAwayMatch?.cupRoundId)
            } else {
                emptyList()
            }

            // Publishes an empty list when nothing matched, which clears any earlier highlight for
            // this stage.
            roundFragment.viewModel.bbCupRoundIds.value = CupHighlight(roundFragment.stageId, roundIds)

        } else if (leagueBean != null) {
            // A match with no parent has nothing to link to, so the method exits without changing
            // the highlight.
            val parentCupRoundId = leagueBean.parentCupRoundId ?: return

            // Find the round holding the given match's parent
            val homeRoundGroup = currentStage.roundList.firstOrNull { roundGroup ->
                roundGroup.matchList.any { match ->
                    match.cupRoundId == parentCupRoundId ||
                            match.cupAwayMatch?.cupRoundId == parentCupRoundId
                }
            }

            // Navigate to that round
            val roundIndex = currentStage.roundList.indexOf(homeRoundGroup)
            // The pager only moves when a round containing the parent, either as home or away, was
            // found.
            if (roundIndex >= 0) {
                (roundFragment.parentFragment as? BBKnockoutFragment)?.binding?.vpKnockout?.setCurrentItem(roundIndex, true)
            }

            // Highlight the parent match, or its away match when that one is the parent
            val homeMatch = homeRoundGroup?.matchList?.firstOrNull { match ->
                match.cupRoundId == leagueBean.parentCupRoundId ||
                        match.cupAwayMatch?.cupRoundId == leagueBean.parentCupRoundId
            }

            // Only the one leg that equals the parent is highlighted, unlike the home branch,
            // which marks both legs. For example, if the parent is the away leg, only that leg's
            // id is used.
            val roundId = when {
                homeMatch?.cupRoundId == leagueBean.parentCupRoundId -> {
                    homeMatch?.cupRoundId
                }
                homeMatch?.cupAwayMatch?.cupRoundId == leagueBean.parentCupRoundId -> {
                    homeMatch?.cupAwayMatch?.cupRoundId
                }
                else -> null
            }

            // roundId is null when no match is found. This passes it through LazyUtils.toList.
            roundFragment.viewModel.bbCupRoundIds.value = CupHighlight(roundFragment.stageId, LazyUtils.toList(roundId))
        }
    }
}
