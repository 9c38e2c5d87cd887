/*
 * Applies a chosen stage and its round list to the knockout fragment, but only when the stage id
 * matches one of the view model's stages.
 */
package app.ui.callbacks

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment

class StageSelectAction(private val fragment: KnockoutFragment) : (Pair<LeagueKnockoutResponse.StageTabInfo?, List<LeagueKnockoutResponse.RoundInfo>?>?) -> Unit {
    override fun invoke(pair: Pair<LeagueKnockoutResponse.StageTabInfo?, List<LeagueKnockoutResponse.RoundInfo>?>?) {
        val stage = pair?.first
        val final = pair?.second
        // A null pair or null stage compares against a null id, which matches only a tab whose
        // stageId is null.
        val tabInfo = fragment.viewModel.stages.firstOrNull { it.stageId == stage?.stageId }
        if (tabInfo != null) {
            fragment.selectStage(stage?.stageId, final)
        }
    }
}
