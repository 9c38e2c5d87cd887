/*
 * Forwards a click to the listener with the holder's adapter position read at click time, plus the
 * fixed index and outcome. Clicks are dropped while the holder's position is -1.
 */
package app.daltavo.adapter

import android.view.View
import app.home.FragmentActionLambda
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

class ViewHolderClickListener(
    val holder: TwoOddsBetViewHolder,
    val listener: FragmentActionLambda?,
    val index: Int,
    val outcome: OutcomeBean,
    val kind: Int
) : View.OnClickListener {
    /**
     * Kinds 0, 1 and every other value make the same call, so kind does not change what the
     * listener receives.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (holder.bindingAdapterPosition != -1) listener?.invoke(
                holder.bindingAdapterPosition,
                index,
                outcome
            )

            1 -> if (holder.bindingAdapterPosition != -1) listener?.invoke(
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
