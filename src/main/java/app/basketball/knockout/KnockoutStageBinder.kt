package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment

/** Shows the name and rounds of the stage at the given index. */
class KnockoutStageBinder(val fragment: BBKnockoutFragment) : (String, Int) -> Unit {

    override fun invoke(name: String, index: Int) {
        // index must be a valid position in stageGroupList, otherwise this throws. The name
        // argument is ignored, and the label comes from the stage instead.
        val bbStage = fragment.viewModel.stageGroupList[index]
        fragment.binding.txtMatchRound.text = bbStage.stageName
        BBKnockoutFragment.populateRounds(fragment, bbStage.roundList)
    }
}
