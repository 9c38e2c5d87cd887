/*
 * Binds one ranked basketball team to each RecyclerView row, in the same shape as the player list.
 * onCreateViewHolder inflates item_league_team into a TeamViewHolder. onBindViewHolder sets the
 * divider, the rank badge or number, the logo, the name and one statistic. filterType picks the
 * statistic and items supplies the rows; both are read at bind time, so callers must notify the
 * adapter after changing either.
 */
package app.knockout

import app.network.OddsViewHelper
import app.matchdetail.TeamStatFilter
import app.ui.click.ClickHandler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueInfoResponse.TeamListResult
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment

class TeamRankAdapter(
    dataList: ArrayList<TeamListResult>,
    @JvmField val fragment: LeagueTeamFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shown in the list's current order; rank numbers come from row position, not from any field
     * of TeamListResult.
     */
    @JvmField
    var items: List<TeamListResult> = dataList

    /**
     * Starts at POINTS; each TeamStatFilter branch in onBindViewHolder maps to exactly one
     * TeamListResult field.
     */
    @JvmField
    var filterType: TeamStatFilter = TeamStatFilter.POINTS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_league_team, parent, false)
        return TeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val teamViewHolder = holder as TeamViewHolder
        // The divider is hidden only on the final row, for example position 11 of 12 teams.
        val isLast = position == items.size - 1

        val team = items[position]
        val filter = filterType
        val vLine = teamViewHolder.itemView.findViewById<View>(R.id.vLine)
        val ivRank = teamViewHolder.itemView.findViewById<ImageView>(R.id.ivRank)
        val tvRank = teamViewHolder.itemView.findViewById<TextView>(R.id.tvRank)
        val txtPlayerName = teamViewHolder.itemView.findViewById<TextView>(R.id.txtPlayerName)
        val ivTeamLogo = teamViewHolder.itemView.findViewById<ImageView>(R.id.ivTeamLogo)
        val tvJinQiu = teamViewHolder.itemView.findViewById<TextView>(R.id.tvJinQiu)

        vLine.visibility = if (isLast) View.GONE else View.VISIBLE

        // 前三名显示排名图标，否则隐藏
        ivRank.visibility = if (teamViewHolder.position < 3) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The top three positions show medal images with empty text. From position 3 on, the image
        // is cleared and the text is position plus one, so the fourth row reads "4". Both views
        // are reset each time because rows are recycled.
        when (teamViewHolder.position) {
            0 -> {
                ivRank.setImageResource(R.mipmap.paimin_01)
                tvRank.text = ""
            }
            1 -> {
                ivRank.setImageResource(R.mipmap.paimin_02)
                tvRank.text = ""
            }
            2 -> {
                ivRank.setImageResource(R.mipmap.paimin_03)
                tvRank.text = ""
            }
            else -> {
                ivRank.setImageResource(0)  // 清除图片
                ("${teamViewHolder.position + 1}").also { tvRank.text = it }
            }
        }

        // Only the team logo is loaded here, sized to 60 by 60 pixels, with the default basketball
        // team icon used if the load fails.
        Glide.with(teamViewHolder.itemView).load(team.teamLogo)
            .apply(RequestOptions().override(60).error(OddsViewHelper.defaultTeamIcon(SportType.BASKETBALL)))
            .into(ivTeamLogo)
        txtPlayerName.text = team.name
        // filter is the snapshot taken at the start of this bind; a filter value without a branch
        // leaves tvJinQiu untouched.
        when (filter) {
            TeamStatFilter.POINTS -> tvJinQiu.text = "${team.point}"   // 得分
            TeamStatFilter.OPP_POINTS -> tvJinQiu.text = "${team.pointsAgainst}"  // 失分
            TeamStatFilter.REBOUNDS -> tvJinQiu.text = "${team.rebound}"            // 篮板
            TeamStatFilter.ASSISTS -> tvJinQiu.text = "${team.assists}"             // 助攻
            TeamStatFilter.BLOCKS -> tvJinQiu.text = "${team.blocks}"             // 盖帽
            TeamStatFilter.STEALS -> tvJinQiu.text = "${team.steals}"             // 抢断
            TeamStatFilter.FG_PCT -> tvJinQiu.text = "${team.fieldGoalPercent}"            // 场上投篮命中率
            TeamStatFilter.THREE_PT_MADE -> tvJinQiu.text = "${team.threePointerMade}"         // 三分命中
            TeamStatFilter.THREE_PT_PCT -> tvJinQiu.text = "${team.threePointerPercent}"           // 三分命中率
            TeamStatFilter.FT_PCT -> tvJinQiu.text = "${team.freeThrowPercent}"         // 罚球命中率
            TeamStatFilter.TO -> tvJinQiu.text = "${team.turnOvers}"             // 失误
            TeamStatFilter.FT -> tvJinQiu.text = "${team.freeThrowsMade}"            // 罚球命中
            else -> {}
        }

        // The listener is replaced on every bind and is built with the value 13, this adapter and
        // the holder.
        teamViewHolder.itemView.setOnClickListener(
            ClickHandler(13, this, teamViewHolder)
        )
    }

    override fun getItemCount() = items.size
}
