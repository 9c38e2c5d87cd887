/*
 * Lineup row holder that keeps a MatchDataAdapter reference together with the name, dnp and line
 * views and a right-hand container.
 */
package app.matchdetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.teamdetail.MatchDataAdapter
import com.tt.tosport.R

class LineupViewHolder(
    val clickListener: MatchDataAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    val name: TextView = itemView.findViewById(R.id.tvName)
    val dnp: TextView = itemView.findViewById(R.id.tvDnp)
    val line: View = itemView.findViewById(R.id.vLine)
    val rightContainer: LinearLayout = itemView.findViewById(R.id.linRight)
}
