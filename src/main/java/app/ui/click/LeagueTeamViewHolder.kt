/*
 * Holds the bookmark icon, team container, logo and name views of one league team row, found once
 * when the holder is created.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class LeagueTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val collectIcon: ImageView = itemView.findViewById(R.id.ivCollect)
    val teamView: View = itemView.findViewById(R.id.vTeam)
    val teamLogo: ImageView = itemView.findViewById(R.id.ivTeam)
    val teamName: TextView = itemView.findViewById(R.id.tvTeam)
}
