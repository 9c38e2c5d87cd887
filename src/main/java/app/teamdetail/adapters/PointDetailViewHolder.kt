package app.teamdetail.adapters

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemBbPointsSubBinding

/** A team row of a basketball points group; PointDetailAdapter binds it. */
class PointDetailViewHolder(val adapter: PointDetailAdapter, val binding: ItemBbPointsSubBinding) :
    RecyclerView.ViewHolder(binding.root)
