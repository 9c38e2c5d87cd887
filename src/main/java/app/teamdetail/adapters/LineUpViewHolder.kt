package app.teamdetail.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a basketball team's line-up (item_bb_team_lineup); LineUpAdapter binds it. */
class LineUpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
