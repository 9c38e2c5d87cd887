/*
 * Produces one per-holder value chosen by kind. Kinds 0 and 1 give string resources. Kind 2 gives
 * 16dp and kinds 3 or 4 give 4dp, both as truncated pixel counts. Any other kind binds the view as
 * a match-history item.
 */
package app.home2

import android.util.TypedValue
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemMsgMatchHistoryNewBinding

class HolderValueSupplier(
    private val itemView: View,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> itemView.context.getString(R.string.str_final)
            1 -> itemView.context.getString(R.string.str_later_day)
            // At a density of 2.0, 16dp becomes 32 pixels.
            2 -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                itemView.context?.resources?.displayMetrics
            ).toInt()
            3, 4 -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                itemView.context?.resources?.displayMetrics
            ).toInt()
            else -> ItemMsgMatchHistoryNewBinding.bind(itemView)
        }
    }
}
