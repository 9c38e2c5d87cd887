/*
 * Holds the league row's views, looked up once when the holder is built. View.post queues a
 * DispatchRunnable on the arrow, which runs on the UI thread after construction.
 */
package app.ui.click

import app.network.DispatchRunnable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val collectIcon: ImageView = itemView.findViewById(R.id.ivCollect)
    val leagueLogo: ImageView = itemView.findViewById(R.id.ivLeague)
    val leagueName: TextView = itemView.findViewById(R.id.tvLeague)
    val arrowIcon: ImageView = itemView.findViewById(R.id.ivArrow)
    val expandProgress: ProgressBar = itemView.findViewById(R.id.progress_expand)
    val container: View = itemView.findViewById(R.id.container_league)
    val teamList: RecyclerView = itemView.findViewById(R.id.rv_teams)

    /**
     * The runnable runs later, not during the constructor.
     */
    init {
        arrowIcon.post(DispatchRunnable(arrowIcon, 0))
    }
}
