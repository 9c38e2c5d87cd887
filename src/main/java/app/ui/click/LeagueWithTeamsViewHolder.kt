/*
 * Caches an expandable league row's views, using the same view ids as
 * LeagueWithTeamsAltViewHolder: bookmark icon, logo, title, arrow, progress bar, click area and
 * nested team list. Each lookup runs once per holder, and the kept adapter gives binding code
 * access to shared state.
 */
package app.ui.click

import app.network.DispatchRunnable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class LeagueWithTeamsViewHolder(val adapter: LeagueTeamAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val collectIcon: ImageView = itemView.findViewById(R.id.ivCollect)
    val logoIcon: ImageView = itemView.findViewById(R.id.ivLeague)
    val titleView: TextView = itemView.findViewById(R.id.tvLeague)
    val arrowIcon: ImageView = itemView.findViewById(R.id.ivArrow)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_expand)
    val clickItem: View = itemView.findViewById(R.id.vClickItem)
    /**
     * Nested list that shows the league's team rows.
     */
    val teamsList: RecyclerView = itemView.findViewById(R.id.rv_teams)

    init {
        // The arrow's touch area is widened to 48dp once, when the holder is created, not on each bind.
        arrowIcon.post(DispatchRunnable(arrowIcon, 0))
    }
}
