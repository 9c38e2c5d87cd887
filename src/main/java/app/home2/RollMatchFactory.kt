/*
 * Inflates the roll-match row layout without attaching it to the parent and returns a
 * RollMatchHolder built with the odds callback.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import callback.HomeCallback
import com.tt.tosport.R

object RollMatchFactory {

    fun create(
        parent: ViewGroup,
        showOddsDialogListener: HomeCallback
    ): RollMatchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_roll_match, parent, false)
        return RollMatchHolder(view, showOddsDialogListener)
    }
}
