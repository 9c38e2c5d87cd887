/*
 * Sends a tap to the optional onClick with the holder's position as group. The child is the
 * outcome's originIndex, not the displayed index.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderHandicapBindClosure2(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val handicap: DaltaVoAdapter.ViewHolderHandicap
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(handicap.bindingAdapterPosition, outcome.originIndex, outcome)
    }
}
