/*
 * Holds one league search row and finds its logo, name and bookmark views once, at creation, for
 * LeagueSearchAdapter to fill.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val logoView: ImageView = itemView.findViewById(R.id.ivLeague)
    val nameView: TextView = itemView.findViewById(R.id.tvLeague)
    val collectView: ImageView = itemView.findViewById(R.id.ivCollect)
}
