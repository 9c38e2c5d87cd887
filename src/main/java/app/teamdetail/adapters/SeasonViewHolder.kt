/*
 * Holds one season row's views, looked up once when the holder is built, plus the owning
 * PlayerDataAdapter, which the bind step reads to find the last row.
 */
package app.teamdetail.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class SeasonViewHolder(val adapter: PlayerDataAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val nameView = view.findViewById<TextView>(R.id.tvName)
    val seasonYearView = view.findViewById<TextView>(R.id.tvSeasonYear)
    val dnpView = view.findViewById<TextView>(R.id.tvDnp)
    val dividerView = view.findViewById<View>(R.id.vLine)
    val rightLayout = view.findViewById<LinearLayout>(R.id.linRight)
}
