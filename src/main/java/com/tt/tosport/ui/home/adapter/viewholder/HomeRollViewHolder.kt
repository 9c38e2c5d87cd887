/*
 * Binds the row holding every in-play match by passing the item's match list, the odds listener
 * and the item itself to homeRollWidget, which draws the content. create inflates the layout
 * without attaching it to the parent, leaving attachment to the RecyclerView.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tt.tosport.databinding.ItemHomeRollBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.odds.ShowOddsDialogListener

/*
    滚球所有比赛list
 */
class HomeRollViewHolder(
    private val binding: ItemHomeRollBinding,
    private val showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.Roll>(binding.root) {

    override fun bind(item: HomeItem.Roll) {
        // item.data is treated as a list of MatchVo, and the whole item also goes to the widget
        // along with the list.
        val matchVOList = item.data as ArrayList<MatchResponse.MatchVo>
        binding.homeRollWidget.bindRollData(matchVOList, showOddsDialogListener, item)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: ShowOddsDialogListener
        ): HomeRollViewHolder {
            val binding = ItemHomeRollBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            return HomeRollViewHolder(binding,showOddsDialogListener)
        }
    }
}
