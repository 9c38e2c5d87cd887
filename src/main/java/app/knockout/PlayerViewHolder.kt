package app.knockout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the basketball league player ranking (item_team_player); PlayerRankAdapter binds it. */
class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
