/*
 * Shows league standings as one row per group, each row holding a nested list driven by
 * PointsSubAdapter. The outer adapter keeps the chosen split (all, home or away) and dataType, and
 * passes both to every group's sub-adapter on bind. updateType, filterDataType and setNewData each
 * change that state, then redraw all rows.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.util.DensityUtils

class PointsAdapter(
    var pointsData: List<LeaguePointsResponse.GroupListVo>,
    var dataType: String? = "0"
) : RecyclerView.Adapter<PointsAdapter.ViewHolder>() {

    /**
     * Forwarded to each sub-adapter on bind, so newly bound rows use the same split.
     */
    private var currentType: String = "all" // 默认显示全部

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_league_detail_points,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = pointsData.size

    /**
     * Sorts every group's pointList in place, then redraws.
     */
    fun updateType(type: String) {
        currentType = type
        pointsData.forEach { groupListVo ->
            groupListVo.pointList.sortWith(
                compareByDescending<LeaguePointsResponse.Result> {
                    // Ranking order is points, goal difference, goals scored, then total, all
                    // descending, with missing details counted as 0. For example, two teams on 10
                    // points with goals 15-8 (+7) and 12-4 (+8): the second ranks first.
                    getPointType(type, it)?.points ?: 0
                }.thenByDescending {
                    (getPointType(type, it)?.goals ?: 0) - (getPointType(type, it)?.goalsAgainst ?: 0)
                }.thenByDescending {
                    getPointType(type, it)?.goals ?: 0
                }.thenByDescending {
                    getPointType(type, it)?.total ?: 0
                }
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null when the row has no pointType. Any unrecognised type falls back to the overall
     * figures.
     */
    fun getPointType(type: String, info: LeaguePointsResponse.Result): LeaguePointsResponse.PointDetail? {
        val pl = info.pointType ?: return null
        return when (type) {
            "all" -> pl.all
            "home" -> pl.home
            "away" -> pl.away
            else -> pl.all
        }
    }

    /**
     * Only changes header visibility and the value given to sub-adapters.
     */
    fun filterDataType(type: String) {
        this.dataType = type
        notifyDataSetChanged()
    }

    /**
     * Resets the split to "all", so the next bind ignores any earlier home or away choice.
     */
    fun setNewData(newData: List<LeaguePointsResponse.GroupListVo>) {
        pointsData = newData
        currentType = "all"
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(pointsData[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created on the first bind, then reused with new data when the holder is rebound.
         */
        private var subAdapter: PointsSubAdapter? = null

        fun bindItems(data: LeaguePointsResponse.GroupListVo) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val rcPoints = itemView.findViewById<RecyclerView>(R.id.rcPoints)

            val linTitle = itemView.findViewById<LinearLayout>(R.id.linTitle)
            val tvLastText = itemView.findViewById<TextView>(R.id.tvLastMatch)
            tvTitle.text = data.groupName
            // A null dataType also passes both checks, so it hides linTitle the same way.
            if (dataType != "" && dataType != "0") {
                linTitle.visibility = View.GONE
                tvLastText.visibility = View.VISIBLE
            } else {
                linTitle.visibility = View.VISIBLE
                tvLastText.visibility = View.GONE
            }
            if (data.groupName.isEmpty()) {
                tvTitle.visibility = View.GONE
            }

            // Builds a new list ordered by the row's own points field, leaving data.pointList
            // untouched.
            val sortedPointList = data.pointList.sortedByDescending { it.points }
            // 初始化子适配器
            if (null == subAdapter) {
                subAdapter = PointsSubAdapter(itemView.context, sortedPointList)
                rcPoints.adapter = subAdapter
            } else {
                subAdapter?.setNewData(sortedPointList)
            }

            subAdapter?.updateType(currentType, dataType ?: "")

            // **动态设置 tvTitle 的 marginTop**
            val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
            // The first row gets no top gap, and every later row gets 16dp.
            layoutParams.topMargin = if (layoutPosition == 0) {
                0 // 取消 marginTop
            } else {
                DensityUtils.dpToPxInt(itemView.context, 16f) // 16dp → px
            }
        }
    }
}
