/*
 * Binds TotalOutcomeBean rows into item_fun_bet_type_total_child, each with a total and two
 * halves, over and under. Each present half gets its odds string, trend icons, a highlight and a
 * click listener wrapping overListener or underListener. The companion's diffCallback (type 5)
 * matches rows by the outcomes' field ids plus overId and underId.
 */
package app.daltavo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener
import com.tt.tosport.ui.matchdetail.daltavo.TotalOutcomeBean

class TotalChildAdapter(itemCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, TotalOddsViewHolder>(itemCallback) {
    companion object {
        val diffCallback = ItemDiffCallback<Any>(5)
    }

    /**
     * Each bind reads these into the row's click listener, so a value assigned later only reaches
     * rows bound afterwards.
     */
    var overListener: OutcomeClickFunction? = null
    var underListener: OutcomeClickFunction? = null

    override fun onBindViewHolder(holder: TotalOddsViewHolder, position: Int) {
        getItem(position)!!.also {
            it as TotalOutcomeBean
            // A total of exactly 0.0 shows "-"; other values use Double.toString, so 2.5 shows
            // "2.5" and 3.0 shows "3.0".
            val tvTotal =
                if (it.total == 0.0) {
                    "-"
                } else it.total.toString()
            holder.totalText.text = tvTotal
            // When over or under is null that half is cleared: empty text, no highlight and no
            // click listener.
            it.over?.also { over ->
                val oddsStr = DaltaVoAdapter.parse1x2OddsStr(over.oddsMap)
                holder.oddsOneText.apply {
                    text = oddsStr
                    DaltaVoAdapter.setOddsTrendColor(
                        this, over.oddsTrend, holder.upOneIcon, holder.downOneIcon
                    )
                }
                // The highlight follows overId being non-empty, not the presence of over, so an
                // over outcome with a null or empty overId stays unhighlighted.
                DaltaVoAdapter.setBackground(
                    holder.itemOneLayout, !it.overId.isNullOrEmpty()
                )
                holder.itemOneLayout.setOnClickListener(
                    MatchRowListener(
                        26,
                        overListener,
                        over
                    )
                )
            } ?: run {
                // Recycled holders keep the previous row's text, background and listener, so each
                // is reset here. Without the reset, a missing half would show an earlier row's
                // odds and respond to its clicks.
                holder.oddsOneText.text = ""
                DaltaVoAdapter.setBackground(holder.itemOneLayout, false)
                holder.itemOneLayout.setOnClickListener(null)
            }

            it.under?.also { under ->
                val oddsStr = DaltaVoAdapter.parse1x2OddsStr(under.oddsMap)
                holder.oddsTwoText.apply {
                    text = oddsStr
                    DaltaVoAdapter.setOddsTrendColor(
                        this, under.oddsTrend, holder.upTwoIcon, holder.downTwoIcon
                    )
                }
                // The under half follows the same rule and is highlighted only when underId is
                // non-empty.
                DaltaVoAdapter.setBackground(
                    holder.itemTwoLayout, !it.underId.isNullOrEmpty()
                )
                holder.itemTwoLayout.setOnClickListener(
                    MatchRowListener(
                        27,
                        underListener,
                        under
                    )
                )
            } ?: run {
                holder.oddsTwoText.text = ""
                DaltaVoAdapter.setBackground(holder.itemTwoLayout, false)
                holder.itemTwoLayout.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TotalOddsViewHolder {
        return TotalOddsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_fun_bet_type_total_child, parent, false
            )
        )
    }
}
