/*
 * Looks up the row's views once per holder, so binding only sets text and visibility. It keeps the
 * adapter so that binding can read the data size.
 */
package app.playerlist

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R

class PlayerViewHolder(val adapter: PlayerDataAdapter,view: View) : RecyclerView.ViewHolder(view) {
    val tvName: TextView = view.findViewById(R.id.tvName)
    val tvSeasonYear: TextView = view.findViewById(R.id.tvSeasonYear)
    val tvDnp: TextView = view.findViewById(R.id.tvDnp)
    val vLine: View = view.findViewById(R.id.vLine)
    val linRight: LinearLayout = view.findViewById(R.id.linRight)
}
