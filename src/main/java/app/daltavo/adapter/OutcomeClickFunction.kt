package app.daltavo.adapter

import androidx.recyclerview.widget.RecyclerView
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
     * if the holder has been detached, and like the other listeners the click is then dropped.
     */
    override fun invoke(p1: Int, p2: OutcomeBean) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        when (kind) {
            0 -> listener?.invoke(holder.bindingAdapterPosition, p1, p2)
            else -> listener?.invoke(holder.bindingAdapterPosition, p1, p2)
        }
    }
}
