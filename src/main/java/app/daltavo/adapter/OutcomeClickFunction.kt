package app.daltavo.adapter

import app.home.FragmentActionLambda
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

class OutcomeClickFunction(
    val listener: FragmentActionLambda?,
    val holder: TotalViewHolder,
    val kind: Int
) :
    (Int, OutcomeBean) -> Unit {
    /**
     * The holder's current adapter position is read at click time, so it follows moves; it is -1
     * if the holder has been detached, and unlike the other listeners it is passed on unchecked.
     */
    override fun invoke(p1: Int, p2: OutcomeBean) {
        when (kind) {
            0 -> listener?.invoke(holder.bindingAdapterPosition, p1, p2)
            else -> listener?.invoke(holder.bindingAdapterPosition, p1, p2)
        }
    }
}
