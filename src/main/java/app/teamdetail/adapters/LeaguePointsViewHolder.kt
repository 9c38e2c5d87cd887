package app.teamdetail.adapters

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemBbLeaguePointsBinding

/** A group of a basketball points table; LeaguePointsAdapter binds it and keeps its inner adapter here. */
class LeaguePointsViewHolder(val adapter: LeaguePointsAdapter, val binding: ItemBbLeaguePointsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts null; LeaguePointsAdapter sets it, and the holder itself never reads it.
     */
    var pointDetailAdapter: PointDetailAdapter? = null
}
