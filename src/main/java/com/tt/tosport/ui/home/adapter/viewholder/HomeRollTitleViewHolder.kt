/*
 * Binds the header row of the in-play match list from the item's isShow flag and its match list.
 * It sets the match-count text, the show/hide label and the arrow. Tapping the toggle row flips
 * isShow, passes the new state and the item to the listener, then redraws the header through the
 * same method bind uses.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeRollTitleBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.odds.ShowOddsDialogListener

/**
 * 滚球所有比赛title
 */
class HomeRollTitleViewHolder(
    private val binding: ItemHomeRollTitleBinding,
    private val showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.RollTitle>(binding.root) {


    /**
     * The header is drawn once on bind, and again after each tap, so the views follow whatever
     * isShow holds on the item.
     */
    override fun bind(item: HomeItem.RollTitle) {
        val data = item.data as ArrayList<MatchResponse.MatchVo>
        binding.linShowHidden.setOnClickListener {
            // The flag is kept on the item rather than in the holder, so a recycled view picks up
            // the current state the next time it is bound.
            item.isShow = !item.isShow
            showOddsDialogListener.rollToggleListener(item.isShow,item)
            rollToggleListener(item,data)
        }
        rollToggleListener(item,data)
    }

    /**
     * The count text is hidden only when the list is expanded and has matches. For example,
     * collapsed with 3 matches shows it, expanded with 3 hides it, and expanded with 0 shows it
     * with the no-match text.
     */
    fun rollToggleListener(
        item: HomeItem.RollTitle,
        leagues: ArrayList<MatchResponse.MatchVo>
    ) {
        // 更新UI
        if (item.isShow) {
            // 展开状态 - 检查是否有比赛信息
            if (leagues.isEmpty()) {
                // 展开状态但没有比赛信息，显示"暂无滚球赛事"
                binding.tvRollMatchCnt.visibility = View.VISIBLE
            } else {
                // 展开状态且有比赛信息，隐藏比赛数量
                binding.tvRollMatchCnt.visibility = View.GONE
            }
        } else {
            // 收起状态，显示比赛数量
            binding.tvRollMatchCnt.visibility = View.VISIBLE
        }

        // 只有在显示比赛数量时才设置文本内容
        if (binding.tvRollMatchCnt.visibility == View.VISIBLE) {
            // An empty list selects the no-match string. Otherwise the size is formatted as a
            // string, so 5 matches puts "5" into str_roll_match_count.
            if (leagues.isEmpty()) {
                binding.tvRollMatchCnt.text = binding.root.context.getString(R.string.str_roll_no_match)
            } else {
                binding.tvRollMatchCnt.text = binding.root.context.getString(R.string.str_roll_match_count, leagues.size.toString())
            }
        }

        // Expanded shows the hide label with the up arrow, and collapsed shows the show label with
        // the down arrow.
        binding.tvState.text = if (item.isShow) binding.root.context.getString(R.string.str_roll_match_hide) else binding.root.context.getString(
            R.string.str_roll_match_show)
        binding.ivState.setImageResource(if (item.isShow) R.mipmap.ic_roll_arrow_up else R.mipmap.ic_roll_arrow_down)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: ShowOddsDialogListener
        ): HomeRollTitleViewHolder {
            val binding = ItemHomeRollTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return HomeRollTitleViewHolder(binding,showOddsDialogListener)
        }

    }
}
