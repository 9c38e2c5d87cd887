package app.debugtools

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.alpha.SseLogDialog

/**
 * Holder for one log row; keeps the row's two TextViews and the owning [SseLogDialog].
 */
class LogEntryHolder(val owner: SseLogDialog, root: LinearLayout) : RecyclerView.ViewHolder(root) {
    /**
     * The row layout must have a TextView at child 0 for the title and at child 1 for the message,
     * or the cast throws.
     */
    val titleView: TextView = root.getChildAt(0) as TextView
    val messageView: TextView = root.getChildAt(1) as TextView
}
