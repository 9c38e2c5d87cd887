/*
 * Binds a list of score filter strings to rows, passing each row the shared progress and dismiss
 * callbacks and a selected flag.
 */
package app.matchdetail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R

class ScoreFilterAdapter : RecyclerView.Adapter<ScoreFilterViewHolder>() {
    /**
     * -1 means no index is chosen, so selection falls back to matching selectedText.
     */
    var selectedIndex = -1
    /**
     * items and both listeners are lateinit and must be assigned before the list is counted or
     * bound.
     */
    lateinit var items: List<String>
    lateinit var progressListener: (String, Int) -> Unit
    lateinit var dismissListener: () -> Unit
    var selectedText: String? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScoreFilterViewHolder, position: Int) {
        // Example: selectedIndex 2 selects only row 2, whatever its text; with -1 and selectedText
        // "Goals", each row equal to "Goals" is selected, and a null selectedText selects none.
        val isSelected = if (selectedIndex != -1) selectedIndex == position else selectedText == items[position]
        holder.bind(
            itemData = items[position],
            onProgressListener = progressListener,
            onDismissListener = dismissListener,
            isSelected = isSelected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreFilterViewHolder =
        ScoreFilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_score_filter, parent, false)
        )
}
