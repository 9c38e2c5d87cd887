/*
 * Feeds a carousel of featured matches in a RecyclerView, one LayoutTopMatchViewBinding page per
 * MatchResponse.MatchVo. onBindViewHolder passes each item and the shared ShowOddsDialogListener
 * to HomeBannerViewHolder.bindItem, which fills odds, names, league and team images. bindItem also
 * wires clicks to the match detail screen, the league screen and the odds dialog. updateData is
 * the refresh path: the first list replaces data wholesale, while later lists go through
 * SSEMatchUtils.dataChange and only the matches it returns are redrawn in place.
 */
package com.tt.tosport.ui.home.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.LayoutTopMatchViewBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.SSEMatchUtils

/**
 * A var so that the first load in updateData can swap in a whole list.
 */
class HomeBannerAdapter(
    var data: List<MatchResponse.MatchVo>,
    val oddsDialogListener: ShowOddsDialogListener
): RecyclerView.Adapter<HomeBannerAdapter.HomeBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val binding = LayoutTopMatchViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HomeBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeBannerViewHolder, position: Int) {
        holder.bindItem(data[position],oddsDialogListener)
    }

    override fun getItemCount(): Int = data.size



    /**
     * Which path runs depends on whether a list is already shown. For example, with three matches
     * shown, if dataChange returns one match equal to the one at position 1, only
     * notifyItemChanged(1) fires, and a returned match with no equal in data is skipped.
     */
    fun updateData(newData: List<MatchResponse.MatchVo>) {


        // On this path data is not reassigned, so the item count stays the same and matches that
        // are new in newData are not added.
        if(data.isNotEmpty()){
            //SSE 实时更新
            val result =ArrayList(newData)
            val newList = SSEMatchUtils.dataChange(result, data)
            for (match in newList) {
                // indexOf compares with equals, so a returned match is found only if it equals an
                // element of data.
                val indexOf = data.indexOf(match)
                if(indexOf<itemCount&&indexOf!= -1){
                    notifyItemChanged(indexOf)
                }
            }

        }else{

            // When data is empty, any incoming list replaces it, even an empty one, and the whole
            // adapter is redrawn.
            data = newData
            notifyDataSetChanged()
        }
    }



    class HomeBannerViewHolder(private val binding: LayoutTopMatchViewBinding):

        RecyclerView.ViewHolder(binding.root) {

        /**
         * A lighter refresh that redoes only the odds cells, the ivOddsMore visibility and
         * initMatchView, leaving click listeners, names and images as the last bindItem set them.
         */
        fun applyLiveUpdate(item: MatchResponse.MatchVo, oddsDialogListener: ShowOddsDialogListener?) {
            MatchUtils.getOddsTxtChar(
                binding.tvDraw,binding.tvHomeWin,
                binding.tvAwayWin,item, oddsDialogListener, bgRes = R.drawable.bg_373f47_a90_r8)
            binding.ivOddsMore.isVisible = item.norneVioFlag ==true
            MatchUtils.initMatchView(item, binding.root)
        }

        /**
         * A full bind that replaces each click listener with one capturing this item, so a
         * recycled holder does not act on its previous match.
         */
        fun bindItem(item: MatchResponse.MatchVo, oddsDialogListener: ShowOddsDialogListener?) {
            MatchUtils.getOddsTxtChar(
                binding.tvDraw,binding.tvHomeWin,
                binding.tvAwayWin,item, oddsDialogListener, bgRes = R.drawable.bg_373f47_a90_r8)
            binding.ivOddsMore.isVisible = item.norneVioFlag ==true
            binding.ivOddsMore.setOnClickListener {
                oddsDialogListener?.showDaltaVo(item)
            }
            binding.root.setOnClickListener {
                // Logged with no parameters, then the detail screen opens for the same item.
                FirebaseAnalytics.getInstance(binding.root.context).logEvent("click_carousel_recommend_match",null)
                MatchUtils.startMatchDetailActivity(binding.root.context, item)
            }
            binding.tvLeagueName.text=(item.leagueName)
            binding.linLeagueInfo.setOnClickListener {
                // The league id falls back to leaugeId when leagueId is null, as in the hot league
                // row.
                SelvaNorActivity.launch(binding.root.context,
                    item.leagueName, item.leagueId ?: item.leaugeId)
            }
            binding.tvHomeName.text=(item.homeName)
            binding.tvAwayName.text=(item.awayName)
            // Each image is requested at a fixed override size: 20 for the league and team logos,
            // 50 for the background and person images. The league logo path goes through
            // MatchUtils.getImgPath, with the default league resource passed alongside.
            binding.ivLeagueLogo.loadImage(MatchUtils.getImgPath(item.leagueLogo,false), RequestOptions().override(20,20) , MatchUtils.getDefaultLeagueRes())
            binding.ivBg.loadImage(item.leagueBgLogo, RequestOptions().override(50,50), 0)
            binding.ivPerson.loadImage(item.leaguePersonLogo, RequestOptions().override(50,50), 0)
            binding.ivHomeTeam.loadImage(item.homeLogo,RequestOptions().override(20,20)  )
            binding.ivAwayTeam.loadImage(item.awayLogo, RequestOptions().override(20,20))
            // Runs last, after every field above, as in applyLiveUpdate.
            MatchUtils.initMatchView(item, binding.root)
        }
    }
}
