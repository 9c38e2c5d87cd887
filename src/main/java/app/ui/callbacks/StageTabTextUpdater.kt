package app.ui.callbacks

import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment

/**
 * Updates the current stage label when a stage tab is selected.
 */
class StageTabTextUpdater(private val f: KnockoutFragment) : (String, Int) -> Unit {
    override fun invoke(s: String, position: Int) {
        // The position must be a valid index into stages, or this throws; the string argument is
        // not used.
        val stageTabInfo = f.selvaNorViewModel.stages[position]
            f._binding.txtMatchRound.text = stageTabInfo?.name
            f.selectStage(stageTabInfo.stageId, null)
    }
}
