/*
 * Lists a player's transfers, one row per PlayerDetail.Transfer. Each row shows the fee, the date,
 * the from and to team names, and circle-cropped team logos loaded with Glide. Rows reuse
 * DividerViewHolder, which caches only the divider, so the other six views are looked up again on
 * every bind. The last row hides its divider.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class TransferAdapter(private val dataList: ArrayList<PlayerDetail.Transfer>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_player_transfer, parent, false)
        return DividerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: DividerViewHolder? = holder as DividerViewHolder?
        val transfer: PlayerDetail.Transfer = dataList[position]
        val moneyView: TextView = itemView!!.itemView.findViewById(R.id.tvMoney)
        val dateView: TextView = itemView.itemView.findViewById(R.id.tvDate)
        val homeNameView: TextView = itemView.itemView.findViewById(R.id.tvHomeName)
        val awayNameView: TextView = itemView.itemView.findViewById(R.id.tvAwayName)
        val homeIconView: ImageView = itemView.itemView.findViewById(R.id.ivHomeIcon)
        val awayIconView: ImageView = itemView.itemView.findViewById(R.id.ivAwayIcon)
        // A fee of 0 hides the money text. Any other value is printed with a euro sign and no
        // grouping; for example, 500000 becomes "500000€". VISIBLE is set again for recycled rows.
        if (transfer.transferFee != 0) {
            moneyView.text = transfer.transferFee.toString() + "€"
            moneyView.visibility = View.VISIBLE
        } else {
            moneyView.visibility = View.GONE
        }
        dateView.text = transfer.transferTimeFormat
        homeNameView.text = transfer.fromTeamName
        awayNameView.text = transfer.toTeamName

        // If the load fails, the error drawable shows the default team icon.
        Glide.with(itemView.itemView).load(transfer.fromTeamLogo).circleCrop().error(R.mipmap.icon_default_team).into(homeIconView)
        Glide.with(itemView.itemView).load(transfer.toTeamLogo).circleCrop().error(R.mipmap.icon_default_team).into(awayIconView)
        // The last-row test works as in MatchAdapter: with 3 transfers, position 2 gives 1, so
        // only that row's divider is GONE.
        val laseIndex: Int = dataList.size - position
        val divider: View = itemView.divider
        if (laseIndex == 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
