/*
 * Forwards a click to the listener with the holder's adapter position read at click time, plus the
 * fixed index and outcome. It drops the click when that position is -1, and every kind value takes
 * the same path.
 */
package app.daltavo.adapter

import android.view.View
import app.home.FragmentActionLambda
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

class OutcomeClickListener(
    val holder: ThreeWayBetViewHolder,
    val listener: FragmentActionLambda?,
    val index: Int,
    val outcome: OutcomeBean,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (holder.bindingAdapterPosition != -1) listener?.invoke(
                holder.bindingAdapterPosition,
                index,
                outcome
            )

            else -> if (holder.bindingAdapterPosition != -1) listener?.invoke(
                holder.bindingAdapterPosition,
                index,
                outcome
            )
        }
    }
}
