/*
 * Binds one knockout match into a row: team names and logos, winner arrows, the favourite button,
 * and the full-time score with the leading side highlighted. The adapter calls bind on every
 * (re)bind. Standalone rows pass the shared clicked-id list, while each half of a pair row passes
 * null and leaves the row background alone. Views are looked up once in the constructor and reused
 * across recycling, so anything bind does not set keeps what the previous match left.
 */
package app.knockout

import app.basketball.knockout.CupHighlightUpdater
import app.network.MatchCollectUtils
import app.ui.click.ClickHandler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse.BBSeasonLinkVoBean
import com.tt.tosport.ui.basketball.selvanor.KnockoutMatchClickListener

class MatchSingleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val homeLogo: ImageView = view.findViewById(R.id.ivHomeTeam)
    val homeName: TextView = view.findViewById(R.id.tvHomeName)

    val awayLogo: ImageView = view.findViewById(R.id.ivAwayTeam)
    val awayName: TextView = view.findViewById(R.id.tvAwayName)

    val unStartLayout: ConstraintLayout = view.findViewById(R.id.clUnStart)
    private val startTime: TextView = view.findViewById(R.id.tvStartTime)

    val goingLayout: ConstraintLayout = view.findViewById(R.id.clGoing)
    private val goingTime: TextView = view.findViewById(R.id.tvGoingTime)
    private val homeScore: TextView = view.findViewById(R.id.tvHomeScore)
    private val awayScore: TextView = view.findViewById(R.id.tvAwayScore)

    val overLayout: ConstraintLayout = view.findViewById(R.id.clOver)
    val homeAllScore: TextView = view.findViewById(R.id.tvHomeAllScore)
    val awayAllScore: TextView = view.findViewById(R.id.tvAwayAllScore)
    private val homeHalfScore: TextView = view.findViewById(R.id.tvHomeHalfScore)//上半场比分
    private val awayHalfScore: TextView = view.findViewById(R.id.tvAwayHalfScore)

    val dateText: TextView = view.findViewById(R.id.tvDate)
    val contentView: View = view.findViewById(R.id.cl_content)
    val collectIcon: ImageView = view.findViewById(R.id.ivMatchCollect)

    // 点击后跳转到关联轮次
    val dividerView: View = view.findViewById(R.id.v_back)

    /**
     * clickListener and navCupRound arrive as generic function types and are cast to
     * KnockoutMatchClickListener and CupHighlightUpdater, so passing any other function throws
     * ClassCastException.
     */
    fun bind(itemData: BBSeasonLinkVoBean, clickListener: Function1<*, *>, navCupRound: Function2<*, *, *>, showDiff: Boolean, clickedCupIds: MutableList<String>?) {
        // This is the holder's position in the adapter; row 0 gets no top padding on the date text
        // below.
        val safePos = getPosition()
        val winnerTeamIds = itemData.winnerTeamIds
        val btnClickListener = NavClickListener(navCupRound as CupHighlightUpdater, itemData)
        dividerView.setOnClickListener(btnClickListener)

        // A match whose round id was clicked gets the highlight background; any other gets the
        // plain one.
        if (clickedCupIds != null) {
            itemView.setBackgroundResource(if (clickedCupIds.contains(itemData.cupRoundId)) R.drawable.edit_bg_knockout_r8 else R.drawable.edit_bg_282e36_r8)
        }

        // winnerTeamIds is a comma-separated id list, so for "12,34" with homeId "34" the home
        // side counts as a winner; a null list gives false.
        val homeWinOrNot = winnerTeamIds?.split(",")?.contains(itemData.match?.homeId) == true
        val awayWinOrNot = itemData.winnerTeamIds?.split(",")?.contains(itemData.match?.awayId) == true

        //如果是双向对位，隐藏箭头
        if (showDiff) {
            homeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            awayName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            homeName.setCompoundDrawablesWithIntrinsicBounds(
                if (homeWinOrNot) 0 else R.drawable.tts_jt_you,
                0,
                0,
                0
            )
            awayName.setCompoundDrawablesWithIntrinsicBounds(
                if (awayWinOrNot) 0 else R.drawable.tts_jt_you,
                0,
                0,
                0
            )
        }

        contentView?.setOnClickListener(ClickHandler(11, clickListener as KnockoutMatchClickListener, itemData))
        //收藏的点击事件
        val itemDataList = itemData?.match
        // With no match there is nothing to favourite, so the icon is hidden and the listener a
        // recycled view may carry is removed.
        if (itemDataList == null) {
            collectIcon.visibility = View.GONE
            collectIcon.setOnClickListener(null)
        } else {
            MatchCollectUtils.bindCollectButtonSimple(
                collectIcon,
                itemDataList.matchId,
                itemDataList.bookmark,
                null,
                SportType.BASKETBALL.ballType,
                MatchCollectUtils.isStatusCollectable(itemDataList.statusId?.toIntOrNull(), SportType.BASKETBALL),
                BookmarkUpdater(itemDataList)
            )
        }

        homeName.text = itemDataList?.homeName
        awayName.text = itemDataList?.awayName
        // When a load fails, the default basketball team icon is shown.
        Glide.with(itemView.context).load(itemDataList?.homeLogo)
            .error(R.mipmap.icon_default_team_bb)
            .into(homeLogo)
        Glide.with(itemView.context).load(itemDataList?.awayLogo)
            .error(R.mipmap.icon_default_team_bb)
            .into(awayLogo)

        // Only the finished-match layout is shown, whatever the match status.
        goingLayout.visibility = View.GONE
        unStartLayout.visibility = View.GONE
        overLayout.visibility = View.VISIBLE

        if(safePos==0){
            // These dp values are converted to pixels: at density 3, 8 dp is 24 px and 4 dp is 12
            // px.
            dateText.setPadding(0,0,0,(8 * itemView.context.resources.displayMetrics.density).toInt())
        }else{
            dateText.setPadding(0,(4 * itemView.context.resources.displayMetrics.density).toInt(),0,(8 * itemView.context.resources.displayMetrics.density).toInt())
        }

        dateText.visibility = View.GONE

        // With no match, the scores and text colours keep whatever an earlier bind set on this
        // view.
        if (itemDataList == null) {
            return
        }
        homeAllScore.text = itemDataList.homeScores.toString()
        awayAllScore.text = itemDataList.awayScores.toString()
        // The higher score and its team name are white and the lower side is white_50, so 80 to 75
        // makes the home side white; a tie shows both white.
        if (itemDataList.homeScores > itemDataList.awayScores) {
            homeAllScore!!.setTextColor(itemView.context.getColor(R.color.white))
            awayAllScore!!.setTextColor(itemView.context.getColor(R.color.white_50))
            homeName!!.setTextColor(itemView.context.getColor(R.color.white))
            awayName!!.setTextColor(itemView.context.getColor(R.color.white_50))
        } else if (itemDataList.homeScores < itemDataList.awayScores) {
            homeAllScore!!.setTextColor(itemView.context.getColor(R.color.white_50))
            awayAllScore!!.setTextColor(itemView.context.getColor(R.color.white))
            homeName!!.setTextColor(itemView.context.getColor(R.color.white_50))
            awayName!!.setTextColor(itemView.context.getColor(R.color.white))
        } else {
            homeAllScore!!.setTextColor(itemView.context.getColor(R.color.white))
            awayAllScore!!.setTextColor(itemView.context.getColor(R.color.white))
            homeName!!.setTextColor(itemView.context.getColor(R.color.white))
            awayName!!.setTextColor(itemView.context.getColor(R.color.white))
        }

    }
}
