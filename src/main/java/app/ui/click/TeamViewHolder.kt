/*
 * Holds a team row's bookmark icon, logo and name, looked up once per holder, plus the adapter
 * that binding code can reach.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class TeamViewHolder(val adapter: LeagueTeamAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val collectIcon: ImageView = itemView.findViewById(R.id.ivCollect)
    val teamLogo: ImageView = itemView.findViewById(R.id.ivTeam)
    val teamTitle: TextView = itemView.findViewById(R.id.tvTeam)
}
