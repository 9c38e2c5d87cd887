/*
 * Relays an outcome tap to onClick. The group is the holder's position when tapped and the child
 * is the index in the shown list.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderSpreadBindClosure2(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val spread: DaltaVoAdapter.ViewHolderSpread
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(spread.bindingAdapterPosition, index, outcome)
    }
}
