/*
 * Holds a league group header row's title, logo, expand area with its icon and a separate click
 * target, all looked up once per holder.
 */
package app.ui.click

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class LeagueGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    val expandArea: View = itemView.findViewById(R.id.fl_expand)
    val expandIcon: ImageView = itemView.findViewById(R.id.iv_expand)
    val logoIcon: ImageView = itemView.findViewById(R.id.ivLogo)
    val clickItem: View = itemView.findViewById(R.id.vClickItem)
}
