/*
 * Binds a list of MatchVo objects into match rows. Each row shows the team names and logos, with a
 * sport-specific default logo, and OddsViewHelper and MatchCollectUtils set the collect icon and
 * the background. The divider is hidden on the final row only. Each holder gets a single
 * OddsClickListener2, built with that holder and this adapter, and it is attached to the whole row
 * when the holder is created.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import app.odds.OddsClickListener2
import com.tt.tosport.R
import com.tt.tosport.ui.player.adapter.PlayerContestItemAdapter.OnBookmarkListener
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse

//맞 정보 목록
class MatchAdapter(val matchInfoList: ArrayList<MatchResponse.MatchVo>, onBookmarkListener: OnBookmarkListener, val sportType: SportType) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_player_contest_child, parent, false)
        val holder = MatchViewHolder(itemView)
        // The listener is attached here rather than in onBindViewHolder, so a recycled holder
        // keeps the same listener object across binds.
        val click = OddsClickListener2(6, holder, this)
        holder.itemView.setOnClickListener(click)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val matchViewHolder: MatchViewHolder? = holder as MatchViewHolder?
        val matchInfo: MatchResponse.MatchVo = matchInfoList[position]
        matchViewHolder!!.homeNameView.text = matchInfo.homeName
        matchViewHolder.awayNameView.text = matchInfo.awayName
        // One fallback resource is chosen per sportType and is used for both the home and the away
        // logo.
        val defaultLogo: Int = OddsViewHelper.getDefaultTeamLogo(sportType)
        matchViewHolder.homeLogoView.loadImage(matchInfo.homeLogo, defaultRes = defaultLogo)
        matchViewHolder.awayLogoView.loadImage(matchInfo.awayLogo, defaultRes = defaultLogo)
        MatchCollectUtils.updateCollectIcon(matchViewHolder.collectIcon, matchInfo, sportType.ballType)
        OddsViewHelper.setItemBackground(matchViewHolder.itemView.context.getColor(R.color.white), matchViewHolder.itemView, sportType, matchInfo)
        // hide the divider under the last item
        val lastIndex: Int = matchInfoList.size - position
        val divider: View = matchViewHolder.dividerView
        if (lastIndex == 1) {
            divider.visibility = View.GONE
        } else {
            // A recycled holder may have had its divider set to GONE, so it is made visible again.
            divider.visibility = View.VISIBLE
        }
    }

    //Overrides method getItemCount in parent class RecyclerView.Adapter
    //return total number of items
    override fun getItemCount(): Int {
        return matchInfoList.size
    }
}
