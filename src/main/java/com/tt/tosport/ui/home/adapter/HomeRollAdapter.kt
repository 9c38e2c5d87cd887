/*
 * Lists match rows, each built from the item_home_roll_match layout, with the league name, team
 * names and logos, odds text, and an extra-odds button. Click handlers are attached once per
 * holder in onCreateViewHolder. They find their row through bindingAdapterPosition when tapped, so
 * rebinding never has to register them again. updateData swaps in a new list and redraws every
 * row. bindItem fills the row's views and shows or hides the odds block by match status and sport.
 */
package com.tt.tosport.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import app.network.AppConfig
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.view.AutoImageView

/**
 * 滚球adapter
 */
class HomeRollAdapter(
    val context: Context,
    var dataList: List<MatchResponse.MatchVo> = emptyList(),
    val clickOddsListener: ShowOddsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RefreshMatchListener
{

    companion object {
        /**
         * This value is returned for every position, so all rows share one layout and one holder
         * class.
         */
        const val VIEW_TYPE_ROLL_ITEM = -88
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_roll_match, parent, false)
        // The handlers resolve their row only at tap time, so a recycled holder always acts on the
        // item it currently shows.
        val holder = ViewHolderLeagueInfo(view)
        //投注
        holder.ivOddsMore.setOnClickListener{
            val position = holder.bindingAdapterPosition
            // NO_POSITION (-1) is reported while the holder is being removed or its position is
            // pending after a data change. Skipping that case avoids indexing dataList with -1.
            if (position != RecyclerView.NO_POSITION){
                clickOddsListener?.showDaltaVo(dataList[position])
            }
        }
        //跳转到赛事列表
        holder.tvLeagueName.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // leagueId is passed when it is non-null. Otherwise leaugeId is passed, and it may
                // itself be null.
                SelvaNorActivity.launch(holder.itemView.context,dataList[position].leagueName, dataList[position].leagueId ?: dataList[position].leaugeId)
            }
        }
        //跳转到比赛详情
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                MatchUtils.startMatchDetailActivity(holder.itemView.context, dataList[position])
            }
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         // onCreateViewHolder creates only ViewHolderLeagueInfo, so the cast holds for every bind.
         val matchVo = dataList[position]
        (holder as ViewHolderLeagueInfo).bindItem(matchVo, clickOddsListener)
        //欢乐投注 true为显示
        holder.ivOddsMore.visibility = if (dataList[position].norneVioFlag == true) View.VISIBLE else View.GONE
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    //复制新列表后刷新全部item
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newList: List<MatchResponse.MatchVo>) {
        // Because the rows hold their own list, later changes the caller makes to newList do not
        // reach the screen until the next updateData call.
        dataList = newList.toList()
        // A full refresh, so rows added or removed by a list of another size are shown too.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView accepts a negative type id, since it only compares these values and does
        // not use them as indexes.
        return VIEW_TYPE_ROLL_ITEM
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initOddsColor() {
    }


    //赛事名称
    class ViewHolderLeagueInfo(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)
        /**
         * The field is nullable and is only touched through ?., so a layout without llOdds still
         * binds.
         */
        private val llOdds: LinearLayout? = itemView.findViewById(R.id.llOdds)
        private val tvDraw = itemView.findViewById<TextView>(R.id.tvDraw)
        private val tvHomeWin = itemView.findViewById<TextView>(R.id.tvHomeWin)
        private val tvAwayWin = itemView.findViewById<TextView>(R.id.tvAwayWin)
        /**
         * These two are public so onCreateViewHolder can attach its click listeners to them.
         */
        val ivOddsMore: View = itemView.findViewById(R.id.ivOddsMore)
        val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)


        fun bindItem(
            item: MatchResponse.MatchVo,
            oddsListener: ShowOddsDialogListener
        ) {
            MatchUtils.getOddsTxtChar(tvDraw, tvHomeWin, tvAwayWin, item, oddsListener)
            //滚球只显示赛事名称
            tvLeagueName.text = item.leagueName
            tvHomeName.text = item.homeName
            tvAwayName.text = item.awayName

            ivHomeTeam.loadImage(item.homeLogo)
            ivAwayTeam.loadImage(item.awayLogo)
            //比赛结束或篮球状态为14时隐藏赔率
            if (item.statusId == AppConfig.MatchStatus.COMPLETE || (AppConfig.isBasketBall() && item.statusId == 14)){
                llOdds?.visibility = View.GONE
            }else{
                // The VISIBLE branch is needed because holders are recycled. Without it, a row
                // that hid odds for a finished match would keep them hidden after being reused for
                // another match.
                llOdds?.visibility = View.VISIBLE
            }


            MatchUtils.initMatchView(item, itemView)
        }



    }

}
