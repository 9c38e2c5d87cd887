/*
 * Shows league standings as sections: each BBPointItem is a group with a title and a nested list
 * driven by a BBTeamPointsSubAdapter. updateType records the type, competition id and season, then
 * submits the list, and DiffUtil matches groups by groupName. filterDataType changes dataType and
 * rebinds every row. Each bind passes currentType and dataType down to the nested adapter.
 */
package com.tt.tosport.ui.basketball.teamdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.databinding.ItemBbLeaguePointsBinding
import com.tt.tosport.response.LeaguePointsResponse

class BBTeamPointsAdapter(
    private var dataType: String? = "0"
) : ListAdapter<LeaguePointsResponse.BBPointItem, BBTeamPointsAdapter.ViewHolder>(DiffCallback()) {


    /**
     * Stays "all" until updateType is called.
     */
    private var currentType: String = "all"
    private var competitionId: String = ""
    private var season: String = ""

    /**
     * The fields are set before submitList so that rows bound after the diff read the new type,
     * competition and season.
     */
    fun updateType(type: String, newData: List<LeaguePointsResponse.BBPointItem>,
                   currentCompetitionId: String,
                   currentSeason: String) {
        currentType = type
        competitionId = currentCompetitionId
        season = currentSeason
        submitList(newData)

    }
    fun filterDataType(type: String) {
        dataType = type
        // Rebinds every row without a diff, and each bind hands the new dataType to its nested
        // adapter.
        notifyItemRangeChanged(0,itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBbLeaguePointsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<LeaguePointsResponse.BBPointItem>() {
        override fun areItemsTheSame(
            oldItem: LeaguePointsResponse.BBPointItem,
            newItem: LeaguePointsResponse.BBPointItem
        ) = oldItem.groupName == newItem.groupName

        override fun areContentsTheSame(
            oldItem: LeaguePointsResponse.BBPointItem,
            newItem: LeaguePointsResponse.BBPointItem
        ) =
            oldItem == newItem
    }


    inner class ViewHolder(
        private val binding: ItemBbLeaguePointsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per holder, so when a recycled holder shows another group it reuses this adapter
         * with that group's rows.
         */
        private var subAdapter: BBTeamPointsSubAdapter? = null
        private var subCompetitionId: String? = null
        private var subSeason: String? = null
        fun bind(data: LeaguePointsResponse.BBPointItem) {
            with(binding) {
                tvTitle.text = data.groupName
                // An empty group name hides the title, so the section shows only its list.
                if (data.groupName.isEmpty()) {
                    tvTitle.visibility = View.GONE
                } else {
                    tvTitle.visibility = View.VISIBLE
                }

                // A new list is sorted on every bind, highest percentage first; for example 0.3,
                // 0.7, 0.5 becomes 0.7, 0.5, 0.3.
                val sortedList = data.details.sortedByDescending { it.percentage }
                // 初始化或更新子适配器
                if (subAdapter == null || subCompetitionId != competitionId || subSeason != season) {
                    // The nested adapter is reused on later binds while competitionId and season stay
                    // the same, and created again when either of them changes.
                    subAdapter =
                        BBTeamPointsSubAdapter(root.context, sortedList, competitionId, season)
                    subCompetitionId = competitionId
                    subSeason = season
                    rcPoints.adapter = subAdapter
                } else {

                    // Replaces the rows of the existing nested adapter, and the type filter below
                    // runs after both this path and the new-adapter path.
                    subAdapter?.setNewData(sortedList)
                }
                // 应用当前类型的过滤
                subAdapter?.updateType(currentType, dataType ?: "")
            }
        }


    }
}
