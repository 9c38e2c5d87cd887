package app.knockout

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the basketball league team ranking (item_league_team); TeamRankAdapter binds it. */
class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
