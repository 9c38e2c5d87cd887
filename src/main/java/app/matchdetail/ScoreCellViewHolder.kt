/*
 * Holds the single text view that shows one score cell.
 */
package app.matchdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ScoreCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cell: TextView = itemView.findViewById(R.id.tvCell)
}
