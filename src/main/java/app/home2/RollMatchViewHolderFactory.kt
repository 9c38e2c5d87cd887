/*
 * Inflates the roll-match row layout into a MatchViewHolder.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import callback.HomeCallback
import com.tt.tosport.databinding.ItemHomeRollMatchBinding

object RollMatchViewHolderFactory {
    fun create(parent: ViewGroup, showOddsDialogListener: HomeCallback): MatchViewHolder {
        val binding = ItemHomeRollMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the root view is passed on, and the binding object is not kept.
        return MatchViewHolder(binding.root, showOddsDialogListener)
    }
}
