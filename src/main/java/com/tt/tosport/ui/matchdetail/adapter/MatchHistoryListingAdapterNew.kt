/*
 * Lists past matches on the same row layout, with no W/L/D badge and no tracked-team perspective.
 * onBindViewHolder sets a striped background and then calls ViewHolder.bindItems, which formats
 * the date through changeTime, shows scores with penalties in brackets, colours the winning score
 * green and loads logos with Glide. When leagueId is non-empty, a row click starts
 * MatchDetailActivity with an explicit Intent. updateData replaces the list and redraws every row.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.MessageStream
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import app.network.AppConfig

import java.text.SimpleDateFormat
import java.util.Locale

class MatchHistoryListingAdapterNew(var nameZd:String,var leagueId:String,var arrPlayerStat: List<MessageStream.TeamMatch>) : RecyclerView.Adapter<MatchHistoryListingAdapterNew.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_match_team, parent, false))

    }

    override fun getItemCount(): Int {

        return arrPlayerStat.size
    }

    override fun onBindViewHolder(holderPlayer: ViewHolder, position: Int) {
        // Even rows get resource 0, which clears the background, and odd rows get white_3. Both
        // branches are needed because recycled views keep the background of the row they last
        // showed.
        if (position%2==0){
            holderPlayer.itemView.setBackgroundResource(0)
        }else{
            holderPlayer.itemView.setBackgroundResource(R.color.white_3)
        }

        holderPlayer.bindItems(arrPlayerStat[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(history: MessageStream.TeamMatch) {

            val txtDateTime = itemView.findViewById<TextView>(R.id.txtDateTime)
            val txtLeagueName = itemView.findViewById<TextView>(R.id.leagueName)
            val txtZdName = itemView.findViewById<TextView>(R.id.txtZdName)
            val txtKdName = itemView.findViewById<TextView>(R.id.txtKdName)
            val txtZdScore = itemView.findViewById<TextView>(R.id.txtZdScore)
            val txtKdScore = itemView.findViewById<TextView>(R.id.txtKdScore)
            val zdLogo = itemView.findViewById<ImageView>(R.id.imgZdLogo)
            val kdLogo = itemView.findViewById<ImageView>(R.id.imgKdLogo)

            txtDateTime.text=changeTime(history.time)
            txtLeagueName.text=history.leagueName.toString()


            // Brackets appear only for a tied regular score with differing penalties, so 2-2 with
            // 5-4 reads "2(5)" against "2(4)".
            if(history.homeScore == history.awayScore){
                if( history.homePenaltyScore == history.awayPenaltyScore){
                    txtZdScore.text=history.homeScore.toString()
                    txtKdScore.text=history.awayScore.toString()
                }else{
                    txtZdScore.text=history.homeScore.toString()+"("+history.homePenaltyScore+")"
                    txtKdScore.text=history.awayScore.toString()+"("+history.awayPenaltyScore+")"
                }
            }else{
                txtZdScore.text=history.homeScore.toString()
                txtKdScore.text=history.awayScore.toString()
            }

            txtZdName.text=history.homeName
            txtKdName.text=history.awayName
            // Glide shows icon_default_team when the flag fails to load.
            Glide.with(itemView.context).load(history.homeFlag)
                .error(R.mipmap.icon_default_team).into(zdLogo)
            Glide.with(itemView.context).load(history.awayFlag)
                .error(R.mipmap.icon_default_team).into(kdLogo)


            // Only the score text is coloured: green for the winner, white for the other side, and
            // white for both when score and penalties are level. Names keep the layout's colour.
            if(history.homeScore > history.awayScore){
                txtZdScore.setTextColor( itemView.context.getColor(R.color.colorGreenMain))
                txtKdScore.setTextColor( itemView.context.getColor(R.color.white))
            }else if(history.homeScore < history.awayScore){
                txtZdScore.setTextColor( itemView.context.getColor(R.color.white))
                txtKdScore.setTextColor( itemView.context.getColor(R.color.colorGreenMain))
            }else if(history.homePenaltyScore > history.awayPenaltyScore){
                txtZdScore.setTextColor( itemView.context.getColor(R.color.colorGreenMain))
                txtKdScore.setTextColor( itemView.context.getColor(R.color.white))
            }else if(history.homePenaltyScore < history.awayPenaltyScore){
                txtZdScore.setTextColor(itemView.context.getColor(R.color.white))
                txtKdScore.setTextColor( itemView.context.getColor(R.color.colorGreenMain))
            }else{
                txtZdScore.setTextColor( itemView.context.getColor(R.color.white))
                txtKdScore.setTextColor( itemView.context.getColor(R.color.white))
            }

            // The extras are match_id as a string, the adapter's leagueId and the two team names
            // joined by a comma in home,away order.
            if(leagueId.length>0) {
                itemView.setOnClickListener {
                    val mIntent= Intent(itemView.context,MatchDetailActivity::class.java)
                    mIntent.putExtra("match_id",history.matchId.toString())
                    mIntent.putExtra("leagueId",leagueId)
                    mIntent.putExtra("teamNames",history.homeName+","+history.awayName)
                    itemView.context.startActivity(mIntent)
                }
            }
        }

        /**
         * Parses "yyyy-MM-dd" in the default locale, then formats as abbreviated month, two-digit
         * day, a line break and the year. Month names come from the English locale for lang[0] or
         * lang[1] and the Chinese locale otherwise. Text that does not match the pattern makes
         * parse throw ParseException.
         */
        fun changeTime(time: String):String{
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            //最后格式化并输出
            val simpleDateFormat2= if(AppConfig.defaultLanguage==AppConfig.lang[0]||AppConfig.defaultLanguage==AppConfig.lang[1]) SimpleDateFormat("MMM dd \n yyyy", Locale.ENGLISH) else SimpleDateFormat("MMM dd \n yyyy", Locale.CHINA)

           return simpleDateFormat2.format(simpleDateFormat.parse(time))
        }


    }

    /**
     * Keeps the new list reference and redraws every row, which also reapplies the stripes by
     * position.
     */
    fun updateData(newList: List<MessageStream.TeamMatch>) {
        this.arrPlayerStat = newList
        notifyDataSetChanged()
    }
}
