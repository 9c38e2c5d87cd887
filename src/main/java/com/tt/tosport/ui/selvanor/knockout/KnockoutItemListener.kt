/*
 * Handles taps on knockout matches: it opens match detail directly for a single-match round, or
 * shows a dialog listing every match in the round.
 */
package com.tt.tosport.ui.selvanor.knockout

import app.welberen.requireSportType
import app.network.OddsViewHelper

// region 统一处理 Adapter 的 item 点击逻辑
class KnockoutItemListener(val fragment: KnockoutRoundFragment): Function1<
        com.tt.tosport.response.LeagueKnockoutResponse.MatchVo?,
        Unit> {
    /**
     * The round is found by cupRoundId in the view model's expandedInfos; a null match gives a
     * null cupRoundId, which only matches rounds whose cupRoundId is also null.
     */
    override fun invoke(match: com.tt.tosport.response.LeagueKnockoutResponse.MatchVo?) {
        val roundInfo =
            fragment.viewModel.expandedInfos.find { it.cupRoundId == match?.cupRoundId }
        // Both a missing round and a round with 0 or 1 matches go straight to detail, for example
        // a final with one match.
        if (roundInfo == null || (roundInfo.matches?.size ?: 0) <= 1) {
            // 只有一场，直接进详情
            val act = fragment.context
            // A null context means the fragment is detached, so the tap is ignored.
            if (act != null) {
                OddsViewHelper.startMatchDetailActivity(
                    act,
                    match?.matchId,
                    match?.homeName,
                    match?.awayName,
                    null,
                    null,
                    fragment.requireSportType()
                )
            }
        } else {
            // 多场，弹窗
            KnockoutDialogFragment.newInstance(roundInfo.matches?: emptyList())
                .show(fragment.childFragmentManager, "KnockoutDialogFragment")
        }
    }
    // endregion
}
