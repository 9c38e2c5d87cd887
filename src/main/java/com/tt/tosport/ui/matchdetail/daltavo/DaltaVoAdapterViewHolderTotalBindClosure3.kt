/*
 * Relays a tap to onClick. The group is the holder's current adapter position and the child is the
 * outcome's index in the list.
 */
package com.tt.tosport.ui.matchdetail.daltavo

internal class DaltaVoAdapterViewHolderTotalBindClosure3(
    private val onClick: ((group: Int, child: Int, OutcomeBean) -> Unit)?,
    private val total: DaltaVoAdapter.ViewHolderTotal
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        onClick?.invoke(total.bindingAdapterPosition, index, outcome)
    }

}
