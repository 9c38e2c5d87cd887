/*
 * Handles a click in one of two ways chosen by mode, and casts its four loosely typed arguments to
 * suit that mode, so arguments that don't match the mode throw ClassCastException on click. Legend
 * mode marks the tapped LegendItem as the only selected item by equality, sets each child's
 * underline to match, then hands the item to the update callback. Any other mode invokes the
 * LazyInitializer first, then reports the string together with the holder's current layout
 * position.
 */
package app.basketball.match

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.selvanor.LazyInitializer
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LegendItem
import java.io.Serializable

class ClickActionListener(
    val arg1: Serializable?, // legendItems 或 onDismissListener
    val arg2: Any?,  // legend container: LinearLayout 或 onProgressListener
    val arg3: Serializable?, // legendUpdateHandler 或 String
    val arg4: Any?, // 被点击的 LegendItem 或 view holder
    val mode: Int    // 0=legendItems, 1=player
) : View.OnClickListener {

    companion object {
        const val MODE_LEGEND = 0
        const val MODE_PLAYER = 1
    }

    override fun onClick(view: View) {
        when (mode) {
            MODE_LEGEND -> {
                @Suppress("UNCHECKED_CAST")
                val legendItems = arg1 as ArrayList<LegendItem>
                val legendContainer: ViewGroup = arg2 as LinearLayout
                @Suppress("UNCHECKED_CAST")
                val legendUpdateHandler = arg3 as (Any?) -> Unit
                val itemData = arg4 as LegendItem

                legendItems.forEach { it.isSelected = (itemData == it) }

                // Child i is matched to legendItems[i], so the list must have at least as many
                // items as the container has children, or indexing throws.
                for (i in 0 until legendContainer.childCount) {
                    val itemView = legendContainer.getChildAt(i)
                    val isSelectedView = itemView.findViewById<View>(R.id.underline)
                    isSelectedView.visibility = if (legendItems[i].isSelected) View.VISIBLE else View.INVISIBLE
                }

                legendUpdateHandler.invoke(itemData)
            }
            else -> {
                val onDismissListener = arg1 as LazyInitializer
                @Suppress("UNCHECKED_CAST")
                val onProgressListener = arg2 as Function2<String, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val itemData = arg3 as String
                val data = arg4 as RecyclerView.ViewHolder

                onDismissListener.invoke()
                onProgressListener.invoke(itemData, data.layoutPosition)
            }
        }
    }
}
