/*
 * Shows one league's standings as RecyclerView rows, each with a team's games played, wins,
 * losses, streak, point differential, games behind and win percentage, and opens the team detail
 * screen when a row is tapped. The list goes through ListAdapter's differ, using the nested
 * callback to match rows by team id. The constructor list is submitted at creation, and setNewData
 * replaces it later. Rank cells depend on adapter position, so the top three rows get medal images
 * and later rows get a one-based number.
 */
package com.tt.tosport.ui.basketball.teamdetail.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemBbPointsSubBinding
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity

/**
 * desc :单个联赛积分详细数据
 **/
class BBTeamPointsSubAdapter(private val context: Context, var mData: List<LeaguePointsResponse.BBPointDetail>, private var competitionId: String, private var season: String) : ListAdapter<LeaguePointsResponse.BBPointDetail, BBTeamPointsSubAdapter.ViewHolder>(DiffCallback()) {

    private var currentType = "all" // 初始显示的类型
    private var dataType = "0"

    /**
     * Hands the constructor list to the differ, so rows appear without a separate setNewData call.
     */
    init {
        submitList(mData)
    }

    /**
     * Stores both values and rebinds every current row from 0 to itemCount without changing the
     * list itself.
     */
    fun updateType(type: String, dType: String) {
        currentType = type
        dataType = dType
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * The differ compares the new list with the current one using DiffCallback, so only rows that
     * were added, removed, moved or changed are dispatched.
     */
    fun setNewData(newData: List<LeaguePointsResponse.BBPointDetail>) {
        submitList(newData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBbPointsSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItems(item, position)
    }

    /**
     * Rows count as the same item when teamId matches, and count as unchanged when equals holds
     * for the whole object.
     */
    class DiffCallback : DiffUtil.ItemCallback<LeaguePointsResponse.BBPointDetail>() {
        override fun areItemsTheSame(oldItem: LeaguePointsResponse.BBPointDetail, newItem: LeaguePointsResponse.BBPointDetail): Boolean {
            return oldItem.teamId == newItem.teamId
        }

        override fun areContentsTheSame(oldItem: LeaguePointsResponse.BBPointDetail, newItem: LeaguePointsResponse.BBPointDetail): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(var binding: ItemBbPointsSubBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(data: LeaguePointsResponse.BBPointDetail, position: Int) {

            // The listener is replaced on each bind so it captures this row's teamId, while the
            // league id and season come from the adapter.
            itemView.setOnClickListener {
                context.startActivity(Intent(context, BBTeamDetailActivity::class.java)
                        .putExtra("teamId", data.teamId)
                        .putExtra("leagueId", competitionId)
                        .putExtra("season", season))
            }
            // Set on every bind so a recycled row cannot keep an earlier visibility.
            binding.llRight.visibility = View.VISIBLE
            binding.tvPoints.text = data.played.toString()
            binding.tvDff.text = data.differential
            binding.tvWin.text = data.win.toString()
            binding.tvStr.text = data.streak.toString()
            binding.tvLost.text = data.lose.toString()
            binding.tvGb.text = data.gameBehind
            binding.tvPct.text = data.percentage
            binding.tvTeamName.text = data.teamName

            // For example, position 0 shows paimin_01 with an empty rank text, and position 4
            // clears the image with resource 0 and shows "5".
            binding.ivRank.visibility = if (position < 3) View.VISIBLE else View.GONE

            when (position) {
                0 -> {
                    binding.ivRank.setImageResource(R.mipmap.paimin_01) // 页面从上往下开始算，分别是1,2,3
                    binding.tvRank.text = ""
                }
                1 -> {
                    binding.ivRank.setImageResource(R.mipmap.paimin_02)
                    binding.tvRank.text = ""
                }
                2 -> {
                    binding.ivRank.setImageResource(R.mipmap.paimin_03)
                    binding.tvRank.text = ""
                }
                else -> {
                    binding.ivRank.setImageResource(0)
                    binding.tvRank.text = (position + 1).toString()
                }
            }

            // Only the last row drops its divider; with 10 rows, only position 9 has no line.
            binding.vLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }
}
