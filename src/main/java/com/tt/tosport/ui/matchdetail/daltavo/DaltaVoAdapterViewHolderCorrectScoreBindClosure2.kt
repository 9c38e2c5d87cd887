/*
 * Passes a tap to onClick with the holder's current position as group. The child is the outcome's
 * originIndex rather than the index it was shown at.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderCorrectScoreBindClosure2(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val score: DaltaVoAdapter.ViewHolderCorrectScore
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(score.bindingAdapterPosition, outcome.originIndex, outcome)
    }

}
