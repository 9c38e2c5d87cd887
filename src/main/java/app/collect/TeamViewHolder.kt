/*
 * Looks up a team row's logo, name and bookmark icon views once, when the holder is created, so an
 * adapter can bind without repeating those lookups.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

internal class TeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val logoView = view.findViewById<ImageView>(R.id.ivTeam)
    val nameView = view.findViewById<TextView>(R.id.tvTeam)
    val collectView = view.findViewById<ImageView>(R.id.ivCollect)
}
