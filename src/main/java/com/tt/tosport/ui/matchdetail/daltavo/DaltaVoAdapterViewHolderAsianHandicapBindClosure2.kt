/*
 * Forwards a tap on an outcome to the optional onClick, with the holder's position at tap time as
 * group and the list index as child.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderAsianHandicapBindClosure2(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val holder: DaltaVoAdapter.ViewHolderAsianHandicap
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(holder.bindingAdapterPosition, index, outcome)
    }

}
