package league.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse

/**
 * A standings table by group: one block per group (its name, then a [LeagueRowAdapter] of its
 * teams, ranked by the points, goal difference, goals and games of the shown side). [type] is
 * the stored "pointDataType": "1" shows each team's last results, anything else its figures.
 * The list handed in may hold table rows (one unnamed group), cup results (their groups, named
 * "type-name") or groups.
 */
class LeagueStandings(var type: String?, val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The side the rows show: "all", "home" or "away". */
    var filter: String = "all"

    /**
     * Setting new groups redraws the whole table; each group becomes one row.
     */
    var groups: List<LeaguePointsResponse.GroupListVo> = groupsOf(dataList)
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Shows [filter]'s figures, ranked again. */
    fun selectTeam(filter: String) {
        // Rows are sorted in onBindViewHolder, so a full redraw shows the new side's figures and
        // order.
        this.filter = filter
        notifyDataSetChanged()
    }

    /**
     * Same as selectTeam.
     */
    fun showType(filter: String) = selectTeam(filter)

    /** The list handed in. */
    val items: List<Any> get() = dataList

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LeagueTableViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_league_detail_points, parent, false))

    /**
     * Each group row builds a fresh row adapter, so the sort and filter always match the current
     * state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LeagueTableViewHolder
        val group = groups[position]
        val title = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        title.text = group.groupName
        // The unnamed group of plain table rows shows no title.
        title.visibility = if (group.groupName.isEmpty()) View.GONE else View.VISIBLE
        // Only type "1" swaps the figures header for the last-results header.
        val lastGames = type == "1"
        holder.itemView.findViewById<LinearLayout>(R.id.linTitle).visibility = if (lastGames) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvLastMatch).visibility = if (lastGames) View.VISIBLE else View.GONE
        val ranking = LeagueRankComparator(
            LeagueRankComparator(LeagueRankComparator(PointsComparator(0, filter, this), this, filter, 0), this, filter, 1),
            this, filter, 2,
        )
        // sortedWith returns a new list, so the group's own pointList keeps its order. The cast is
        // unchecked.
        val rows = LeagueRowAdapter(group.pointList.sortedWith(ranking as Comparator<LeaguePointsResponse.Result>), holder.itemView.context)
        rows.filter = filter
        // Tells the rows whether to show last results ("1") or figures ("0"). This follows the
        // same type test as the headers.
        rows.selectedRound = if (lastGames) "1" else "0"
        // The holder keeps the row adapter as well as the inner list.
        holder.adapter = rows
        holder.itemView.findViewById<RecyclerView>(R.id.rcPoints).adapter = rows
    }

    companion object {
        /** The figures of [result] for [filter] ("home", "away", else all). */
        @JvmStatic
        fun findPointDetail(owner: LeagueStandings, filter: String?, result: LeaguePointsResponse.Result): LeaguePointsResponse.PointDetail? =
            when (filter ?: owner.filter) {
                "home" -> result.pointType?.home
                "away" -> result.pointType?.away
                else -> result.pointType?.all
            }

        /**
         * Cup groups get names such as "Cup-B" (groupType, "-", then the group name). Groups and
         * cup groups keep the order they came in. Items of any other type are dropped, and an
         * empty list gives no groups.
         */
        private fun groupsOf(list: List<Any>): List<LeaguePointsResponse.GroupListVo> {
            val groups = ArrayList<LeaguePointsResponse.GroupListVo>()
            val rows = ArrayList<LeaguePointsResponse.Result>()
            for (item in list) {
                when (item) {
                    is LeaguePointsResponse.Result -> rows.add(item)
                    is LeaguePointsResponse.GroupListVo -> groups.add(item)
                    is LeaguePointsResponse.CupResult -> item.groupList.forEach {
                        groups.add(LeaguePointsResponse.GroupListVo(item.groupType + "-" + it.groupName, it.pointList))
                    }
                }
            }
            // All plain rows form one unnamed group, always placed first.
            if (rows.isNotEmpty()) groups.add(0, LeaguePointsResponse.GroupListVo("", rows))
            return groups
        }
    }
}
