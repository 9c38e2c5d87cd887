/*
 * Inflates item_go_collect without attaching it and looks up the go button and the no-match text
 * once. These views and the listener are exposed as public properties.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.HomeCallback
import com.tt.tosport.R

class GoViewHolder(
    view: View,
    val listener: HomeCallback?
) : DravaRenDelayedAction(view) {
    val goButton : View = view.findViewById(R.id.btnGo)
    val noMatchText : TextView = view.findViewById(R.id.tvNoMatch)

    companion object {
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: HomeCallback,
        ): GoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_go_collect, parent, false)
            return GoViewHolder(view, showOddsDialogListener)
        }
    }
}
