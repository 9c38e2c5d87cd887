/*
 * Shows handicap outcome rows, where some list slots are placeholders that keep their space but
 * show nothing. Real rows get a line label, odds in the chosen format, trend arrows with a colour
 * flash and the cart background, all through OddsFormatter. A click goes to clickListener with the
 * row's current adapter position. The companion callback compares every field the bind reads,
 * including originIndex, so a slot rebinds when it switches between placeholder and real.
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

class HandicapAdapter(diffCallback: DiffUtil.ItemCallback<OutcomeBean>) :
    ListAdapter<OutcomeBean, HandicapAdapter.OddsDetailViewHolder>(diffCallback) {
    var clickListener: MarketLineSelectListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsDetailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fun_bet_type_handicap_child, parent, false)
        return OddsDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: OddsDetailViewHolder, position: Int) {
        val itemBean = getItem(position)
        // placeholder slots keep their space but stay hidden
        if (itemBean.uid.startsWith("empty_") || itemBean.originIndex == -1) {
            holder.itemView.visibility = View.INVISIBLE
            return;
        }
        // Holders are recycled, so a holder that last showed a placeholder must be made visible
        // here or the real row would stay hidden.
        holder.itemView.visibility = View.VISIBLE
        val listener = clickListener
        // A zero handicap always shows "0". Otherwise the label depends on the field id: for id 14
        // a handicap of -2.0 reads "0:2 W1", and for an id outside 14 to 16 a handicap of 1.5
        // reads "1.5".
        val line = if (itemBean.handicap == 0.0) "0" else  OddsFormatter.parseHandicapStr(itemBean.oddsFieldId, itemBean.handicap)
        holder.nameText.text = line
        val oddsStr = OddsFormatter.parse1x2OddsStr(itemBean.oddsMap)
        holder.oddsText.text = oddsStr
        OddsFormatter.setOddsTrendColor(holder.oddsText, itemBean.oddsTrend,holder.upIcon,holder.downIcon)
        OddsFormatter.setBackground(holder.itemView,itemBean.isInCart)
        holder.itemView.setOnClickListener {
            // Reads the holder's position at click time, so a row moved by later list updates
            // reports where it is now.
            listener?.onClick(it, holder.bindingAdapterPosition, itemBean)
        }
    }

    class OddsDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val oddsText: TextView = itemView.findViewById(R.id.oddsText)
        val upIcon: ImageView = itemView.findViewById(R.id.upIcon)
        val downIcon: ImageView = itemView.findViewById(R.id.downIcon)
    }
    companion object {
        /**
         * Contents compare the line together with its odds, trend and cart state, so any change to
         * what the row shows triggers a rebind.
         */
        val diffCallback = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem.lineId == newItem.lineId &&
                    oldItem.originIndex == newItem.originIndex &&
                    oldItem.handicap == newItem.handicap &&
                    oldItem.oddsFieldId == newItem.oddsFieldId &&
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
