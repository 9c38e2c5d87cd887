/*
 * Shows strings as cells of equal width. The width comes from the row width divided by the number
 * of visible columns.
 */
package app.matchdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ScoreCellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be assigned before getItemCount or setAvailableWidth runs, or the lateinit access
     * throws.
     */
    lateinit var items: ArrayList<String>

    var cellWidth = 0

    fun setAvailableWidth(width: Int) {
        // split the row width over up to 6 columns
        val columns = minOf(items.size, 6)
        // For example, width 720 with 4 items gives 180. With 10 items it gives 120, since the
        // columns cap at 6. Integer division drops the remainder: 1000 / 6 = 166.
        cellWidth = if (columns == 0) 0 else width / columns
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ScoreCellViewHolder
        // apply the computed cell width to the item view
        if (cellWidth > 0) {
            val lp: ViewGroup.LayoutParams = vh.itemView.layoutParams
            lp.width = cellWidth
            // Assigning the layout params again makes the view take the new width. While cellWidth
            // is 0, the inflated layout width is kept.
            vh.itemView.layoutParams = lp
        }
        vh.cell.text = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_score_cell, parent, false)
        return ScoreCellViewHolder(view)
    }
}
