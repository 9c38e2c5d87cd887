/*
 * Lists a player's transfers, one row each with fee, date and the from and to teams with circular
 * logos. The divider under the last row is hidden. Rows get their data only through the
 * constructor list.
 */
package com.tt.tosport.ui.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.PlayerDetail

class PlayerTransferAdapter(
    private val dataList: ArrayList<PlayerDetail.Transfer>,

) :
    RecyclerView.Adapter<PlayerTransferAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_player_transfer, parent, false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transfer = dataList[position]
        holder.bindItems(transfer)

        // Same last-row test as the match list: with 4 transfers, only position 3 hides its
        // divider, and other positions set it back to VISIBLE after recycling.
        if (dataList.size - position == 1) {
            holder.bottomDivider.visibility = View.GONE
        } else {
            holder.bottomDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)

        fun bindItems(
            item: PlayerDetail.Transfer,
        ) {
            // Unlike bottomDivider, these views are looked up again on each bind.
            val tvMoney = itemView.findViewById<TextView>(R.id.tvMoney)
            val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
            val tvHomeName = itemView.findViewById<TextView>(R.id.tvHomeName)
            val tvAwayName = itemView.findViewById<TextView>(R.id.tvAwayName)
            val ivHomeIcon = itemView.findViewById<ImageView>(R.id.ivHomeIcon)
            val ivAwayIcon = itemView.findViewById<ImageView>(R.id.ivAwayIcon)

            // A fee of 0 hides the fee text entirely. Otherwise the number is shown as-is with a
            // euro sign and no grouping, e.g. 500000 shows "500000€".
            if(item.transferFee !=0){
                tvMoney.text = "${item.transferFee}€"
                tvMoney.visibility = View.VISIBLE
            }else{
                tvMoney.visibility = View.GONE
            }
            tvDate.text = item.transferTimeFormat
            tvHomeName.text = item.fromTeamName
            tvAwayName.text = item.toTeamName
            // Glide ties the request to the row view's lifecycle. Calling into() again on a
            // recycled ImageView replaces its earlier request. If a logo fails to load, the
            // default team icon is shown instead.
            Glide.with(itemView)
                .load(item.fromTeamLogo)
                .circleCrop()
                .error(R.mipmap.icon_default_team)
                .into(ivHomeIcon)
            Glide.with(itemView)
                .load(item.toTeamLogo)
                .circleCrop()
                .error(R.mipmap.icon_default_team)
                .into(ivAwayIcon)
        }

    }
}
