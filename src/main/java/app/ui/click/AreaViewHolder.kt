/*
 * Looks up a row's child views once when the holder is created so binding can reuse them, and
 * makes a tap on the arrow act as a tap on the whole row.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R

class AreaViewHolder(val owner: LeagueTeamAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val arrowIcon: ImageView = itemView.findViewById(R.id.ivArrow)
    val areaIcon: ImageView = itemView.findViewById(R.id.ivArea)
    val expandProgress: ProgressBar = itemView.findViewById(R.id.progress_expand)
    val areaText: TextView = itemView.findViewById(R.id.tvArea)
    val listView: RecyclerView = itemView.findViewById(R.id.rvList)

    init {
        // The runnable is queued on the arrow's message queue and runs only after construction has
        // returned.
        arrowIcon.post(app.network.DispatchRunnable(arrowIcon, 0))
        // Clicking the arrow forwards the click to the whole item view.
        arrowIcon.setOnClickListener(ClickDispatcher2(itemView, 0))
    }
}
