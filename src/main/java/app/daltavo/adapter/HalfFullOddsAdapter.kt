/*
 * Shows a list of half-time/full-time outcomes as a RecyclerView ListAdapter, with one row for
 * each OutcomeBean. Each bind writes the outcome name, then the odds text picked through
 * OddsFormatter, then the trend arrows and colour flash, then the in-cart background. It then
 * sends a row click to clickListener. The companion's callback lets list diffing rebind a row only
 * when a shown field changes.
 */
package app.daltavo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.market.MarketLineSelectListener
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.daltavo.OutcomeBean

class HalfFullOddsAdapter(diffCallback: DiffUtil.ItemCallback<OutcomeBean>) :
    ListAdapter<OutcomeBean, HalfFullOddsAdapter.OddsSimpleViewHolder>(diffCallback) {
    /**
     * Read once per bind, so a listener set after rows are bound reaches them only when they are
     * bound again.
     */
    var clickListener: MarketLineSelectListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsSimpleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fun_bet_type_half_full_child, parent, false)
        return OddsSimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: OddsSimpleViewHolder, position: Int) {
        val itemBean = getItem(position)
        val listener = clickListener
        // Uppercases the field type and turns underscores into slashes, so "home_draw" shows as
        // "HOME/DRAW"; a null type shows "-".
        holder.nameText.text =  itemBean.oddsFieldType?.uppercase()?.replace("_","/") ?: "-"
        val oddsStr = OddsFormatter.parse1x2OddsStr(itemBean.oddsMap)
        holder.oddsText.text = oddsStr
        OddsFormatter.setOddsTrendColor(holder.oddsText, itemBean.oddsTrend,holder.upIcon,holder.downIcon)
        OddsFormatter.setBackground(holder.itemView,itemBean.isInCart)
        holder.itemView.setOnClickListener {
            // Sends the position this row had when it was bound, together with the clicked
            // outcome.
            listener?.onClick(it, position, itemBean)
        }
    }

    /**
     * Finds its four views once when the row is created, so each bind only sets them.
     */
    class OddsSimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val oddsText: TextView = itemView.findViewById(R.id.oddsText)
        val upIcon: ImageView = itemView.findViewById(R.id.upIcon)
        val downIcon: ImageView = itemView.findViewById(R.id.downIcon)
    }

    companion object {
        /**
         * Rows match by uid; contents compare the line together with its name, odds, trend and
         * cart state, so any change to what the row shows triggers a rebind.
         */
        val diffCallback = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem.lineId == newItem.lineId &&
                    oldItem.oddsFieldType == newItem.oddsFieldType &&
                    oldItem.oddsMap == newItem.oddsMap &&
                    oldItem.oddsTrend == newItem.oddsTrend &&
                    oldItem.isInCart == newItem.isInCart
            }

        }

        /** The callback under the name the row holders use. */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OutcomeBean> = diffCallback
    }
}
