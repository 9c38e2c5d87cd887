/*
 * Holds one search-history row and looks up its text view once, when the holder is created.
 */
package app.collect

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val historyText: TextView = itemView.findViewById(R.id.tvHistory)
}
