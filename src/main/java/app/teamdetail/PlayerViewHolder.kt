package app.teamdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a team's line-up (item_team_detail_lineup); TeamLineUpAdapter binds it. */
class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
