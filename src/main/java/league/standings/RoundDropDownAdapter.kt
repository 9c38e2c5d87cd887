/*
 * Fills a drop-down list of round labels, where each row shows one entry of `roundNumList`. Clicks
 * are routed through `ActionClickListener` with the row's position.
 */
package league.standings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.knockout.ActionClickListener
import com.tt.tosport.R
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment

class RoundDropDownAdapter(
    val roundNumList: ArrayList<String>,
    val style: Int,
    val fragment: ScoreScheduleFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return roundNumList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return LeagueHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_drop_down, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LeagueHeaderViewHolder
        var text = roundNumList[position]
        holder.itemView.findViewById<TextView>(R.id.txtDesc).apply {
            // In style 3, every entry except the first gets the suffix 轮, so "5" shows as "5轮".
            // The first entry is shown as given. Other styles always show the raw text.
            if (style == 3) {
                if (position == 0) {
                    setText(text)
                } else {
                    setText("${text}轮")
                }
            } else {
                setText(text)
            }
        }
        // The listener is rebuilt on each bind so it receives the row's current position together
        // with this adapter.
        holder.itemView.setOnClickListener(
            ActionClickListener(position, 3, this)
        )
    }
}
