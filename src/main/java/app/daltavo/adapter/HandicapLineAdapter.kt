/*
 * Shows handicap lines as compact rows, labelled only by the handicap value, with a sign added for
 * positive whole numbers. Each bind also writes the odds in the user's format, the trend arrows
 * and flash, and the cart background through OddsFormatter. A click reports the outcome's own
 * originIndex rather than where the row sits in this list.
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

class HandicapLineAdapter(diffCallback: DiffUtil.ItemCallback<OutcomeBean>) :
    ListAdapter<OutcomeBean, HandicapLineAdapter.OddsCompactViewHolder>(diffCallback) {
    var clickListener: MarketLineSelectListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsCompactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fun_bet_type_handicap_child, parent, false)
        return OddsCompactViewHolder(view)
    }

    override fun onBindViewHolder(holder: OddsCompactViewHolder, position: Int) {
        val itemBean = getItem(position)
        val listener = clickListener
        // whole-number lines are shown as integers with an explicit plus sign
        val line = if (itemBean.handicap % 1.0 == 0.0) {
            val handiInt = itemBean.handicap.toInt()
          if (handiInt > 0) "+$handiInt" else "$handiInt"
        } else "${itemBean.handicap}"
        holder.nameText.text = line
        val oddsStr = OddsFormatter.parse1x2OddsStr(itemBean.oddsMap)
        holder.oddsText.text = oddsStr
        OddsFormatter.setOddsTrendColor(holder.oddsText, itemBean.oddsTrend,holder.upIcon,holder.downIcon)
        OddsFormatter.setBackground(holder.itemView,itemBean.isInCart)
        holder.itemView.setOnClickListener {
            // originIndex is also compared by the diff callback, so a change to it rebinds the row
            // and the click then reports the new value.
            listener?.onClick(it, itemBean.originIndex, itemBean)
        }
    }

    /**
     * Reuses the handicap row layout and finds its four views once, when the holder is created.
     */
    class OddsCompactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val oddsText: TextView = itemView.findViewById(R.id.oddsText)
        val upIcon: ImageView = itemView.findViewById(R.id.upIcon)
        val downIcon: ImageView = itemView.findViewById(R.id.downIcon)
    }
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OutcomeBean>() {
            override fun areItemsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: OutcomeBean, newItem: OutcomeBean): Boolean {
                // Every field shown or used by the row is compared, so a change redraws it.
                return oldItem.lineId == newItem.lineId &&
                    oldItem.handicap == newItem.handicap &&
                    oldItem.oddsMap == newItem.oddsMap &&
                    oldItem.oddsTrend == newItem.oddsTrend &&
                    oldItem.isInCart == newItem.isInCart &&
                    oldItem.originIndex == newItem.originIndex
            }

        }

        /** The callback under the name the row holders use. */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OutcomeBean> = diffCallback
    }
}
