/*
 * Inflates the roll title row into its binding, detached from the parent, and builds a
 * HomeLeagueAdapter holder around it with the odds callback.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import callback.HomeCallback
import com.tt.tosport.databinding.ItemHomeRollTitleBinding

object RollTitleFactory {

    fun create(parent: ViewGroup, showOddsDialogListener: HomeCallback): HomeLeagueAdapter {
        val binding = ItemHomeRollTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeLeagueAdapter(binding, showOddsDialogListener)
    }
}
