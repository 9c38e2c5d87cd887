/*
 * Tells ListAdapter how to diff standings groups: two groups are the same item only when they are
 * equal as whole objects, and their contents count as unchanged when groupName matches.
 */
package app.teamdetail.adapters

import androidx.recyclerview.widget.DiffUtil
import com.tt.tosport.response.LeaguePointsResponse

class PointItemDiffCallback : DiffUtil.ItemCallback<LeaguePointsResponse.BBPointItem>() {
    override fun areItemsTheSame(
        oldItem: LeaguePointsResponse.BBPointItem,
        newItem: LeaguePointsResponse.BBPointItem
    ): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(
        oldItem: LeaguePointsResponse.BBPointItem,
        newItem: LeaguePointsResponse.BBPointItem
    ): Boolean {
        return oldItem.groupName == newItem.groupName
    }

}
