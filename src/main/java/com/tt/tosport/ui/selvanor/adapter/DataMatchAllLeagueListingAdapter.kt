/*
 * An outer list of match groups. Each group row shows a day header above a nested RecyclerView of
 * its matches, run by DataMatchAllSelvaNorListingAdapter. Groups whose type is not 0 render a
 * full-screen no-data layout instead. The click listener is passed down to each inner adapter. The
 * group list is held by reference, and this adapter has no update method of its own.
 */
package com.tt.tosport.ui.selvanor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.ScoreSchedule
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.DensityUtils

class DataMatchAllLeagueListingAdapter(
    private val matchGroupList: ArrayList<ScoreSchedule.MatchGroupInfos>,
    private val onItemClickListener: DataMatchAllSelvaNorListingAdapter.OnDataMatchAllSelvaNorListingListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType maps any non-zero type to VIEW_TYPE_NO_MATCH, so the exception branch below
     * is reached only if some other view type is supplied.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_NO_MATCH = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_schedule, parent, false)
                ViewHolder(view)
            }

            VIEW_TYPE_NO_MATCH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_no_data_full_screen, parent, false)
                ViewHolderNoData(view)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }

    /**
     * The no-data holder has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindItems(matchGroupList[position], onItemClickListener)
        }

    }

    override fun getItemCount(): Int {
        return matchGroupList.size
    }

    /**
     * For example, a type of 1 or 2 both give VIEW_TYPE_NO_MATCH.
     */
    override fun getItemViewType(position: Int): Int {
        return if (matchGroupList[position].type == 0) VIEW_TYPE_ITEM else VIEW_TYPE_NO_MATCH
    }

    class ViewHolderNoData(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        /**
         * The layout manager is set once per holder, so rebinds reuse it together with the inner
         * adapter.
         */
        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        }

        fun bindItems(
            matchInfo: ScoreSchedule.MatchGroupInfos,
            onItemClickListener: DataMatchAllSelvaNorListingAdapter.OnDataMatchAllSelvaNorListingListener
        ) {
            // The header starts as the raw matchTime text and is replaced below by the formatted
            // day name.
            val mTvHeader = itemView.findViewById<TextView>(R.id.txtDay)
            mTvHeader.text = matchInfo.matchTime
            // The value is epoch seconds as a string. When time is null or empty, the first
            // match's matchTime is used, or "0" when the group has no matches.
            val timeInSecond = if (matchInfo.time.isNullOrEmpty()) {
                (matchInfo.matchInfos.firstOrNull()?.matchTime ?: 0).toString()
            } else {
                matchInfo.time
            }
            timeInSecond?.let {
                // Converts seconds to milliseconds, so "86400" becomes 86400000. A non-numeric
                // string makes toLong throw.
                val milliseconds = it.toLong() * 1000L
                val date = DateUtils.formatTime(milliseconds, "yyyy-MM-dd")
                // "yyyy-MM-dd" splits into [year, month, day] as integers, in the order that
                // parseDisplayName receives them.
                val dateTimeParts = date.split("-").map { it.toInt() }
                mTvHeader.text = DateUtils.parseDisplayName(
                    dateTimeParts[0],
                    dateTimeParts[1],
                    dateTimeParts[2],
                    itemView.context,
                    true
                )
            }

            // Reuses the inner adapter when a recycled holder already has one, so only the changed
            // rows are rebound through its diff.
            var mAdapter = recyclerView.adapter
            mAdapter = mAdapter as? DataMatchAllSelvaNorListingAdapter
            if (mAdapter == null) {
                recyclerView.adapter =
                    DataMatchAllSelvaNorListingAdapter(matchInfo.matchInfos, onItemClickListener)
            } else {
                mAdapter.updateData(matchInfo.matchInfos)
            }

            // The first row gets a 16dp top margin. Every other row must be reset to 0, because a
            // recycled holder keeps the margin from its previous position.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

            if (layoutPosition == 0) {
                layoutParams.topMargin =
                    DensityUtils.dpToPxInt(context = itemView.context, dp = 16f)
            } else {
                layoutParams.topMargin = 0
            }
            itemView.layoutParams = layoutParams
        }
    }
}
