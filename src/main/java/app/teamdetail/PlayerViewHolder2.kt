package app.teamdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a team's player list (item_team_player); the adapter binds it. */
class PlayerViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)
