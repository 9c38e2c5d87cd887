/*
 * Binds a header row for a collapsible match list. The count label, the show/hide text and the
 * arrow all follow the item's isShow flag and the size of the list passed in.
 */
package app.home2

import android.view.View
import app.collect.RollTitleItem
import callback.HomeCallback
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeRollTitleBinding

class HomeLeagueAdapter(
    binding: ItemHomeRollTitleBinding,
    showOddsDialogListener: HomeCallback
) : DravaRenDelayedAction(binding.root) {

    val binding: ItemHomeRollTitleBinding
    val showOddsDialogListener: HomeCallback

    init {
        this.binding = binding
        this.showOddsDialogListener = showOddsDialogListener
    }

    fun bindHeader(item: RollTitleItem, leagues: ArrayList<*>) {
        val toggleBinding = this.binding
        // The count label is hidden only when the section is open and the list is non-empty. A
        // collapsed section, or an empty one, keeps it visible.
        if (item.isShow) {
            if (leagues.isEmpty()) {
                toggleBinding.tvRollMatchCnt.visibility = View.VISIBLE
            } else {
                toggleBinding.tvRollMatchCnt.visibility = View.GONE
            }
        } else {
            toggleBinding.tvRollMatchCnt.visibility = View.VISIBLE
        }

        // Reads the visibility just set, so the text is filled only when the label shows. With 3
        // entries it uses the count string with "3"; with none it uses the no-match string.
        if (this.binding.tvRollMatchCnt.visibility == View.VISIBLE) {
            if (leagues.isEmpty()) {
                this.binding.tvRollMatchCnt.text = this.binding.root.context.getString(R.string.str_roll_no_match)
            } else {
                this.binding.tvRollMatchCnt.text = this.binding.root.context.getString(
                    R.string.str_roll_match_count,
                    leagues.size.toString()
                )
            }
        }

        this.binding.tvState.text = this.binding.root.context.getString(
            if (item.isShow) R.string.str_roll_match_hide else R.string.str_roll_match_show
        )
        this.binding.ivState.setImageResource(
            if (item.isShow) R.mipmap.ic_roll_arrow_up else R.mipmap.ic_roll_arrow_down
        )
    }

    companion object {
        @Suppress("unused")
        val factory = RollTitleFactory
    }
}
