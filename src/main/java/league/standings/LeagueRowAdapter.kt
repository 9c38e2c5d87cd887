/*
 * Binds rows of a league points table, one team per row, ranked by list position. `filter` picks
 * which points detail of each team is shown: home, away or all. `selectedRound` switches a row
 * between two modes. When it is "" or "0", the row shows the stat columns. Any other value hides
 * those columns and shows a small list built from the detail's `victoryDefeat` entries. Both
 * fields are read during binding, so changes only appear once rows are bound again. Clicks go to a
 * `ClickHandler` made for the row's item.
 */
package league.standings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.teamdetail.MatchDataAdapter
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse

class LeagueRowAdapter(
    var items: List<LeaguePointsResponse.Result>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any value other than "home" or "away" falls back to the overall detail.
     */
    var filter: String = "all" // "all","home","away"
    /**
     * "" and "0" both mean stat mode; any other round value switches rows to the last-games list.
     */
    var selectedRound = "0"
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return LeagueRowViewHolder(
            this, LayoutInflater.from(parent.context).inflate(
                R.layout.item_league_detail_sub_points, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder2: RecyclerView.ViewHolder, position: Int) {
        val holder = holder2 as LeagueRowViewHolder
        var item = items[position]
        val points = holder.itemView.findViewById<TextView>(R.id.tvPoints)
        val session = holder.itemView.findViewById<TextView>(R.id.tvSession)
        val win = holder.itemView.findViewById<TextView>(R.id.tvWin)
        val draw = holder.itemView.findViewById<TextView>(R.id.tvDraw)
        val lost = holder.itemView.findViewById<TextView>(R.id.tvLost)
        val glDi = holder.itemView.findViewById<TextView>(R.id.tvGoalLost)
        val rank = holder.itemView.findViewById<TextView>(R.id.tvRank)
        val head = holder.itemView.findViewById<ShapeableImageView>(R.id.sivHead)
        val teamName = holder.itemView.findViewById<TextView>(R.id.tvTeamName)
        val icon = holder.itemView.findViewById<ImageView>(R.id.ivRank)
        val line = holder.itemView.findViewById<View>(R.id.vLine)
        val rightLayout = holder.itemView.findViewById<View>(R.id.llRight)
        val lastGames = holder.itemView.findViewById<RecyclerView>(R.id.rvLastGames)

        // A new handler is set on each bind so that a recycled row clicks through to its current
        // item.
        holder.itemView.setOnClickListener(ClickHandler(25, context, item))

        // `pd` also stays null when `pointType` itself is null, not only when the chosen detail is
        // missing.
        var pd: LeaguePointsResponse.PointDetail? = null
        if (holder.adapter.filter == "home") {
            pd = item.pointType?.home
        } else if (holder.adapter.filter == "away") {
            pd = item.pointType?.away
        } else {
            pd = item.pointType?.all
        }
        // When the chosen detail is null, the stat columns are cleared and the last-games list is
        // emptied, so a recycled row does not keep what it showed before.
        if (pd == null) {
            rightLayout.visibility = View.VISIBLE
            lastGames.visibility = View.GONE
            lastGames.adapter = null
            points.text = ""
            session.text = ""
            win.text = ""
            draw.text = ""
            lost.text = ""
            glDi.text = ""
        }
        pd?.let {
            // `rightLayout` becomes INVISIBLE instead of GONE, so it keeps its space beside the
            // list. Each `victoryDefeat` entry is turned into a string for a new
            // `MatchDataAdapter` on every bind.
            if (holder.adapter.selectedRound != "" && holder.adapter.selectedRound != "0") {
                rightLayout.visibility = View.INVISIBLE
                lastGames.visibility = View.VISIBLE
                var dataList = ArrayList<String>()
                for (vd in it.victoryDefeat) {
                    dataList.add(vd.toString())
                }
                lastGames.adapter = MatchDataAdapter(0, dataList)
            } else {
                rightLayout.visibility = View.VISIBLE
                lastGames.visibility = View.GONE
                // The stat columns are filled only in this branch. For example, `goals` 30 and
                // `goalsAgainst` 12 display as "30/12".
                points.text = it.points.toString()
                session.text = it.total.toString()
                win.text = it.won.toString()
                draw.text = it.draw.toString()
                lost.text = it.loss.toString()
                glDi.text = "${it.goals}/${it.goalsAgainst}"
            }
        }


        teamName.text = item.teamName

        // The first three positions get trophy images and an empty rank. From position 3 on, the
        // icon is cleared and the rank shows position+1. Setting both on each branch keeps
        // recycled rows consistent.
        icon.visibility = if (position < 3) View.VISIBLE else View.GONE
        when (position) {
            0 -> {
                // 显示金杯
                icon.setImageResource(R.mipmap.paimin_01)
                rank.text = ""
            }

            1 -> {
                icon.setImageResource(R.mipmap.paimin_02)
                rank.text = ""
            }

            2 -> {
                icon.setImageResource(R.mipmap.paimin_03)
                rank.text = ""
            }

            else -> {
                icon.setImageResource(0)
                rank.text = (position + 1).toString()
            }
        }

        // The divider is hidden only after the last item, so a 20-team table hides it at position
        // 19.
        if (position == holder.adapter.items.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
        // The team image is requested on every bind, and a failed load falls back to the default
        // team icon.
        Glide.with(holder.itemView.context)
            .load(item.teamImg)
            .error(R.mipmap.icon_default_team)
            .into(head)

    }
}
