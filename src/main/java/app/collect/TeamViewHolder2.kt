/*
 * Holds the logo, name and collect icon views of one player search row, looked up once when the
 * holder is created.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class TeamViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val logoImage: ImageView = view.findViewById(R.id.ivTeam)
    val nameText: TextView = view.findViewById(R.id.tvTeam)
    val collectImage: ImageView = view.findViewById(R.id.ivCollect)
}
