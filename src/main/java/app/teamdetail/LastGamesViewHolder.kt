package app.teamdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One result of a team's last games (item_last_games_result); MatchDataAdapter binds it. */
class LastGamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
