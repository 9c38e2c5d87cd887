/*
 * Forwards an outcome tap to the optional onClick. The holder's position at tap time is the group
 * and the tapped index is the child.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderTotalBindClosure2(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val total: DaltaVoAdapter.ViewHolderTotal
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(total.bindingAdapterPosition, index, outcome)
    }

}
