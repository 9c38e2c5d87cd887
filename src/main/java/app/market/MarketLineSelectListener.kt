package app.market

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.FragmentActionLambda
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

/**
 * An outcome tapped in a market's nested line list of the guess tab (kind 1 home/away lines, 2 correct
 * scores, 3 handicaps, 4 spreads): the tab's outcome handler gets the market's row, the outcome's
 * place in the market and the outcome. Taps on a row no longer in the list are dropped.
 */
class MarketLineSelectListener(
    private val kind: Int,
    private val listener: FragmentActionLambda?,
    private val holder: RecyclerView.ViewHolder,
) : (Int, OutcomeBean) -> Unit {
    override fun invoke(index: Int, outcome: OutcomeBean) {
        // The position is read at tap time, so a row moved since binding reports its current
        // place.
        val position = holder.bindingAdapterPosition
        // A row that was removed or not yet laid out has NO_POSITION, and the tap is dropped.
        if (position == RecyclerView.NO_POSITION) return
        listener?.invoke(position, index, outcome)
    }

    /** A line cell's click: [index] is the outcome's place in its market. */
    fun onClick(view: View, index: Int, outcome: OutcomeBean) = invoke(index, outcome)
}
