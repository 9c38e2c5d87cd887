/*
 * Tells ListAdapter how to diff standings rows: two rows are the same item only when they are
 * equal as whole objects, and their contents count as unchanged when teamId matches.
 */
package app.teamdetail.adapters

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.response.LeaguePointsResponse

class PointDetailDiffCallback : DiffUtil.ItemCallback<LeaguePointsResponse.BBPointDetail>() {
    override fun areItemsTheSame(
        oldItem: LeaguePointsResponse.BBPointDetail,
        newItem: LeaguePointsResponse.BBPointDetail
    ): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(
        oldItem: LeaguePointsResponse.BBPointDetail,
        newItem: LeaguePointsResponse.BBPointDetail
    ): Boolean {
        return oldItem.teamId == newItem.teamId
    }

}
